package com.hn.library.http;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.HnBaseApplication;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import app.permission.AppInstallUtil;

/**
 * Callback of one HnHttpUtils request. The body is parsed into the given model class and kept in
 * model; c == 0 goes to hnSuccess(body), any other c to hnErr(c, m). A 403 sends the user to the
 * login screen and a 10001 posts the "LoginFailure" result that starts the relogin flow, as NetMap
 * does for the Rx requests.
 */
public abstract class HnResponseHandler<T extends BaseResponseModel> {

    public final Class<T> clazz;
    public Context context;
    public T model;

    public HnResponseHandler(Class<T> clazz) {
        this.clazz = clazz;
    }

    public HnResponseHandler(Context context, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    public abstract void hnSuccess(String response);

    public abstract void hnErr(int code, String msg);

    /**
     * Called with the body of an HTTP 200 answer and the request tag.
     */
    public void onSuccess(String response, String tag) {
        try {
            model = AppInstallUtil.gson.fromJson(response, clazz);
        } catch (Exception e) {
            model = null;
        }
        if (model == null) {
            hnErr(5, "开发人员紧急维护中");
            return;
        }
        int code = model.getC();
        if (code == 0) {
            hnSuccess(response);
            return;
        }
        if (code == 403) {
            HnBaseApplication.getInstance().post(() -> ARouter.getInstance().build("/main/HnLoginTypeSelectActivity", "app").navigation());
            hnErr(-1, "没有登录！");
            return;
        }
        if (code == 10001) {
            EventBus.getDefault().post(new RequestResult(0, "LoginFailure", model));
        }
        hnErr(code, model.getM());
    }

    /**
     * Called when no usable answer came back: a transport error counts as a network failure
     * (code 2), any other status as a server failure (code 1).
     */
    public void onFailure(Throwable e) {
        if (e instanceof IOException) {
            hnErr(2, "连接失败，请检查网络是否正常");
        } else {
            hnErr(1, "服务器繁忙，请稍后重试");
        }
    }
}
