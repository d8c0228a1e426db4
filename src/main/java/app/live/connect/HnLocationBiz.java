/*
 * Wraps Amap location in one shared object. getInstance makes it on first use, startLocation
 * builds the client once and asks for a single high-accuracy fix with address, and
 * onLocationChanged turns that fix into the callback's strings. Because the callback field is
 * shared, a caller must set its callback before startLocation, and whichever callback was set last
 * gets the answer.
 */
package app.live.connect;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hn.library.HnBaseApplication;

/**
 * The app's one location helper: each startLocation takes one fix from Amap and reports it to the
 * callback set last, as province, city, district, latitude and longitude.
 */
public class HnLocationBiz implements AMapLocationListener {

    public interface LocationCallback {
        void onLocationSuccess(String province, String city, String district, String lat, String lng);

        void onLocationFail(String errorMsg, int errorCode);
    }

    public static HnLocationBiz instance;
    public AMapLocationClient client;
    public LocationCallback callback;

    public static synchronized HnLocationBiz getInstance() {
        if (instance == null) {
            instance = new HnLocationBiz();
        }
        return instance;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void startLocation() {
        // The client and its options are built on the first call only; later calls reuse them.
        if (client == null) {
            client = new AMapLocationClient(HnBaseApplication.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(this);
        }
        // Stopping before starting makes each call begin a fresh one-shot request, even if one is
        // still running.
        client.stopLocation();
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // With no callback set, the fix is dropped rather than kept for later.
        if (callback == null) {
            return;
        }
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            callback.onLocationSuccess(location.getProvince(), location.getCity(), location.getDistrict(),
                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        } else {
            // A null location reports an empty message with code -1; otherwise Amap's own error
            // text and code are passed on.
            callback.onLocationFail(location == null ? "" : location.getErrorInfo(), location == null ? -1 : location.getErrorCode());
        }
    }
}
