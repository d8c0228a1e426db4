/*
 * onCreateView reads the peer id and nickname and builds a small adapter over plain strings. It
 * then opens the C2C conversation with that peer, loads up to 20 local messages and registers as a
 * message listener with TIMManager. Messages from history, from a successful send and from new
 * arrivals all go through addRow, which turns each text element into a "sender：text" row and
 * scrolls to the end. The listener is removed in onDestroyView. Of the six arguments newInstance
 * stores, only user_id and nickname are read here.
 */
package com.peltabex.livelibrary.widget.dialog.privateLetter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseDialogFragment;
import com.peltabex.livelibrary.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.permission.ToastUtil;

/**
 * A private chat with one user over the live room: the last messages of the IM conversation with
 * that user, new ones as they arrive, and a line to send text.
 */
public class HnPrivateLetterDetailDialog extends BaseDialogFragment implements TIMMessageListener {
    /**
     * The peer's IM id. It keys the conversation and filters the messages handled in
     * onNewMessages.
     */
    public String userId;
    public String nickname;
    /**
     * Set in onCreateView, which therefore has to run before send is called.
     */
    public TIMConversation conversation;
    /**
     * One string per text element, not per message. Messages with no text elements add nothing.
     */
    public final List<String> rows = new ArrayList<>();
    public RecyclerView list;
    public EditText input;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static HnPrivateLetterDetailDialog newInstance(String userId, String nickname, String avatar, String sex, String unread, String chatRoomId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("nickname", nickname);
        args.putString("avatar", avatar);
        args.putString("sex", sex);
        args.putString("unread", unread);
        args.putString("chat_room_id", chatRoomId);
        HnPrivateLetterDetailDialog dialog = new HnPrivateLetterDetailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Expects the arguments that newInstance sets. A dialog made without them has null
        // arguments here.
        userId = getArguments().getString("user_id");
        nickname = getArguments().getString("nickname");
        View view = inflater.inflate(R.layout.dialog_private_letter_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(nickname);
        list = view.findViewById(R.id.recyclerView);
        input = view.findViewById(R.id.mEtContent);
        view.findViewById(R.id.mTvSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Each row inflates live_item_chat_message and fills only tv_content with the row string.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_chat_message, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        // Loads up to 20 stored messages of this conversation. The list is reversed before it is
        // added, so rows get the messages in the opposite order to the SDK's list. A load error is
        // ignored and leaves the chat empty.
        conversation.getLocalMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                List<TIMMessage> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                for (TIMMessage m : ordered) {
                    addRow(m);
                }
            }
        });
        // The listener is global, so every incoming message in the app reaches onNewMessages while
        // this view exists.
        TIMManager.getInstance().addMessageListener(this);
        return view;
    }

    /**
     * Example: a peer message with the text "hi" adds "nickname：hi", and one's own message adds
     * "我：hi". A message with two text elements adds two rows. Without an adapter, rows still grow
     * but nothing is redrawn. Math.max keeps the scroll target at 0 when rows is empty.
     */
    public void addRow(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                rows.add((message.isSelf() ? "我" : nickname) + "：" + ((TIMTextElem) elem).getText());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            list.scrollToPosition(Math.max(0, rows.size() - 1));
        }
    }

    public void send() {
        // Input is trimmed, so whitespace-only text counts as empty and is not sent.
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showBottomToast("请输入内容");
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // The input box is cleared only on success, so after a failure the text stays for another
        // try.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showBottomToast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                input.setText("");
                addRow(sent);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage m : messages) {
            if (m.getConversation() != null && m.getConversation().getType() == TIMConversationType.C2C && userId.equals(m.getConversation().getPeer())) {
                addRow(m);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView, so a recreated view does not register a
        // second listener.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }
}
