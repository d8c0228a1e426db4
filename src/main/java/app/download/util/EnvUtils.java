package app.download.util;

import android.content.Context;
import android.os.Build;

import com.hn.library.HnBaseApplication;

/**
 * The app context and API level the download helpers read.
 */
public class EnvUtils {

    public static Context getAppContext() {
        return HnBaseApplication.getAppContext();
    }

    public static boolean isApi18OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
