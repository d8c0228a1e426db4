// Stand-in for the Tencent IM UI kit SessionManager: the logged-in user's C2C sessions and the unread count its watchers show; call signals go on to VideoCommuBiz.
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.liteav.trtc.biz.VideoCommuBiz;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager implements TIMMessageListener {
    private static SessionManager instance;
    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int unReadNum);
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            TIMManager.getInstance().addMessageListener(instance);
        }
        return instance;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public void loadC2CSession(IUIKitCallBack callBack) {
        SessionProvider provider = new SessionProvider();
        for (TIMConversation conv : TIMManager.getInstance().getConversationList()) {
            if (conv.getType() != TIMConversationType.C2C) {
                continue;
            }
            SessionInfo info = new SessionInfo();
            info.setPeer(conv.getPeer());
            info.setUnRead((int) conv.getUnreadMessageNum());
            TIMMessage last = conv.getLastMsg();
            if (last != null) {
                info.setLastMessage(describe(last));
                info.setLastMessageTime(last.timestamp());
            }
            provider.getDataSource().add(info);
        }
        if (callBack != null) {
            callBack.onSuccess(provider);
        }
    }

    /** Counts the unread C2C messages, tells the watchers and hands the count to callBack. */
    public int getAllUnreadTotal(IUIKitCallBack callBack) {
        int total = 0;
        for (TIMConversation conv : TIMManager.getInstance().getConversationList()) {
            if (conv.getType() == TIMConversationType.C2C) {
                total += conv.getUnreadMessageNum();
            }
        }
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
        if (callBack != null) {
            callBack.onSuccess(total);
        }
        return total;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        VideoCommuBiz.dispatchIncoming(msgs);
        getAllUnreadTotal(null);
        return false;
    }

    static String describe(TIMMessage msg) {
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        if (elem instanceof TIMCustomElem) {
            return ((TIMCustomElem) elem).getDesc();
        }
        return "";
    }
}
