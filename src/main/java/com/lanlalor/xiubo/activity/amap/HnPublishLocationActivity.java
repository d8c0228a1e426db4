/*
 * Lets the user pick a nearby place on an AMap map. Once location permission is held, or on
 * systems below Android M, the location layer is turned on. Each location callback that brings a
 * location registers a camera listener, and the first fix with positive coordinates moves the
 * camera. After that, every camera change runs an asynchronous POI search around the camera target
 * and refills the shared poiItems list that the adapter shows. A keyword from the search box is
 * kept and reused by later camera-driven searches. Tapping an item posts the chosen PoiItem on
 * EventBus and closes; in chat mode it first saves a map screenshot and posts both together.
 */
package com.lanlalor.xiubo.activity.amap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnLocationAdapter;
import com.lanlalor.xiubo.model.bean.ChatAddr;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.HnEditText;

import app.permission.ScreenUtil;
import net.elrarix.RequestResult;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import org.greenrobot.eventbus.EventBus;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Address picker: lists points of interest within 10 km of the map centre. Tapping one returns the
 * item, plus a map screenshot in chat mode, through EventBus.getDefault().post(...), then closes.
 */
public class HnPublishLocationActivity extends BaseActivity {

    /**
     * The view fields below are assigned from the layout by HnPublishLocationActivity_ViewBinding,
     * and onCreate uses them right after super.onCreate, so they must already be bound by then.
     */
    public HnEditText etSearch;

    public MapView map;
    public RecyclerView mRecycler;

    public HnLoadingLayout mHnLoadingLayout;
    public ImageView ivAddr;
    public double longitude;
    public double latitude;
    public AMap aMap;
    /**
     * The adapter is built on this same list instance, so searches must change it in place (clear
     * and addAll) rather than replace it, or the adapter would keep showing the old list.
     */
    public ArrayList<PoiItem> poiItems = new ArrayList<>();
    public HnLocationAdapter adapter;

    /**
     * Read once from the "isChat" intent extra, which defaults to false. It chooses which kind of
     * result a tap posts: a RequestResult carrying the PoiItem, or a ChatAddr carrying a
     * screenshot path plus the PoiItem.
     */
    public boolean chatMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatMode = getIntent().getBooleanExtra("isChat", false);

