package app.util;

import android.content.Context;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;

/**
 * Reports that a video was watched. The answer goes to the callback set last (set right after
 * the request and cleared by the callback when done).
 */
public class ApiRequestHelper {

    public interface ApiCallback {
        void onSuccess(String response);

        void onError(int code, String msg);
    }

    public static ApiCallback callback;

    public static void setCallback(ApiCallback apiCallback) {
        callback = apiCallback;
    }

    public static void clear() {
        callback = null;
    }

    /**
     * isVip is "2" for a paid video, "1" for a free one.
     */
    public static void requestWatch(Context context, String categoryId, String videoId, String isVip) {
        RequestParams params = new RequestParams();
        params.put("id", videoId);
        params.put("category_id", categoryId);
        params.put("is_vip", isVip);
        HnHttpUtils.postRequest("/microvideo/video/addNum", params, "/microvideo/video/addNum",
                new HnResponseHandler<BaseResponseModel>(context, BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        if (callback != null) {
                            callback.onSuccess(response);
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
