package app.main.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour of a screen.
 */
public class StatusBarUtil {

    /**
     * @param dark true: dark icons (for a light page behind the status bar); false: light icons
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
