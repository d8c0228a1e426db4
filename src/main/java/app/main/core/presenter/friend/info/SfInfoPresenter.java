package app.main.core.presenter.friend.info;

import android.app.Activity;
import android.text.TextUtils;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.lanlalor.xiubo.model.bean.SFInfoModel;

import app.permission.AppInstallUtil;
import app.permission.PrefUtil;
import net.elrarix.RequestCallback;

/**
 * My dating profile. requestInfo loads it from the server (tag "getSFInfo", the SFInfoModel) and
 * keeps it under the pref "FINISH_FRIEND_INFO", where the profile screens also save it; getInfo
 * reads that copy.
 */
public class SfInfoPresenter {

    public static final String KEY = "FINISH_FRIEND_INFO";
    private RequestCallback callback;

    public SfInfoPresenter(Activity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * The kept profile; with none kept yet, an empty one, and the profile is fetched for next time.
     */
    public SFInfo getInfo() {
        String json = PrefUtil.getString(KEY, "");
        SFInfo info = TextUtils.isEmpty(json) ? null : AppInstallUtil.gson.fromJson(json, SFInfo.class);
        if (info == null) {
            requestInfo();
            return new SFInfo();
        }
        return info;
    }

    public void requestInfo() {
        HnHttpUtils.postRequest("/user/profile/indexSF", new RequestParams(), "getSFInfo", new HnResponseHandler<SFInfoModel>(SFInfoModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (model.getD() != null) {
                    PrefUtil.putString2(KEY, AppInstallUtil.gson.toJson(model.getD()));
                }
                if (callback != null) {
                    callback.requestSuccess("getSFInfo", response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.requestFail("getSFInfo", code, msg);
                }
            }
        });
    }
}
