/*
 * Shows a list of provinces read from a bundled JSON asset and, in a header row, the province the
 * device is located in, so the user can pick one and open the city chooser. onCreateNew sets up
 * the RecyclerView and header, then asks for location. getInitData parses the asset inside an
 * RxJava Observable and gives the shared provinces list to the adapter in its subscriber. Location
 * first passes a permission check; that check either starts a single AMap fix or shows a dialog
 * that leads to system settings, and onActivityResult restarts location when the user returns. The
 * fix writes the province name into the header; tapping the header either retries location when it
 * reads "未知" or opens the city screen for the matching province.
 */
package com.lanlalor.xiubo.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnChooseProvinceListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.picker.address_picker.Province;
import com.hn.library.view.CommonDialog;

import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.PermissionUtils;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;

/**
 * 选择省份
 */
public final class HnChooseProvinceListActivity extends BaseActivity {


    /**
     * 无权限状态
     */
    public final int noPermissionState = 1;
    /**
     * 权限拒绝
     */
    public int permissionDeniedState;
    /**
     * 当前权限状态
     */
    public int permissionState;
    /**
     * 权限请求
     */
    public final int locationSourceRequestCode = 2;
    /**
     * 自定义跳转权限设定界面请求码
     */
    public final int appDetailsRequestCode = 3;


    /**
     * 是否正在定位
     */
    public boolean isLocating = false;


    /**
     * Filled by loadProvinceList inside getInitData's Observable and handed to the adapter; the
     * header and item click handlers read it to find the Province to pass on.
     */
    public final ArrayList<Province> provinces = new ArrayList<>();

    public final HnChooseProvinceListAdapter getAdapter() {
    	return adapterLazy.getValue();
	}
	/**
	 * Built by ChooseProvinceAdapterFactory.INSTANCE on the first getAdapter call, which
	 * initAdapter makes; the same instance is returned on every later call.
	 */
	public final Lazy<HnChooseProvinceListAdapter> adapterLazy = LazyKt.lazy(
			ChooseProvinceAdapterFactory.INSTANCE);

    /**
     * The location callback writes either the trimmed province name or "未知" here, and the header
     * click handler branches on this text.
     */
    public TextView addressView;


    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_province_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowBack(true);
        setTitle("所在省");
        setShowSubTitle(true);

        ((HnLoadingLayout) getCachedView(R.id.mLoadingLayout)).setStatus(HnLoadingLayout.Loading);
        // Must run before requestLocationPermission, because the location callback writes into
        // addressView, which initAdapter creates.
        initAdapter();

