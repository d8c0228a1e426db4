// Stand-in for the Tencent IM SDK (v4 API) TIMManager: log-in, conversations and message delivery between the users of this one process (no IM server).
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();
    private static Handler handler;

    /** Every user's conversations, keyed by user then by type and peer. */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    /** Group members by group id. */
    final Map<String, Set<String>> groups = new HashMap<>();
    /** Messages that arrived for a user who was not logged in; handed to the listeners at log-in. */
    private final Map<String, List<TIMMessage>> offline = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        synchronized (TIMManager.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(r);
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        final List<TIMMessage> pending;
        synchronized (TIMManager.class) {
            // userSig is never checked and any identifier logs in successfully, whereas the SDK
            // verifies the signature with the IM server and reports an error when it is invalid.
            loginUser = identifier;
            TIMFriendshipManager.getInstance().profileOf(identifier);
            pending = offline.remove(identifier);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
                if (pending != null && !pending.isEmpty()) {
                    dispatch(pending);
                }
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        synchronized (TIMManager.class) {
            loginUser = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? TIM_STATUS_LOGINED : TIM_STATUS_LOGOUT;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversation with peer, created when new. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (TIMManager.class) {
            return conversationOf(loginUser == null ? "" : loginUser, type, peer);
        }
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (TIMManager.class) {
            Map<String, TIMConversation> map = conversations.get(loginUser == null ? "" : loginUser);
            return map != null && map.remove(type + "/" + peer) != null;
        }
    }

    public List<TIMConversation> getConversationList() {
        synchronized (TIMManager.class) {
            Map<String, TIMConversation> map = conversations.get(loginUser == null ? "" : loginUser);
            return map == null ? new ArrayList<TIMConversation>() : new ArrayList<>(map.values());
        }
    }

    /**
     * Not in the SDK: what the IM server does when someone outside this process (for example the
     * app's backend, as "admin") sends a message. It reaches peer's inbox (C2C) or every member of
     * the group peer, as if sent by sender.
     */
    public void deliverMessage(TIMConversationType type, String sender, String peer, TIMMessage msg) {
        List<TIMMessage> now;
        synchronized (TIMManager.class) {
            stamp(msg, sender);
            now = route(type, sender, peer, msg, true);
        }
        dispatchLater(now);
    }

    int send(TIMConversation conv, TIMMessage msg) {
        List<TIMMessage> now;
        synchronized (TIMManager.class) {
            if (loginUser == null || !loginUser.equals(conv.owner)) {
                return ERR_NOT_LOGGED_IN;
            }
            if (conv.type == TIMConversationType.Group) {
                Set<String> members = groups.get(conv.peer);
                if (members == null || !members.contains(loginUser)) {
                    return ERR_NOT_GROUP_MEMBER;
                }
            }
            stamp(msg, loginUser);
            msg.conversation = conv;
            msg.read = true;
            conv.messages.add(msg);
            now = route(conv.type, loginUser, conv.peer, msg, false);
        }
        dispatchLater(now);
        return 0;
    }

    private static void stamp(TIMMessage msg, String sender) {
        msg.sender = sender == null ? "" : sender;
        msg.msgId = TIMMessage.newId();
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** Stores a copy for each receiver; returns the copies for the logged-in user. */
    private List<TIMMessage> route(TIMConversationType type, String sender, String peer, TIMMessage msg, boolean toSender) {
        Set<String> receivers = new LinkedHashSet<>();
        if (type == TIMConversationType.Group) {
            Set<String> members = groups.get(peer);
            if (members != null) {
                receivers.addAll(members);
            }
        } else {
            receivers.add(peer);
        }
        if (!toSender) {
            receivers.remove(sender);
        }
        List<TIMMessage> now = new ArrayList<>();
        for (String receiver : receivers) {
            String convPeer = type == TIMConversationType.Group ? peer : sender;
            TIMConversation conv = conversationOf(receiver, type, convPeer);
            TIMMessage copy = msg.copyFor(conv);
            conv.messages.add(copy);
            if (receiver.equals(loginUser)) {
                now.add(copy);
            } else {
                List<TIMMessage> queue = offline.get(receiver);
                if (queue == null) {
                    queue = new ArrayList<>();
                    offline.put(receiver, queue);
                }
                queue.add(copy);
            }
        }
        return now;
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        String key = type + "/" + peer;
        TIMConversation conv = map.get(key);
        if (conv == null) {
            conv = new TIMConversation(user, type, peer);
            map.put(key, conv);
        }
        return conv;
    }

    private void dispatchLater(final List<TIMMessage> msgs) {
        if (msgs.isEmpty()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                dispatch(msgs);
            }
        });
    }

    private void dispatch(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(new ArrayList<>(msgs))) {
                break;
            }
        }
    }
}
