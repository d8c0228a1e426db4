// Stand-in for Amap AMapLocationClient: reports the location set in the app's SharedPreferences "amap_standin" (keys latitude, longitude, province, city, district, address, poi_name); error 13 when none is set. No device or Amap server is used.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PREFS = "amap_standin";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = getLastKnownLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // Here onceLocationLatest ends reporting after the first fix, just as onceLocation
            // does, with no wait for a more accurate fix as Amap's option asks for.
            if (option.isOnceLocation() || option.isOnceLocationLatest()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The location of the setting, or one with error code 13 when latitude/longitude are not set. */
    public AMapLocation getLastKnownLocation() {
        // Here each call reads the preferences afresh, so a fix comes back even if startLocation
        // never ran; Amap's client returns instead the fix it cached from earlier locating.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        AMapLocation location = new AMapLocation("lbs");
        String lat = prefs.getString("latitude", null);
        String lng = prefs.getString("longitude", null);
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location set (SharedPreferences " + PREFS + ": latitude, longitude)");
            return location;
        }
        location.setProvince(prefs.getString("province", ""));
        location.setCity(prefs.getString("city", ""));
        location.setDistrict(prefs.getString("district", ""));
        location.setAddress(prefs.getString("address", ""));
        location.setPoiName(prefs.getString("poi_name", ""));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
