package app.live.core.biz.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.HashMap;
import java.util.Map;

import app.live.core.control.message.LiveSocketHandler;
import app.permission.LogUtil;

/**
 * What the anchor's and the viewer's rooms share: hiding a panel with the soft keyboard, and
 * sending a room message ({type, msg, data} as text) to the room's IM group.
 */
public class BaseLiveRoomHelper {

    /**
     * Hides the view and the soft keyboard it may hold.
     */
    public void hideView(View view, Context context) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sends json as a text message to the group groupId; the other members receive it, the sender
     * shows its own copy. The callback hears the IM result (null for none).
     */
    public void sendGroupMessage(String groupId, String json, TIMValueCallBack<TIMMessage> callBack) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(json);
        message.addElement(elem);
        conversation.sendMessage(message, callBack != null ? callBack : new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.debug("room message not sent: " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    /**
     * Sends content as the user's "send_room_chat" to the group groupId (when there is one) and
     * shows it at once through socketHandler.
     */
    public void sendRoomChat(String groupId, String content, LiveSocketHandler socketHandler) {
        HnLoginBean me = UserManager.getInstance().getUser();
        Map<String, Object> user = new HashMap<>();
        user.put("user_id", me.getUser_id());
        user.put("user_nickname", me.getUser_nickname());
        user.put("user_avatar", me.getUser_avatar());
        user.put("user_level", me.getUser_level());
        Map<String, Object> data = new HashMap<>();
        data.put("user", user);
        data.put("content", content);
        Map<String, Object> message = new HashMap<>();
        message.put("type", "send_room_chat");
        message.put("msg", content);
        message.put("data", data);
        String json = new Gson().toJson(message);
        if (!TextUtils.isEmpty(groupId)) {
            sendGroupMessage(groupId, json, null);
        }
        socketHandler.handleJson(json);
    }
}