        mHnLoadingLayout.setEmptyText("暂无搜索记录").setEmptyImage(R.drawable.icon_empty);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HnLocationAdapter(poiItems);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (chatMode) {
                    captureScreenshot(position);//截图
                } else {
                    // The position is valid in poiItems because the adapter displays that same list.
                    EventBus.getDefault().post(new RequestResult(0, "ADDR", poiItems.get(position)));
                    finish();
                }
            }
        });
        //在oncreate中就得到地图View对象
        map.onCreate(savedInstanceState);
        // aMap is only usable after map.onCreate has run, which is why the MapView lifecycle calls
        // come before any map setup.
        aMap = map.getMap();
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Request code 2 must match the case in onRequestPermissionsResult, which enables
            // location once the grant arrives.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //允许弹出提示
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        2);
            } else {
                enableMyLocation();
            }
        } else {
            enableMyLocation();
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is stored as well as searched, so that later camera moves repeat
                    // the search with the same text instead of listing everything nearby.
                    searchKeyword = etSearch.getText().toString().trim();
                    searchPoi(searchKeyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("选择地址", true);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.act_publish_location;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy forwarded to it; without this the
        // map would not render or release its resources.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocation();
                } else {
                    //用户拒绝授权
                    ToastUtil.showBottomToast("未开启定位权限,请手动到设置去开启权限");
                }
        }

    }

    public LatLng cameraCenter;
    public String searchKeyword;

    /**
     * Called from the location callback, so POI searches start only after a location update has
     * arrived, not when the screen opens.
     */
    public final void registerCameraListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                cameraCenter = cameraPosition.target;
                // TextUtils.isEmpty also covers a keyword that was never set, so a null keyword is
                // sent to the search as an empty string.
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchPoi("");
                } else {
                    searchPoi(searchKeyword);
                }

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

    }

    /**
     * 开启定位图层并监听定位变化
     */
    public final void enableMyLocation() {
        // The style is built and applied before setMyLocationEnabled(true) starts locating.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.GRAY);
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#80C9D8F5"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        aMap.setMyLocationEnabled(true);
        //设置是否显示定位小蓝点，用于满足只想让镜头移动，而不开启定位图层的需求。
        //如果光是要满足让然显示图层但是不显示小蓝点的需求，可以采用设置图片方法来实现，即MyLocationStyle.myLocationIcon(BitmapDescriptor myLocationIcon)方法，将myLocationIcon的参数设置成一张透明的png格式的背景图片就可以了。
        myLocationStyle.showMyLocation(false);
        // 设置定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A null location means the fix failed. It shows a toast and leaves the camera
                // listener unregistered, so no searches start.
                if (location != null) {
                    if (location.getExtras() != null) {
                        latitude = location.getLatitude();//定位纬度
                        longitude = location.getLongitude();//定位经度
                        LogUtil.debug("mLocationLatitude =" + latitude);
                        LogUtil.debug("mLocationLongitude =" + longitude);
                        // The camera moves to zoom 18 only when both coordinates are above zero;
                        // for example, a fix at latitude -33.9 leaves the camera where it is.
                        if (latitude > 0 && longitude > 0) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18.0F);
                            aMap.moveCamera(cameraUpdate);
                        }
                    }
                    // This runs on every non-null location update, even one without extras, so the
                    // listener is set again each time.
                    registerCameraListener();
                } else {
                    ToastUtil.showBottomToast("定位失败，请检查您的定位权限");
                }
            }

        });

    }


    public final void captureScreenshot(final int position) {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // "yyyyMMddHHmmss" gives second resolution, so two captures within the same second
                // write to the same file name.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                // With no bitmap the callback returns quietly: nothing is posted and the screen
                // stays open.
                if (null == bitmap) {
                    return;
                }
                String path = mActivity.getCacheDir()
                        + "/test_" + df.format(new Date()) + ".png";

                try {
                    FileOutputStream fos = new FileOutputStream(path);
                    // The quality value 100 has no effect for PNG, which is lossless. The return
                    // value records whether the encode succeeded.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    // Flush and close each have their own try, so close is still attempted when
                    // flush fails.
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuffer buffer = new StringBuffer();
                    // Only a successful encode posts the ChatAddr and closes the screen. A failed
                    // one shows a toast and keeps the picker open for another tap.
                    if (saved) {
                        buffer.append("截屏成功 ");
                        ChatAddr chatAddr = new ChatAddr();
                        chatAddr.setPath(path);
                        chatAddr.setPoiItem(poiItems.get(position));
                        EventBus.getDefault().post(chatAddr);
                        finish();
                    } else {
                        ToastUtil.showBottomToast("地址选择失败");
                        buffer.append("截屏失败 ");
                    }
                    // A non-zero status means the map had finished rendering; zero means the capture
                    // may still show the loading grid.
                    if (status != 0) {
                        buffer.append("地图渲染完成，截屏无网格");
                    } else {
                        buffer.append("地图未渲染完成，截屏有网格");
                    }

                } catch (FileNotFoundException e) {
                    // Reached when the cache file cannot be opened for writing; the user gets the
                    // same failure toast as a failed encode.
                    e.printStackTrace();
                    ToastUtil.showBottomToast("地址选择失败");
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }
        });
    }

    /**
     * 搜索周边数据
     */
    public final void searchPoi(final String keyword) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(30);
        // 设置查询页码
        query.setPageNum(0);
        // The search covers a 10000 m radius around the current camera target and asks for page 0
        // with up to 30 results, so at most the first 30 POIs appear.
        PoiSearch poiSearch = new PoiSearch(this, query);
        // 设置搜索边界，参数分别为中心点坐标，范围,单位：米。
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude), 10000));

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // Old results are dropped before the null checks, so a failed search with a null
                // result also empties the list.
                poiItems.clear();
                if (poiResult != null && poiResult.getPois() != null) {
                    poiItems.addAll(poiResult.getPois());
                }
                if (poiItems.size() > 0) {
                    // The adapter is notified only when the list has results. An empty result
                    // switches the loading layout to its empty view instead.
                    setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
                    adapter.notifyDataSetChanged();
                } else {
                    setLoadViewState(HnLoadingLayout.Empty, mHnLoadingLayout);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiresult, int rCode) {

            }
        });
        // The search runs asynchronously, and its results arrive in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

}
