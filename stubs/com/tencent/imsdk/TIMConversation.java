// Stand-in for the Tencent IM SDK (v4 API) TIMConversation: one C2C or group conversation of the logged-in user, kept in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends as the logged-in user; the receivers' listeners get it in this process. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        // No server is involved: the message is stored and routed only among conversations in this
        // process, while the SDK sends it through the IM server.
        final int code = TIMManager.getInstance().send(this, msg);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (code == 0) {
                    callBack.onSuccess(msg);
                } else {
                    callBack.onError(code, code == TIMManager.ERR_NOT_LOGGED_IN ? "not logged in" : "not a member of the group");
                }
            }
        });
    }

    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callBack) {
        synchronized (TIMManager.class) {
            for (TIMMessage m : messages) {
                m.read = true;
                if (m == lastRead) {
                    break;
                }
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.class) {
            long n = 0;
            for (TIMMessage m : messages) {
                if (!m.read) {
                    n++;
                }
            }
            return n;
        }
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Up to count messages before lastMsg (or the newest ones when lastMsg is null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMManager.class) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }
}
