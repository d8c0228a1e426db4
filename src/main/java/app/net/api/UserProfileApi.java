package app.net.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.SFInfoBindStatusModel;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.lanlalor.xiubo.model.bean.SFInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.download.UploadUtil;
import app.permission.AppInstallUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The dating profile on the server as Rx requests (read, save, quick sign-up, bind status, photo
 * upload), and the fixed option lists its pickers offer.
 */
public class UserProfileApi {

    public static Observable<SFInfoBindStatusModel> getBindStatus() {
        return HnHttpUtils.postRequest("/user/profile/sfBindStatus", new RequestParams(), "/user/profile/sfBindStatus")
                .map(new NetMap(SFInfoBindStatusModel.class));
    }

    public static Observable<SFInfoModel> getSfInfo() {
        return HnHttpUtils.postRequest("/user/profile/indexSF", new RequestParams(), "/user/profile/indexSF")
                .map(new NetMap(SFInfoModel.class));
    }

    /**
     * Sends every filled field of the profile.
     */
    public static Observable<BaseResponseModel> saveSfInfo(SFInfo info) {
        RequestParams params = new RequestParams();
        JsonObject fields = AppInstallUtil.gson.toJsonTree(info).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return HnHttpUtils.postRequest("/user/profile/updateSF", params, "/user/profile/updateSF")
                .map(new NetMap(BaseResponseModel.class));
    }

    /**
     * The quick sign-up of the nearby page: avatar, sex and where the user lives.
     */
    public static Observable<BaseResponseModel> saveUserInfo(String avatar, int sex, String location) {
        RequestParams params = new RequestParams();
        params.put("avatar", avatar);
        params.put("sex", sex);
        params.put("location", location);
        return HnHttpUtils.postRequest("/user/profile/editSF", params, "/user/profile/editSF")
                .map(new NetMap(BaseResponseModel.class));
    }

    /**
     * Uploads a picture and hands on its url.
     */
    public static Observable<String> uploadAvatar(final File file) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                UploadUtil.setCallback(new UploadUtil.UploadCallback() {
                    @Override
                    public void uploadSuccess(String key, Object url, int type) {
                        emitter.onNext(String.valueOf(url));
                        emitter.onComplete();
                    }

                    @Override
                    public void uploadError(int code, String msg) {
                        emitter.tryOnError(new RuntimeException(msg));
                    }

                    @Override
                    public void uploadProgress(int current, int total) {
                    }
                });
                UploadUtil.upload(file, 1, "public");
            }
        });
    }

    public static ArrayList<String> getIncomeOptions() {
        return list("3000以下", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000以上");
    }

    public static ArrayList<String> getEducationOptions() {
        return list("高中及以下", "大专", "本科", "硕士", "博士");
    }

    public static ArrayList<String> getFriendEducationOptions() {
        return list("不限", "高中及以下", "大专", "本科", "硕士", "博士");
    }

    public static ArrayList<String> getFriendAgeOptions() {
        return list("不限", "18-22", "23-26", "27-30", "31-35", "36-40", "40以上");
    }

    public static ArrayList<String> getFriendStarOptions() {
        return list("不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    }

    public static ArrayList<String> getFriendHeightOptions() {
        return list("不限", "150-160", "160-170", "170-180", "180以上");
    }

    public static ArrayList<String> getFriendMarriageOptions() {
        return list("不限", "未婚", "离异", "丧偶");
    }

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
