package app.sdk.login;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

/**
 * Closes the one-key login page opened from login type selection.
 */
public class LoginPageManager {

    private static final LoginPageManager INSTANCE = new LoginPageManager();

    public static LoginPageManager getInstance() {
        return INSTANCE;
    }

    public void closeLoginPage() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
