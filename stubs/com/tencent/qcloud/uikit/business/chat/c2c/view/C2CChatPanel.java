// Stand-in for the Tencent IM UI kit C2CChatPanel: a one-to-one chat (title bar, message list, input bar) over the IM conversation with one peer.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.model.AddrBean;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPanel extends RelativeLayout implements TIMMessageListener, ChatBottomInputGroup.MessageHandler {
    public PageTitleBar mTitleBar;
    public ChatBottomInputGroup mInputGroup;
    public RecyclerView mChatList;
    private final List<TIMMessage> messages = new ArrayList<>();
    private TIMConversation conversation;
    private String chatId;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C2CChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleBar = new PageTitleBar(context);
        mTitleBar.setId(generateViewId());
        LayoutParams top = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.getPxByDp(48));
        top.addRule(ALIGN_PARENT_TOP);
        addView(mTitleBar, top);

        mInputGroup = new ChatBottomInputGroup(context);
        mInputGroup.setId(generateViewId());
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(mInputGroup, bottom);

        mChatList = new RecyclerView(context);
        mChatList.setLayoutManager(new LinearLayoutManager(context));
        mChatList.setAdapter(new MessageAdapter());
        LayoutParams middle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        middle.addRule(BELOW, mTitleBar.getId());
        middle.addRule(ABOVE, mInputGroup.getId());
        addView(mChatList, middle);
    }

    public void initDefault() {
        mInputGroup.setMessageHandler(this);
    }

    public PageTitleBar getTitleBar() {
        return mTitleBar;
    }

    /** Opens the conversation with chatId: shows its messages, marks them read and follows new ones. */
    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(chatId);
        mTitleBar.setTitle(profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : chatId);
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
        conversation.getLocalMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                messages.clear();
                messages.addAll(list);
                Collections.reverse(messages);
                refresh();
            }
        });
        C2CChatManager.getInstance().setCurrentChat(this);
    }

    @Override
    public void sendMessage(final TIMMessage msg) {
        if (conversation == null) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                messages.add(sent);
                refresh();
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean mine = false;
        for (TIMMessage msg : msgs) {
            if (msg.getConversation() != null && msg.getConversation().getType() == TIMConversationType.C2C
                    && msg.getConversation().getPeer().equals(chatId)) {
                messages.add(msg);
                mine = true;
            }
        }
        if (mine) {
            refresh();
        }
        return false;
    }

    private void refresh() {
        if (conversation != null && !messages.isEmpty()) {
            conversation.setReadMessage(messages.get(messages.size() - 1), null);
            SessionManager.getInstance().getAllUnreadTotal(null);
        }
        mChatList.getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            mChatList.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        C2CChatManager.getInstance().destroyC2CChat();
    }

    private static String textOf(TIMMessage msg) {
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            if ("[位置]".equals(custom.getDesc())) {
                try {
                    AddrBean addr = new Gson().fromJson(new String(custom.getData()), AddrBean.class);
                    return "[位置] " + addr.title + " " + addr.address;
                } catch (RuntimeException e) {
                    return custom.getDesc();
                }
            }
            return custom.getDesc();
        }
        return "";
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = UIUtils.getPxByDp(8);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TIMMessage msg = messages.get(position);
            TextView view = (TextView) holder.itemView;
            view.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            view.setText(textOf(msg));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
