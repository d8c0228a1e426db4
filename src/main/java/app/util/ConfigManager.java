package app.util;

import android.text.TextUtils;

import com.hn.library.HnBaseApplication;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.model.HnConfigModel;

import app.permission.AppInstallUtil;
import app.permission.PrefUtil;

/**
 * Fetches the app configuration from the server into HnBaseApplication and keeps the last one
 * under the setting USER_CONFIG_MSG, so it is at hand before the next fetch answers.
 */
public class ConfigManager {

    public static final String CONFIG_KEY = "USER_CONFIG_MSG";

    /** The configuration the last fetch in this run answered. */
    private static HnConfigModel.DBean fetched;

    public interface Callback {
        void onSuccess();

        void onError(int code, String msg);
    }

    /**
     * Puts the saved configuration in place while none is in place; it does not count as fetched.
     */
    public static void prepare() {
        if (HnBaseApplication.getConfig() != null) {
            return;
        }
        String saved = PrefUtil.getString(CONFIG_KEY, "");
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        try {
            HnBaseApplication.setmConfig(AppInstallUtil.gson.fromJson(saved, HnConfigModel.DBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether the configuration in place was fetched in this run (not only put in place by prepare()). */
    public static boolean isFetched() {
        return fetched != null && fetched == HnBaseApplication.getConfig();
    }

    public static void requestConfig(final Callback callback) {
        HnHttpUtils.getRequest("/user/app/config", new RequestParams(), "/user/app/config",
                new HnResponseHandler<HnConfigModel>(HnConfigModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        if (model.getD() == null) {
                            hnErr(5, "配置信息为空");
                            return;
                        }
                        fetched = model.getD();
                        HnBaseApplication.setmConfig(fetched);
                        PrefUtil.putString2(CONFIG_KEY, AppInstallUtil.gson.toJson(model.getD()));
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }
}
