/*
 * Converts between dp and pixels and reports screen width and status-bar height, caching the
 * display width and density in static fields that are filled lazily from the first context passed
 * in.
 */
package app.permission;

import android.content.Context;
import android.util.DisplayMetrics;

import com.hn.library.HnBaseApplication;

public class DisplayUtils {

    public static int screenWidth;

    public static float screenDensity;

    public static float getScreenDensity(Context context) {
        // Zero means the cache is still unfilled, so the metrics are read on first use and then
        // reused.
        if (screenDensity == 0) {
            initDisplayMetrics(context);
        }

        return screenDensity;
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            initDisplayMetrics(context);
        }

        return screenWidth;
    }

    public static void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        screenDensity = metrics.density;
    }

    public static int dpToPx(Context context, float dp) {
        // Example: with density 2.75, 10 dp gives 27.5 + 0.5 = 28 px; adding 0.5 before the int
        // cast rounds positive values to the nearest pixel.
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / getScreenDensity(context) + 0.5f);
    }

    public static int getStatusBarHeight() {
        int height = 0;
        // getIdentifier yields 0 when no status_bar_height dimen exists, and the method then
        // returns 0.
        int resourceId = HnBaseApplication.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = HnBaseApplication.getApplication().getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
