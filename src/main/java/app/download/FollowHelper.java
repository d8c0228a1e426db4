/*
 * Sends follow and unfollow requests by user id and hands the parsed BaseResponseModel, or the
 * error code and message, to a FollowCallback, with the request path as the tag so one callback
 * can serve both.
 */
package app.download;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;

/**
 * Follows and unfollows a user on the app's server.
 */
public class FollowHelper {

    public interface FollowCallback {
        void onSuccess(String tag, Object data, String msg);

        void onError(String tag, int code, String msg);
    }

    /**
     * replay names where the follow was made (the room's anchor or the page's user); may be null.
     */
    public static void follow(String userId, String replay, FollowCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        if (replay != null) {
            params.put("replay", replay);
        }
        request("/user/follow/add", params, callback);
    }

    public static void unfollow(String userId, FollowCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        request("/user/follow/cancel", params, callback);
    }

    /**
     * The path is used both as the request tag and as the tag handed back; with a null callback
     * the request still goes out and its result is dropped.
     */
    private static void request(final String path, RequestParams params, final FollowCallback callback) {
        HnHttpUtils.postRequest(path, params, path, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (callback != null) {
                    // model is the answer the handler parsed into BaseResponseModel; its getM()
                    // text goes along as the message.
                    callback.onSuccess(path, model, model.getM());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.onError(path, code, msg);
                }
            }
        });
    }
}
