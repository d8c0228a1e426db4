/*
 * Vibrates the device for the given milliseconds, keeping the system vibrator service in a static
 * field.
 */
package app.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibrateUtil {

    public static android.os.Vibrator vibrator;

    /**
     * 震动
     */
    public static void vibrate(Activity activity, long milliseconds) {
        vibrator = (android.os.Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

}
