package app.im.login;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Logs the app's user in to the IM service with the credentials the app login returned. The
 * credentials are kept in LoginInfo2, where GroupChatManager reads them for its re-logins. The
 * callback hears the result of the next login once; reset() drops it before that.
 */
public class ImLoginHelper {

    public interface LoginCallback {
        void onSuccess();

        void onFailure(int code, String errorMsg);
    }

    public static class InstanceHolder {
        public static final ImLoginHelper INSTANCE = new ImLoginHelper();
    }

    public LoginCallback callback;

    public static ImLoginHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Prepares the IM SDK for a new login: the previous user's IM session ends.
     */
    public static void init() {
        TIMManager.getInstance().logout(null);
    }

    public void setLoginCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        callback = null;
    }

    /**
     * account is the IM user id, sign its UserSig; appId and accountType are the IM application's.
     */
    public void login(String account, String sign, String appId, String accountType) {
        LoginInfo2.setUserId(account);
        LoginInfo2.setUserSig(sign);
        LoginInfo2.setAppId(appId);
        LoginInfo2.setToken(accountType);
        TIMManager.getInstance().login(account, sign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                report(false, code, desc);
            }

            @Override
            public void onSuccess() {
                report(true, 0, null);
            }
        });
    }

    /**
     * Starts the IM session of the saved credentials: reports success at once when that user is
     * already logged in, otherwise logs in again.
     */
    public void startLogin() {
        String user = LoginInfo2.getUserId();
        if (user != null && user.equals(TIMManager.getInstance().getLoginUser())) {
            report(true, 0, null);
        } else {
            login(user, LoginInfo2.getUserSig(), LoginInfo2.getAppId(), LoginInfo2.getToken());
        }
    }

    /**
     * Hands the result to the callback and clears it, so each login is reported once.
     */
    public final void report(boolean success, int code, String msg) {
        LoginCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (success) {
            cb.onSuccess();
        } else {
            cb.onFailure(code, msg);
        }
    }
}
