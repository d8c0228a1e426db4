/*
 * Posts page and a fixed pagesize of 20 to the guard list path, also using the path as the request
 * tag. The reply, parsed as HnMyGuardModel, goes to a RequestCallbackHandler keyed by the same
 * path. The callback reaches the handler through a lambda that reads the field when called, so the
 * handler gets whatever callback is set then, not the one set at request time.
 */
package com.lanlalor.xiubo.biz.mine.guard;

import android.app.Activity;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnMyGuardModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Loads the anchors the user guards (/user/guard/myGuard), a page at a time. Results go to the
 * callback under "/user/guard/myGuard".
 */
public class GuardListPresenter {
    public static final String URL = "/user/guard/myGuard";

    public Activity activity;
    public RequestCallback callback;

    public GuardListPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestGuardList(int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest(URL, params, URL, new RequestCallbackHandler<HnMyGuardModel>(HnMyGuardModel.class, URL, () -> callback));
    }
}
