/*
 * Shows one location on an AMap map view and hands navigation off to an installed third-party map
 * app. onCreate reads latitude, longitude, a description and an address from the launching intent.
 * When both coordinates are positive it centres the map on a non-clickable marker, then fills the
 * two text views. Tapping the navigation icon opens SelectNavTypeDialog through
 * NavigationClickListener, and NavTypeSelectedCallback routes the chosen app to one of three
 * launch methods. Each launch method checks isPackageInstalled before starting an intent built
 * from a URI. The activity forwards its own lifecycle calls to the map view.
 */
package com.lanlalor.xiubo.activity.amap;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.dialog.SelectNavTypeDialog;
import com.hn.library.base.BaseActivity;

import app.permission.ToastUtil;
import app.permission.ScreenUtil;

import java.util.List;

@Route(path = "/app/HnLocationMsgActivity")
public class HnLocationMsgActivity extends BaseActivity {
    public MapView map;
    public TextView tvTitle;
    public TextView tvAddr;
    public ImageView ivNavigation;
    public RelativeLayout rlBottom;
    public AMap aMap;
    /**
     * These coordinates are set once in onCreate and read again by the dialog callback when the
     * user picks an app.
     */
    public double latitude;
    public double longitude;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("位置信息", true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_location_msg;
    }

    @Override
    public void getInitData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map field must already be bound when super.onCreate returns, because it is
        // dereferenced right here.
        map.onCreate(savedInstanceState);

        aMap = map.getMap();
        aMap.getUiSettings().setLogoBottomMargin(-50);
        String lat = getIntent().getStringExtra("lat");
        String ln = getIntent().getStringExtra("ln");
        String des = getIntent().getStringExtra("des");
        String addr = getIntent().getStringExtra("addr");
        // The "lat" and "ln" extras must be numeric strings; parseDouble throws on null or
        // non-numeric text.
        latitude = Double.parseDouble(lat);
        longitude = Double.parseDouble(ln);

        // The marker is drawn only when both values are above zero, so (0, 0) or any southern or
        // western coordinate leaves the map at its default camera.
        if (latitude > 0 && longitude > 0) {
            // The zoom is applied first and the centre second, so the final view is the marker at
            // level 18.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));  // 地图显示比例大小
            Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title("")
                            .snippet("DefaultMarker").icon(BitmapDescriptorFactory.fromResource(R.mipmap.r_location_icon_position_nor)));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
            marker.setClickable(false);
        }

        // Missing extras leave the text views empty, but des is still passed on to the navigation
        // listener unchanged.
        tvTitle.setText(!TextUtils.isEmpty(des) ? des : "");
        tvAddr.setText(!TextUtils.isEmpty(addr) ? addr : "");


        // The listener keeps the activity and destination, so the dialog callback can reach the
        // coordinates later.
        ivNavigation.setOnClickListener(new NavigationClickListener(this, des));
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the activity's own teardown, while the other lifecycle
        // calls go to the map after super.
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * Static listener that holds an explicit activity reference instead of an implicit outer one.
     */
    public static class NavigationClickListener implements View.OnClickListener {

        public final HnLocationMsgActivity activity;

        public final String destination;

        public NavigationClickListener(HnLocationMsgActivity activity, String destination) {
            this.activity = activity;
            this.destination = destination;
        }

        @Override
        public void onClick(View view) {
            SelectNavTypeDialog dialog = SelectNavTypeDialog.newInstance();
            dialog.setListener(new NavTypeSelectedCallback(this));
            dialog.show(activity.getSupportFragmentManager(), "");
        }

    }

    /**
     * Coordinates are read from the activity when an app is chosen, not when the dialog is shown.
     */
    public static class NavTypeSelectedCallback implements SelectNavTypeDialog.NavTypeListener {

        public final NavigationClickListener outer;

        public NavTypeSelectedCallback(NavigationClickListener outer) {
            this.outer = outer;
        }

        @Override
        public void onTencentMapSelected() {
            LatLng latLng = new LatLng(outer.activity.latitude, outer.activity.longitude);
            outer.activity.launchTencentMap(latLng, outer.destination);
        }

        @Override
        public void onGaodeMapSelected() {
            LatLng latLng = new LatLng(outer.activity.latitude, outer.activity.longitude);
            outer.activity.launchGaodeMap(latLng, outer.destination);
        }

        @Override
        public void onBaiduMapSelected() {
            LatLng latLng = new LatLng(outer.activity.latitude, outer.activity.longitude);
            // Only the Baidu path converts coordinates; the Tencent and Gaode paths pass the raw
            // map values.
            LatLng bdLatLng = toBaiduCoordinate(latLng);
            outer.activity.launchBaiduMap(bdLatLng, outer.destination);
        }
    }

    /**
     * @param destLatLng 目标的经纬度坐标
     */
    public final void launchTencentMap(LatLng destLatLng, String destination) {
        // If the app is absent, the user gets a toast and no intent is started.
        if (!isPackageInstalled("com.tencent.map")) {
            ToastUtil.showBottomToast("请先安装腾讯地图客户端");
            return;
        }

        // The destination is joined with plain string concatenation, so a null destination becomes
        // the text "null" in the URI.
        StringBuffer stringBuffer = new StringBuffer("qqmap://")
                .append("map/routeplan?type=drive")
                .append("&tocoord=").append(destLatLng.latitude).append(",").append(destLatLng.longitude)
                .append("&to=" + destination);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * @param packageName 需要检测的程序包名
     * @return 是否安装了指定的软件
     */
    public final boolean isPackageInstalled(String packageName) {
        // This is a linear scan of every installed package, and a null list counts as not
        // installed.
        List<PackageInfo> packageInfos = mActivity.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param destLatLng 目标经纬度坐标
     * 跳转到高德地图应用并导航
     */
    public final void launchGaodeMap(LatLng destLatLng, String destination) {
        if (!isPackageInstalled("com.autonavi.minimap")) {
            ToastUtil.showBottomToast("请先安装高德地图客户端");
            return;
        }

        // dev and style are fixed at 0 and 2 for every call.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        stringBuffer.append("&lat=").append(destLatLng.latitude)
                .append("&lon=").append(destLatLng.longitude);
        stringBuffer.append("&keywords=" + destination)
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // Setting the package restricts the intent to that one app instead of any handler of the
        // scheme.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * @param bdLatLng 目的地的百度坐标系经纬度坐标
     *                 跳转到百度地图并导航
     */
    public final void launchBaiduMap(LatLng bdLatLng, String destination) {
        if (!isPackageInstalled("com.baidu.BaiduMap")) {
            ToastUtil.showBottomToast("请先安装百度地图客户端");
            return;
        }

        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        sb.append("baidumap://map/direction?");
        sb.append("destination=latlng:")
                .append(bdLatLng.latitude).append(",").append(bdLatLng.longitude);
        sb.append("|name:"+destination);        //终点
        sb.append("&mode=driving");         //导航类型
        // The src parameter is filled with this app's own package name.
        sb.append("&src=");
        sb.append(getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
    }

    /**
     * @param latLng 需要转换的经纬度坐标
     * @return 百度坐标系经纬度坐标
     * 转换坐标到百度地图
     */
    public static LatLng toBaiduCoordinate(LatLng latLng) {
        // Worked trace: for (lat 0, lng 0), z = 0 and theta = 0.000003, giving a Baidu longitude
        // of 0.0065 and a latitude of 0.006.
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }
}
