/*
 * A RecyclerView adapter over the message list held by the LiveSocketHandler. It keeps no copy, so
 * the count, types and bound data are read from socketHandler.getMessages() on each call, and
 * changes to that list need matching notify calls to show. getItemViewType maps a message's type
 * string to a holder kind, and every holder inflates the same row layout. onBindViewHolder writes
 * the row text, then hands the bean to the holder's bind. When a listener was given, rows whose
 * data carry a user open that user on tap.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.adapter.holder.HnBaseHolder;
import com.peltabex.livelibrary.adapter.holder.HnDanmuHolder;
import com.peltabex.livelibrary.adapter.holder.HnMessageHolder;
import com.peltabex.livelibrary.adapter.holder.HnPriseHolder;
import com.peltabex.livelibrary.adapter.holder.HnSendGiftHolder;
import com.peltabex.livelibrary.adapter.holder.HnWelcomeHolder;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;

import app.live.core.control.message.LiveSocketHandler;

/**
 * The chat rows of a live room (the anchor's and the viewer's), one holder type per kind of push
 * the LiveSocketHandler keeps; with a listener, a row with a sender opens the sender's card.
 */
public class HnLiveChatAdapter extends RecyclerView.Adapter<HnBaseHolder> {

    public interface OnUserClickListener {
        void onUserClick(String userId);
    }

    private final LiveSocketHandler socketHandler;
    private final OnUserClickListener listener;

    public HnLiveChatAdapter(LiveSocketHandler socketHandler, OnUserClickListener listener) {
        this.socketHandler = socketHandler;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal makes a null type safe. An unknown or null type gets type
        // 5, which onCreateViewHolder serves with a plain HnBaseHolder.
        String type = socketHandler.getMessages().get(position).getType();
        if ("join".equals(type)) {
            return 1;
        } else if ("send_gift".equals(type)) {
            return 2;
        } else if ("send_like".equals(type)) {
            return 3;
        } else if ("send_barrage".equals(type)) {
            return 4;
        } else if ("send_room_chat".equals(type)) {
            return 0;
        }
        return 5;
    }

    @NonNull
    @Override
    public HnBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type shares this row layout; the holder classes alone make the rows differ.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_chat_message, parent, false);
        switch (viewType) {
            case 0:
                return new HnMessageHolder(view);
            case 1:
                return new HnWelcomeHolder(view);
            case 2:
                return new HnSendGiftHolder(view);
            case 3:
                return new HnPriseHolder(view);
            case 4:
                return new HnDanmuHolder(view);
            default:
                return new HnBaseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HnBaseHolder holder, int position) {
        HnReceiveSocketBean bean = socketHandler.getMessages().get(position);
        HnReceiveSocketBean.DataBean data = bean.getData();
        // user is null when the message has no data, which also decides the text format and the
        // click handling below.
        final HnReceiveSocketBean.UserBean user = data == null ? null : data.getUser();
        if ((holder instanceof HnMessageHolder || holder instanceof HnDanmuHolder) && user != null) {
            // A chat or barrage row with a user shows nickname, a full-width colon, then the
            // content, falling back to the bean's msg when the content is empty; nickname X with
            // content "hi" gives "X：hi".
            holder.contentText.setText(user.getUser_nickname() + "：" + (TextUtils.isEmpty(data.getContent()) ? bean.getMsg() : data.getContent()));
        } else {
            // Other kinds of row, and any row without a user, show the bean's msg as it is.
            holder.contentText.setText(bean.getMsg());
        }
        // bind runs after the text is set, so anything a holder writes in bind is applied after
        // it.
        holder.bind(bean);
        if (listener != null) {
            // Holders are recycled, so a row without a user gets its click listener cleared here.
            // Otherwise a reused row could still open the user of the message it showed before.
            holder.itemView.setOnClickListener(user == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(user.getUser_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return socketHandler.getMessages().size();
    }
}
