/*
 * Reads the active network from ConnectivityManager and reduces it to one of three int codes, or
 * to their names, with a shortcut to the system wireless settings. Every query goes through
 * activeNetwork, so a missing service and no active network both count as not connected.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.hn.library.HnBaseApplication;

/**
 * The device's network state.
 */
public class NetworkUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork(HnBaseApplication.getContext());
        return info != null && info.isConnected();
    }

    /**
     * 1 on Wi-Fi, 0 on mobile data (or another connected network), -1 without a connection.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * The network type of the app context as a name: "wifi", "mobile" or "none".
     */
    public static String getNetworkType() {
        // Uses the application context, so the method can be called without an Activity.
        switch (getNetworkType(HnBaseApplication.getContext())) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    public static void openNetSetting(Activity activity) {
        // Started from an Activity, so no FLAG_ACTIVITY_NEW_TASK is needed.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; callers treat null as no
        // connection.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
