// Stand-in for the Tencent IM SDK (v4 API) TIMMessage: a message of elements, as sent or received in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long nextId = 1;

    final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    String msgId;
    long timestamp;
    boolean read;
    TIMConversation conversation;

    public TIMMessage() {
    }

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return msgId;
    }

    /** Seconds since the epoch at which the message was sent. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void getSenderProfile(final TIMValueCallBack<TIMUserProfile> callBack) {
        final TIMUserProfile profile = TIMFriendshipManager.getInstance().profileOf(sender);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(profile);
            }
        });
    }

    static synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The copy that lands in another user's conversation. */
    TIMMessage copyFor(TIMConversation conv) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.sender = sender;
        copy.msgId = msgId;
        copy.timestamp = timestamp;
        copy.conversation = conv;
        return copy;
    }
}
