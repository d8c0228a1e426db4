/*
 * Opens the one-to-one IM conversation with the user id from the intent and shows its text
 * messages as plain rows in a ListView. The messages list holds TIMMessage objects oldest first,
 * and showRows rebuilds the display rows from it each time. Local history comes 20 messages at a
 * time through loadMessages, paging back from oldest on each pull; messages the user sends and new
 * ones from this peer go on the end. LiveMicBiz fetches the peer's profile and follows them,
 * reporting through requestSuccess and requestFail by a type string.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.lqr.emoji.EmotionLayout;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.event.HnFollowEvent;
import com.peltabex.livelibrary.ui.gift.GiftDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import net.elrarix.RequestCallback;

import app.live.connect.LiveMicBiz;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Private chat with one user (from the user card or a chat video): the IM conversation with that
 * user, older messages on pull, text with emoji, a gift, and a bar to follow them.
 */
@Route(path = "/app/HnPrivateChatActivity")
public class HnPrivateChatActivity extends BaseActivity implements TIMMessageListener, RequestCallback {
    public TextView ivAddFollow;
    public RelativeLayout mRlFollow;
    public ListView mPrivateChatListview;
    public PtrClassicFrameLayout mSwiperefresh;
    public LinearLayout mOutcontainer;
    public EditText mPrivateChatInput;
    public ImageView privateChatEmoj;
    public ImageView mIvGift;
    public TextView mPrivateChatSend;
    public LinearLayout mContainer;
    public RelativeLayout mGiftContainer;
    public RelativeLayout mBottomCon;
    public LinearLayout llRoot;
    public LinearLayout llInput;
    public HnLoadingLayout mHnLoadingLayout;

