// Stand-in for the Tencent IM UI kit C2CChatManager: tracks the open C2C chat so closing the screen stops its updates.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();
    private TIMMessageListener currentChat;

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentChat(TIMMessageListener chat) {
        destroyC2CChat();
        currentChat = chat;
        TIMManager.getInstance().addMessageListener(chat);
    }

    public void destroyC2CChat() {
        if (currentChat != null) {
            TIMManager.getInstance().removeMessageListener(currentChat);
            currentChat = null;
        }
    }
}
