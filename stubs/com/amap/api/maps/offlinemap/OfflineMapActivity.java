// Stand-in for Amap OfflineMapActivity: the offline-map download screen host; there are no offline maps here.
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
    public void showScr() {
    }
}