    public String userId;
    public String nickname;
    public String chatRoomId;
    public TIMConversation conversation;
    /** Oldest message shown; a pull loads the ones before it. */
    public TIMMessage oldest;
    /**
     * Kept oldest first: loadMessages prepends, while send and onNewMessages append.
     */
    public final List<TIMMessage> messages = new ArrayList<>();
    /**
     * Display strings that back the adapter, rebuilt from messages by showRows.
     */
    public final List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    /**
     * Sends the profile and follow requests; the results come back to this activity as its
     * RequestCallback.
     */
    public LiveMicBiz presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_private_chat;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(HnLiveConstants.Intent.DATA);
        nickname = getIntent().getStringExtra(HnLiveConstants.Intent.Name);
        chatRoomId = getIntent().getStringExtra(HnLiveConstants.Intent.ChatRoomId);
        setImmersionTitle(nickname, true);
        // The follow bar stays hidden until the profile says the user is not followed; the emoji
        // and gift panels start closed.
        mRlFollow.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);
        mGiftContainer.setVisibility(View.GONE);
        EmotionLayout emotionLayout = new EmotionLayout(this);
        // The emoji panel inserts into the chat input.
        emotionLayout.attachEditText(mPrivateChatInput);
        mContainer.addView(emotionLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        mPrivateChatListview.setAdapter(adapter);
        mSwiperefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMessages();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Only pull-down refresh is used; loading more at the bottom is turned off.
                return false;
            }
        });
        presenter = new LiveMicBiz(this);
        presenter.setListener(this);
        // The C2C conversation is keyed by the peer's user id.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        // The listener is registered on the TIMManager singleton, so onDestroy removes it.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public void getInitData() {
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        loadMessages();
        presenter.getUserInfoDetail(userId, userId);
    }

    /**
     * Loads the 20 messages before the oldest one shown (the latest 20 at first).
     */
    public void loadMessages() {
        conversation.getLocalMessage(20, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // On error the refresh spinner and loading view still finish, so the page does not
                // stay in the loading state.
                mSwiperefresh.refreshComplete();
                mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
            }

            @Override
            public void onSuccess(List<TIMMessage> older) {
                // Newest first: each one goes in front of what is shown.
                boolean first = oldest == null;
                for (TIMMessage m : older) {
                    // If the list comes as [C, B, A], newest first, prepending each in turn gives
                    // messages [A, B, C, …] and leaves oldest as A.
                    messages.add(0, m);
                    oldest = m;
                }
                showRows(first);
                mSwiperefresh.refreshComplete();
                mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
            }
        });
    }

    public void showRows(boolean toBottom) {
        rows.clear();
        for (TIMMessage m : messages) {
            // Elements that are not text produce no row, so one message can give zero rows or
            // several.
            for (int i = 0; i < m.getElementCount(); i++) {
                TIMElem elem = m.getElement(i);
                if (elem instanceof TIMTextElem) {
                    rows.add((m.isSelf() ? "我" : nickname) + "：" + ((TIMTextElem) elem).getText());
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (toBottom) {
            // Jumps to the last row; Math.max guards the empty list, where size - 1 would be -1.
            mPrivateChatListview.setSelection(Math.max(0, rows.size() - 1));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_follow:
                // Stays disabled until the follow request answers in requestSuccess or
                // requestFail.
                ivAddFollow.setEnabled(false);
                presenter.followUser(false, userId, userId);
                break;
            case R.id.et_pri:
                // Tapping the input closes both the emoji and gift panels.
                mContainer.setVisibility(View.GONE);
                mGiftContainer.setVisibility(View.GONE);
                break;
            case R.id.private_chat_emoj:
                mContainer.setVisibility(mContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_gift:
                // The gift dialog gets the cached coin balance of the logged-in user and the
                // peer's id.
                GiftDialog.newInstance(UserManager.getInstance().getUser().getUser_coin(), userId, "3")
                        .show(getSupportFragmentManager(), "gift");
                break;
            case R.id.private_chat_send:
                send();
                break;
        }
    }

    public void send() {
        String text = mPrivateChatInput.getText().toString().trim();
        // Text that is empty after trimming is not sent.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showBottomToast("请输入内容");
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showBottomToast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // The input is cleared only after the send succeeds, so the text of a failed
                // message stays for another try.
                mPrivateChatInput.setText("");
                // The sent message is appended here; onNewMessages skips the user's own messages,
                // so it is not shown twice.
                messages.add(sent);
                showRows(true);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        boolean added = false;
        for (TIMMessage m : list) {
            // Keeps only incoming C2C messages from this peer; messages for other conversations
            // are left alone.
            if (!m.isSelf() && m.getConversation() != null && m.getConversation().getType() == TIMConversationType.C2C
                    && userId.equals(m.getConversation().getPeer())) {
                messages.add(m);
                added = true;
            }
        }
        if (added) {
            showRows(true);
        }
        // Returning false lets any other listeners registered with TIMManager receive the same
        // messages.
        return false;
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String type, String msg, Object data) {
        // Results that arrive while the page is closing are dropped.
        if (isFinishing())
            return;
        if ("user_info_detail".equals(type)) {
            HnUserInfoDetailModel model = (HnUserInfoDetailModel) data;
            if (model != null && model.getD() != null) {
                // The follow bar appears only when is_follow is exactly "N".
                mRlFollow.setVisibility("N".equals(model.getD().getIs_follow()) ? View.VISIBLE : View.GONE);
            }
        } else if ("follow".equals(type)) {
            ivAddFollow.setEnabled(true);
            mRlFollow.setVisibility(View.GONE);
            ToastUtil.showBottomToast(getString(R.string.live_follow_success));
            // Posts an HnFollowEvent for this user with true, for other EventBus subscribers.
            EventBus.getDefault().post(new HnFollowEvent(userId, true));
        }
    }

    @Override
    public void requestFail(String type, int code, String msg) {
        // Only follow failures are handled; a failed profile load leaves the bar hidden.
        if ("follow".equals(type) && ivAddFollow != null) {
            ivAddFollow.setEnabled(true);
            ToastUtil.showBottomToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addMessageListener in onCreateNew so this activity no longer receives
        // messages once it is destroyed.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }
}
