/*
 * Sends the post-related requests through one private request helper. That helper tells the
 * callback a request is starting, then posts with a RequestCallbackHandler built from the tag, the
 * result object and the model class. Detail, report and the message list pass null as the result,
 * while view count, like and delete pass the row position, so each answer can be matched to its
 * list row.
 */
package app.main.base.feature.module.api;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.DynamicDetailModel;
import com.lanlalor.xiubo.model.InteractiveMsgModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * The requests about posts (dynamics): detail, view count, like, delete, report, and the comment
 * messages about one's posts. Answers under the tags "getDynamicDetail", "addViewCount",
 * "likeDynamic", "deleteDynamic", "reportUser" and "/video/msg/index"; the row-bound requests hand
 * back the position they were given as the result object.
 */
public class DynamicPresenter {

    /**
     * Set through setCallback; while it is null, no requesting call is made.
     */
    private RequestCallback callback;

    public DynamicPresenter(BaseActivity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void getMessageList(int page, int type) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Asks for 20 messages per page; the tag used is the path itself.
        params.put("pagesize", 20);
        params.put("type", type);
        request("/video/msg/index", params, "/video/msg/index", null, InteractiveMsgModel.class);
    }

    public void getDynamicDetail(String id, String msgId) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // msg_id is sent only for a non-null msgId; an empty string is still sent.
        if (msgId != null) {
            params.put("msg_id", msgId);
        }
        request("/video/dynamic/detail", params, "getDynamicDetail", null, DynamicDetailModel.class);
    }

    public void addViewCount(String id, int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The position is boxed to an Integer and comes back as the result object.
        request("/video/dynamic/addView", params, "addViewCount", position, BaseResponseModel.class);
    }

    public void likeDynamic(String id, int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        request("/video/dynamic/like", params, "likeDynamic", position, BaseResponseModel.class);
    }

    public void deleteDynamic(String id, int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        request("/video/dynamic/delete", params, "deleteDynamic", position, BaseResponseModel.class);
    }

    public void reportUser(String userId, String content) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("content", content);
        request("/live/report/user", params, "reportUser", null, BaseResponseModel.class);
    }

    /** result null hands the parsed model to requestSuccess. */
    private <T extends BaseResponseModel> void request(String path, RequestParams params, final String tag, final Object result, Class<T> clazz) {
        if (callback != null) {
            callback.requesting();
        }
        // The callback is passed as a lambda that reads the field when called, so a callback set
        // or changed after the request was sent is the one the handler reaches.
        HnHttpUtils.postRequest(path, params, tag, new RequestCallbackHandler<T>(null, clazz, tag, result, () -> callback));
    }
}
