/*
 * Converts dp to pixels using the display density. The density is cached in a static field, where
 * zero means it has not been loaded yet.
 */
package picker.wheel.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtil {

    public static float density;

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds. For example, 10 dp at density 2.75
        // gives 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static void initDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    public static float getDensity(Context context) {
        if (density == 0) {
            initDensity(context);
        }
        return density;
    }
}
