package com.lanlalor.xiubo.biz.mine.guard;

import android.app.Activity;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnMyGuardModel;

import net.elrarix.RequestCallback;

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
        HnHttpUtils.postRequest(URL, params, URL, new HnResponseHandler<HnMyGuardModel>(HnMyGuardModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (callback != null) {
                    callback.requestSuccess(URL, response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.requestFail(URL, code, msg);
                }
            }
        });
    }
}
