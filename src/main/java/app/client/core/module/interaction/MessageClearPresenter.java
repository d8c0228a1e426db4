/*
 * Posts one request that marks a kind of interaction message read, optionally narrowed to one kind
 * of video, with the path as both request tag and result key.
 */
package app.client.core.module.interaction;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Marks one kind of message (type 1 likes, 2 comments, 4 rewards) read. Answers under the path
 * "/video/msg/clear".
 */
public class MessageClearPresenter {

    public static final String CLEAR = "/video/msg/clear";

    private RequestCallback callback;

    /**
     * The activity is not kept; results go only to the callback.
     */
    public MessageClearPresenter(BaseActivity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void clearMessages(int type) {
        clearMessages(type, 0);
    }

    /** videoType 0 clears every kind of video. */
    public void clearMessages(int type, int videoType) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        if (videoType != 0) {
            params.put("video_type", videoType);
        }
        // The lambda reads callback when the answer arrives, so a callback set after this call
        // still gets it; no requesting() is sent first.
        HnHttpUtils.postRequest(CLEAR, params, CLEAR, new RequestCallbackHandler<BaseResponseModel>(BaseResponseModel.class, CLEAR, () -> callback));
    }
}
