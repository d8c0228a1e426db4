package app.live.core.control.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.LogUtil;

/**
 * The room's message dispatcher for pushes from the IM group and the websocket ({type, msg,
 * data}). Chat-like pushes (chat, joins, gifts, guards, moderation notices, system text) become
 * rows of the chat list it keeps (the newest MAX_ROWS); every push then goes to the listener by
 * type. kill_live and user_kill_online go to EventBus like the anchor's room.
 */
public class LiveSocketHandler {
    public static final int MAX_ROWS = 200;
    public static final List<String> CHAT_TYPES = Arrays.asList("send_room_chat", "send_barrage", "join", "send_gift",
            "send_guard", "send_like", "system", "kick", "prohibit_talk");

    public interface Listener {
        /**
         * A row was added to getMessages().
         */
        void onChatAdded(HnReceiveSocketBean bean);

        /**
         * Every push, after any chat row is added.
         */
        void onRoomMessage(String type, HnReceiveSocketBean bean);
    }

    public final Gson gson = new Gson();
    public final List<HnReceiveSocketBean> messages = new ArrayList<>();
    public Listener listener;

    public LiveSocketHandler(Listener listener) {
        this.listener = listener;
    }

    public List<HnReceiveSocketBean> getMessages() {
        return messages;
    }

    /**
     * Parses a push; bad JSON or a push without type is dropped.
     */
    public void handleJson(String json) {
        HnReceiveSocketBean bean;
        try {
            bean = gson.fromJson(json, HnReceiveSocketBean.class);
        } catch (Exception e) {
            LogUtil.debug("room push dropped: " + json);
            return;
        }
        if (bean == null || TextUtils.isEmpty(bean.getType())) {
            return;
        }
        if ("kill_live".equals(bean.getType())) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Live_Forbidden, bean.getMsg()));
            return;
        }
        if ("user_kill_online".equals(bean.getType())) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Leave_Live_Room, null));
            return;
        }
        handleMessage(bean);
    }

    public void handleMessage(HnReceiveSocketBean bean) {
        if (bean == null) {
            return;
        }
        if (CHAT_TYPES.contains(bean.getType())) {
            messages.add(bean);
            if (messages.size() > MAX_ROWS) {
                messages.remove(0);
            }
            if (listener != null) {
                listener.onChatAdded(bean);
            }
        }
        if (listener != null) {
            listener.onRoomMessage(bean.getType(), bean);
        }
    }

    /**
     * Empties the chat list, e.g. when the room changes.
     */
    public void reset() {
        messages.clear();
    }
}
