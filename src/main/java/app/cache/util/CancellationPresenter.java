package app.cache.util;

import android.app.Activity;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnBindListMode;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * The account requests of the settings screens: log out ("logout"), the cache size ("app_cache",
 * the size text) and clearing it ("app_cache_cear_success"), the bound accounts ("BindList"),
 * binding WeChat or QQ (the tag given, "wx" or "qq") and unbinding them ("remove" + type), and
 * cancelling the account ("cancellation").
 */
public class CancellationPresenter {

    public Activity activity;
    public RequestCallback callback;

    public CancellationPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void logout() {
        request("/account/login/logout", null, "logout", BaseResponseModel.class);
    }

    public void getCacheSize() {
        if (callback != null) {
            callback.requestSuccess("app_cache", null, new CacheManager(activity).getCacheSize());
        }
    }

    public void clearCache() {
        if (callback != null) {
            callback.requesting();
        }
        new CacheManager(activity).clearCache();
        if (callback != null) {
            callback.requestSuccess("app_cache_cear_success", null, null);
        }
    }

    public void requestBindList() {
        request("/user/bind/index", null, "BindList", HnBindListMode.class);
    }

    /**
     * type is "wx" or "qq"; the result comes back under it.
     */
    public void bindAccount(String openid, String token, String type) {
        RequestParams params = new RequestParams();
        params.put("type", type + "oauth");
        params.put("openid", openid);
        params.put("token", token);
        request("/user/bind/oauth", params, type, BaseResponseModel.class);
    }

    public void unbindAccount(String type) {
        RequestParams params = new RequestParams();
        params.put("type", type + "oauth");
        request("/user/bind/unbind", params, "remove" + type, BaseResponseModel.class);
    }

    /**
     * Cancels the account after the SMS code sent to its phone is checked.
     */
    public void cancellation(String code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        request("/user/profile/cancellation", params, "cancellation", BaseResponseModel.class);
    }

    public final <T extends BaseResponseModel> void request(String path, RequestParams params, final String tag, Class<T> clazz) {
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(path, params, tag, new RequestCallbackHandler<T>(clazz, tag, () -> callback));
    }
}