        requestLocationPermission();
    }

    @Override
    public void getInitData() {

        Observable.create(new ObservableOnSubscribe<List<? extends Province>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<? extends Province>> it) throws IOException {
                loadProvinceList();
                // Emits the provinces field itself; if parsing throws part-way, the entries added
                // before the error are still emitted.
                it.onNext(provinces);
                it.onComplete();
            }
        }).compose(SchedulerUtils.ioToMain()).subscribe(new Consumer<List<? extends Province>>() {
            @Override
            public final void accept(List<? extends Province> list) {
                ((HnLoadingLayout) getCachedView(R.id.mLoadingLayout)).setStatus(HnLoadingLayout.Success);

                // An empty list still switches the loading layout to Success but leaves the
                // adapter's data untouched.
                if (list != null && list.size() > 0) {
                    getAdapter().setNewData(provinces);
                }
            }
        });

    }


    public final void initAdapter() {

        ((RecyclerView) getCachedView(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) getCachedView(R.id.mRecyclerView)).setAdapter(getAdapter());

        View headerView = View.inflate(this, R.layout.header_province_layout, null);
        addressView = headerView.findViewById(R.id.tv_address);
        getAdapter().addHeaderView(headerView);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String provinceName = addressView.getText().toString();

                // "未知" is what the callback writes after a failed fix; tapping it retries, unless
                // isLocating shows a fix is already pending.
                if ("未知".equals(provinceName)){
                    if (!isLocating){

                        requestLocationPermission();

                    }
                }else{
                    // Finds the first province whose region name equals the header text; if none
                    // matches, the tap does nothing.
                    for (int i=0,size=provinces.size();i<size;i++){

                        if (provinceName.equals(provinces.get(i).getRegion_name())){

                            Province province=provinces.get(i);

                            Bundle bundle=new Bundle();
                            bundle.putSerializable("province",province);
                            openActivity(HnChooseCitysActivity.class, bundle);

                            break;

                        }

                    }

                }

            }
        });

        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {

                // The clicked position is used directly as an index into provinces.
                Province province=provinces.get(position);

                Bundle bundle=new Bundle();
                bundle.putSerializable("province",province);
                openActivity(HnChooseCitysActivity.class, bundle);
            }
        });


    }



    /**
     * The AMap client is created only once and then reused; each call starts one more request, and
     * the result arrives in locationListener.
     */
    public final void initLocation() {

        LogUtil.logAll(TAG, "开始定位");


        // The client is created lazily here; onDestroy releases it and resets the field to null.
        if (null == locationClient) {

            //初始化定位
            locationClient = new AMapLocationClient(this);
            //设置定位参数
            locationClient.setLocationOption(createLocationOption());

            locationClient.setLocationListener(locationListener);
        }
        // 启动定位
        locationClient.startLocation();


    }

    /**
     * 从设置界面返回后重新开始定位
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from either settings screen restarts location without re-checking permission;
        // other request codes get only the super call.
        if (appDetailsRequestCode == requestCode || locationSourceRequestCode == requestCode) {
            initLocation();
        }
    }

    /**
     * 高德地图定位功能封装对象
     */
    public AMapLocationClient locationClient;

    /**
     * 配置定位
     */
    public final AMapLocationClientOption createLocationOption() {
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位时间间隔
        mLocationOption.setInterval(2 * 1000);

        //设置逆地址解析开关
        mLocationOption.setNeedAddress(true);

        /**
         * 设置是否优先返回GPS定位结果
         */
        mLocationOption.setGpsFirst(false);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(30000);

        //单次定位
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(false);

        /**
         * 设置定位协议为HTTP协议
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        return mLocationOption;
    }

    /**
     * 定位结果回调
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public final void onLocationChanged(AMapLocation loc) {
            // A null result is ignored entirely, so stopLocating is not called and isLocating
            // keeps its value.
            if (null != loc) {


                // LOCATION_SUCCESS means success. Any other code shows "未知" so the user can tap
                // to retry.
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    String city = loc.getCity();
                    DecimalFormat df = new DecimalFormat("######0.000000");

                    String latitude = df.format(loc.getLatitude());
                    String longitude = df.format((float) loc.getLongitude());

                    String province = loc.getProvince();


                    // Strips one trailing "省", so a value like "广东省" becomes "广东" before the
                    // header click compares it with getRegion_name; names without that suffix pass
                    // through unchanged.
                    if (StringsKt.endsWith(province, "省", false)) {
                        province = province.substring(0, province.length()-1);
                    }
                    addressView.setText(province);


                    LogUtil.logAll(TAG, "定位到当前城市:" + city);


                } else {


                    LogUtil.logAll(TAG, "定位错误码：" + loc.getErrorCode() + "错误信息：" + loc.getErrorInfo());
                    addressView.setText("未知");
                    ToastUtil.showBottomToast("定位失败");
                }


                // Runs after both success and failure, so isLocating is cleared and a later tap on
                // "未知" can start a new attempt.
                stopLocating();
            }
        }
    };

    /**
     * Appends to provinces without clearing it, so each call adds the whole asset again; it
     * returns the field itself.
     */
    public final List<Province> loadProvinceList() throws IOException {

        InputStream inputStream = null;
        try {
            inputStream = getResources().getAssets().open("city_list.json");
            // The value from available() is taken as the full asset size, and a single read fills
            // the buffer, which is then decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String json = new String(buffer, 0, buffer.length, Charset.forName("UTF-8"));
            JSONArray jsonArray = new JSONArray(json);

            Gson gson = new Gson();

            for (int i = 0, size = jsonArray.length(); i < size; i++) {

                // getString(i) returns each array element as JSON text, which Gson maps onto a
                // Province; the element is removed again at once if its region name is "保密", so
                // that entry never stays in the list.
                provinces.add(gson.fromJson(jsonArray.getString(i), Province.class));
                if (provinces.get(provinces.size()-1).getRegion_name().equals("保密")){
                        provinces.remove(provinces.size()-1);
                }

            }


        } catch (Exception e) {
            // A read or parse error is only printed; provinces keeps the entries added before it,
            // and the method still returns normally unless closing the stream throws.
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                inputStream.close();
            }

        }

        return provinces;
    }

    /**
     * 权限是否通过
     */
    public final boolean checkLocationPermission() {
        // With location services off, the state becomes noPermissionState (1), so the dialog text
        // and its right button point at the system location settings.
        if (!PermissionUtils.isLocationEnabled(this)) {
            permissionState = this.noPermissionState;
            return false;
        }
        // Each app-op mode is checked separately; any mode other than the one tested below falls
        // through to true.
        int accessFineLocationMode = PermissionUtils.checkAppOp(this, 2, "android:fine_location");
        int accessCoarseLocationMode = PermissionUtils.checkAppOp(this, 0, "android:coarse_location");
        // MODE_IGNORED from either app-op check is treated as denied.
        if (AppOpsManager.MODE_IGNORED == accessFineLocationMode || AppOpsManager.MODE_IGNORED == accessCoarseLocationMode) {
            // permissionDeniedState is not assigned anywhere shown, so it holds 0; the dialog then
            // points at the app details screen.
            permissionState = this.permissionDeniedState;
            return false;
        }
        return true;
    }

    public final void stopLocating() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }


        // Cleared even when the client is null, so the header tap can retry.
        isLocating = false;
        LogUtil.logAll(TAG, "停止定位");
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, and the field is nulled so
        // the client is dropped.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Called from onCreateNew and from the header tap: with permission it marks isLocating and
     * starts a fix; otherwise it shows a two-button dialog whose right button opens a settings
     * screen for a result.
     */
    public final void requestLocationPermission() {
        if (!checkLocationPermission()) {
            //友好化提示
            Dialog build = new CommonDialog.Builder(mActivity).setClickListen(
                    new CommonDialog.TwoSelDialog() {
                        @Override
                        public void rightClick() {
                            // Chooses the screen from the state set by checkLocationPermission: a
                            // refused app-op (permissionDeniedState, 0) opens this app's details
                            // page, and location services off (noPermissionState, 1) opens the
                            // location source settings.
                            if (permissionDeniedState == permissionState) {

                                //打开应用详情
                                //自定义的code
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null );

                                intent.setData(uri);
                                startActivityForResult(intent, appDetailsRequestCode);
                            } else {
                                //打开系统地理位置界面
                                Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                startActivityForResult(locationIntent, locationSourceRequestCode);
                            }
                        }

                        // The left button does nothing in this handler.
                        @Override
                        public void leftClick() {

                        }
                    }
            ).setTitle(getString(R.string.need_find_you_loction))
                    .setContent(getString(permissionDeniedState == permissionState ? R.string.allow_firebird_to_visit_location : R.string.open_the_location_service_to_allow_the_fire_bird_to_visit_the_location))
                    .setRightText(getString(R.string.set))
                    .build();
            build.show();


        } else {

            // Set before starting, so a header tap on "未知" while the fix is pending does not start
            // a second request.
            isLocating = true;
            initLocation();
        }
    }





    /**
     * Caches findViewById results by id in viewCache, which is created on first use; a null result
     * is stored but looked up again next time, because get returns null.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Raw map from view id to View, filled only through getCachedView.
     */
    public HashMap viewCache;

}
