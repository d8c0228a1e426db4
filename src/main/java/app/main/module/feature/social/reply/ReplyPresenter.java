package app.main.module.feature.social.reply;

import android.app.Activity;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.ReplyListModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * The comments under a post: list them, add one (or answer one), like one. Answers under the tags
 * "getReplyList" (the ReplyListModel), "addReply" and "likeReply" (the row position it was given).
 */
public class ReplyPresenter {

    private RequestCallback callback;

    public ReplyPresenter(Activity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void getReplyList(String dynamicId, int page) {
        RequestParams params = new RequestParams();
        params.put("id", dynamicId);
        params.put("page", page);
        params.put("pagesize", 20);
        request("/video/dynamic/replyList", params, "getReplyList", null, ReplyListModel.class);
    }

    /**
     * replyUserId and replyId name the comment being answered; both empty for a plain comment.
     */
    public void addReply(String dynamicId, String content, String replyUserId, String replyId) {
        RequestParams params = new RequestParams();
        params.put("id", dynamicId);
        params.put("content", content);
        params.put("reply_user_id", replyUserId);
        params.put("comment_id", replyId);
        request("/video/dynamic/reply", params, "addReply", null, BaseResponseModel.class);
    }

    public void likeReply(String replyId, int position) {
        RequestParams params = new RequestParams();
        params.put("reply_id", replyId);
        request("/video/dynamic/likeReply", params, "likeReply", position, BaseResponseModel.class);
    }

    /** result null hands the parsed model to requestSuccess. */
    private <T extends BaseResponseModel> void request(String path, RequestParams params, final String tag, final Object result, Class<T> clazz) {
        if (callback != null) {
            callback.requesting();
        }
        HnHttpUtils.postRequest(path, params, tag, new RequestCallbackHandler<T>(null, clazz, tag, result, () -> callback));
    }
}
