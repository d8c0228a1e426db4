/*
 * Both public calls build their parameters and go through request. request reports requesting
 * first, then posts through HnHttpUtils. The handler gets a lambda that reads the callback field
 * when the lambda is called, rather than the value at send time, so a callback set after the
 * request can still receive its result.
 */
package core.app.common.module.user.presenter;

import android.app.Activity;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnBlacklistMode;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * My blacklist: one page of it (tag "getBlacklist", the HnBlacklistMode) and taking a user off
 * it (tag "deleteBlacklist").
 */
public class BlacklistPresenter {

    private RequestCallback callback;

    public BlacklistPresenter(Activity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void loadBlacklist(int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // One page holds 20 entries, numbered by the caller's page.
        params.put("pagesize", 20);
        request("/user/profile/blackList", params, "getBlacklist", HnBlacklistMode.class);
    }

    public void removeFromBlacklist(String userId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // The answer is only the base model. Success or failure reaches the callback under the tag
        // "deleteBlacklist".
        request("/user/profile/deleteBlack", params, "deleteBlacklist", BaseResponseModel.class);
    }

    private <T extends BaseResponseModel> void request(String path, RequestParams params, final String tag, Class<T> clazz) {
        // Without a callback the request is still sent, but nothing is notified.
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(path, params, tag, new RequestCallbackHandler<T>(clazz, tag, () -> callback));
    }
}
