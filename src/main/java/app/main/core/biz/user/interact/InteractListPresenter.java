package app.main.core.biz.user.interact;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.InteractiveMessageModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Pages through the interaction list of one type (1 the users I like, 2 mutual, 3 who like me).
 * Answers under the path "/user/profile/interactList" with an InteractiveMessageModel.
 */
public class InteractListPresenter {

    public static final String LIST = "/user/profile/interactList";

    private RequestCallback callback;

    public InteractListPresenter(BaseActivity activity) {
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void getInteractList(int page, int type) {
        if (callback != null) {
            callback.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("type", type);
        HnHttpUtils.postRequest(LIST, params, LIST, new RequestCallbackHandler<InteractiveMessageModel>(InteractiveMessageModel.class, LIST, () -> callback));
    }
}
