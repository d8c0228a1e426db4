package app.main.core.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.HnBaseApplication;

/**
 * Sends the user to the login screen when no one is signed in.
 */
public class LoginHelper {

    /**
     * @return true when a user is signed in; otherwise opens the login screen and returns false
     */
    public static boolean checkLogin() {
        if (null != HnBaseApplication.getSession()) {
            return true;
        }
        ARouter.getInstance().build("/main/HnLoginTypeSelectActivity", "app").navigation();
        return false;
    }
}
