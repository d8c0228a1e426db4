package app.main.core.presenter.interaction;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsgModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Asks once for the unread notices (video messages and system messages) so the message tab's
 * badge shows them from the start. Answers under the path "/user/chat/unreadNum".
 */
public class InteractionListPresenter {

    public static final String UNREAD_NUM = "/user/chat/unreadNum";

    private RequestCallback callback;

    public InteractionListPresenter(BaseActivity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void requestData() {
        HnHttpUtils.postRequest(UNREAD_NUM, null, UNREAD_NUM, new RequestCallbackHandler<SysteamUnreadMsgModel>(SysteamUnreadMsgModel.class, UNREAD_NUM, () -> callback));
    }
}
