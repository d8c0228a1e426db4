package app.client.core.module.message.api;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.InteractiveMsgModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Pages through the message lists of the notification screens (type 1 likes, 2 comments,
 * 4 rewards). Answers under the path "/video/msg/index" with an InteractiveMsgModel.
 */
public class MessageListPresenter {

    public static final String LIST = "/video/msg/index";

    private RequestCallback callback;

    public MessageListPresenter(BaseActivity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestMessages(int page, int type) {
        loadMessages(page, type, 0);
    }

    /** videoType 0 leaves the list unfiltered by the kind of video. */
    public void loadMessages(int page, int type, int videoType) {
        if (callback != null) {
            callback.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("type", type);
        if (videoType != 0) {
            params.put("video_type", videoType);
        }
        HnHttpUtils.postRequest(LIST, params, LIST, new RequestCallbackHandler<InteractiveMsgModel>(InteractiveMsgModel.class, LIST, () -> callback));
    }
}
