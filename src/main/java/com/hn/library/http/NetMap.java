/*
 * Maps an (HTTP status, body) pair to a typed response model. Only status 200 is parsed. The body
 * is first read as BaseResponseModel to check its code, then parsed again into the requested
 * class. Codes 201 and 403 become NetException, and 403 also posts navigation to the login screen.
 * Parse failures and empty results become NetException with code 5. Code 10001 posts a
 * LoginFailure event but still returns the model.
 */
package com.hn.library.http;

import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;

import com.hn.library.HnBaseApplication;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class NetMap<T extends BaseResponseModel> implements Function<Pair<Integer, String>, T> {

    public Class<T> cls;

    public NetMap(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T apply(Pair<Integer, String> pair) throws Exception {

        if (pair.first == 200) {
            return dealSuccess(pair.second);
        } else {
            // This exception has no message, so NetObserver.onError returns early and shows no
            // toast.
            throw new Exception();
        }
    }

    private T dealSuccess(String body) throws Exception {

        BaseResponseModel responseEntity;
        try {
            responseEntity = AppInstallUtil.gson.fromJson(body, BaseResponseModel.class);
        } catch (Exception e) {
            throw new NetException(5, "开发人员紧急维护中");
        }

        if (responseEntity == null || String.valueOf(responseEntity.getC()).equals("")) {
            throw new NetException(5, "开发人员紧急维护中");
        }
        if (responseEntity.getC() == 201) {
            throw new NetException(201, responseEntity.getM());
        }
        if (responseEntity.getC() == 403) {
            // Navigation is posted through HnBaseApplication, while the throw below ends the
            // stream at once.
            HnBaseApplication.getInstance().post(() -> ARouter.getInstance().build("/main/HnLoginTypeSelectActivity", "app").navigation());

            throw new NetException(-1, "没有登录！");
        }

        T model;
        try {

            // Parsed a second time with the concrete class so its own fields are filled; only
            // JsonParseException is converted here.
            model = AppInstallUtil.gson.fromJson(body, cls);
        } catch (JsonParseException e) {
            throw new NetException(5, "开发人员紧急维护中");
        }

        if (model == null || String.valueOf(responseEntity.getC()).equals("")) {
            throw new NetException(5, "开发人员紧急维护中");
        }

        // Not thrown, so the model reaches onNext, where its nonzero code is routed to onErrorMsg
        // with a toast.
        if (10001 == model.getC()) {
            EventBus.getDefault().post(new RequestResult(0, "LoginFailure", model));

        }
        return model;
    }

}
