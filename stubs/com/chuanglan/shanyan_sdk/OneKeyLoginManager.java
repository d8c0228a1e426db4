// Stand-in for the one-key phone login SDK's OneKeyLoginManager (no carrier service): openLoginAuth answers 1000 and a local test token {"token":"standin-<phone>"}, phone from SharedPreferences "shanyan_standin" key "phone" (code 1023 when none is set).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final String PREFS = "shanyan_standin";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig config;
    private boolean authPageOpen;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The config is only stored, because this stub shows no auth page, so its custom views and
     * their listeners are never used; the SDK builds its auth page from this config.
     */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, final OneKeyLoginListener loginListener) {
        Context context = application();
        final String phone = context == null ? null
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("phone", null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"no phone number set\"}");
                    return;
                }
                authPageOpen = true;
                openListener.getOpenLoginAuthStatus(1000, "{}");
                loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"standin-" + phone + "\"}");
            }
        });
    }

    /**
     * This only clears a flag, while the SDK closes its auth page here.
     */
    public void finishAuthActivity() {
        authPageOpen = false;
    }
}
