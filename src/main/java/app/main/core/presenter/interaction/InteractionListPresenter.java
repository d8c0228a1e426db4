package app.main.core.presenter.interaction;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsgModel;

import net.elrarix.RequestCallback;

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
        HnHttpUtils.postRequest(UNREAD_NUM, null, UNREAD_NUM, new HnResponseHandler<SysteamUnreadMsgModel>(SysteamUnreadMsgModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (callback != null) {
                    callback.requestSuccess(UNREAD_NUM, response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (callback != null) {
                    callback.requestFail(UNREAD_NUM, code, msg);
                }
            }
        });
    }
}
