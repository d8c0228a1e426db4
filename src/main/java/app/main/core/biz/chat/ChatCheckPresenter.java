package app.main.core.biz.chat;

import android.app.Activity;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.CheckChatResultModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

/**
 * Asks the server whether the user may open a private chat with another user. Answers under the
 * tag "checkChat" with the CheckChatResultModel (result_code 0 = may chat).
 */
public class ChatCheckPresenter {

    private RequestCallback callback;

    public ChatCheckPresenter(Activity activity) {
    }

    public void attachView(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * type names the page the chat starts from (1 rent-me, 2 nearby people, 3 user home).
     */
    public void checkChat(String userId, String type) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("type", type);
        HnHttpUtils.postRequest("/user/chat/checkChat", params, "checkChat", new RequestCallbackHandler<CheckChatResultModel>(CheckChatResultModel.class, "checkChat", () -> callback));
    }
}
