package app.main.core.presenter;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.HnSignStateModel;
import com.peltabex.livelibrary.model.MineUnreadModel;

import net.elrarix.RequestCallback;

/**
 * The mine tab's unread counts. loadUnread() answers under the path as tag with a
 * MineUnreadModel; loadUnread(type) asks the same path for the sign-in state and answers under
 * the tag "SignStatue" with an HnSignStateModel.
 */
public class MsgPresenter {

    public static final String UNREAD = "/user/app/unreadMsg";
    public static final String SIGN_STATE = "SignStatue";

    private final BaseActivity activity;
    private RequestCallback view;

    public MsgPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void attachView(RequestCallback view) {
        this.view = view;
    }

    public void loadUnread() {
        HnHttpUtils.postRequest(UNREAD, null, UNREAD, new HnResponseHandler<MineUnreadModel>(MineUnreadModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (null != view) {
                    view.requestSuccess(UNREAD, response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (null != view) {
                    view.requestFail(UNREAD, code, msg);
                }
            }
        });
    }

    public void loadUnread(String type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HnHttpUtils.postRequest(UNREAD, params, SIGN_STATE, new HnResponseHandler<HnSignStateModel>(HnSignStateModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (null != view) {
                    view.requestSuccess(SIGN_STATE, response, model);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (null != view) {
                    view.requestFail(SIGN_STATE, code, msg);
                }
            }
        });
    }
}
