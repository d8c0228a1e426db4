/*
 * Shows replies to a post in a RecyclerView. Each row gets an avatar, nickname, content, time,
 * like state and count, and an optional quoted reply. An author badge appears when the reply's
 * user id equals the id given to the constructor. Taps on the row go to OnItemClickListener2,
 * while taps on the like icon or the like area both go to OnReplyClickListener, each with the
 * bound position. A bind with payloads refreshes only the like state and count, leaving the rest
 * of the row as it was.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Reply;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyDyAdapter extends RecyclerView.Adapter<ReplyDyAdapter.ReplyViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public List<Reply> replies;
    /**
     * Compared with each reply's user id to decide whether the author badge is shown. It must be
     * non-null, since equals is called on it.
     */
    public final String currentUserId;

    /**
     * Both listeners start null, and clicks are ignored until their setters are called.
     */
    public OnItemClickListener2 itemClickListener = null;
    public OnReplyClickListener replyClickListener = null;

    public ReplyDyAdapter(ArrayList<Reply> replies, Context context, String userId) {
        inflater = LayoutInflater.from(context);
        this.replies = replies;
        currentUserId = userId;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the list reference held from the constructor, so changes made to that list show up
        // after a notify call.
        return replies.size();
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position, List<Object> payloads) {
        // With no payload a full bind runs. Any payload, whatever its content, triggers only the
        // like refresh below, as after notifyItemChanged(position, payload).
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            // partial refresh: only the like state changes
            Reply reply = replies.get(position);
            if (reply.getIs_liked().equals("1")) {
                holder.likeNum.setSelected(true);
                holder.likeIcon.setSelected(true);
            } else {
                holder.likeNum.setSelected(false);
                holder.likeIcon.setSelected(false);
            }
            holder.likeNum.setText(reply.getLike_num());
        }
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view lookups are done once here and cached in the holder, so binding does not call
        // findViewById.
        View v = inflater.inflate(R.layout.item_reply_dy, null);
        ReplyViewHolder holder = new ReplyViewHolder(v);
        holder.nickName = v.findViewById(R.id.tvNickName);
        holder.followLayout = v.findViewById(R.id.llFReply);
        holder.time = v.findViewById(R.id.tvTime);
        holder.avatar = v.findViewById(R.id.ivAvatar);
        holder.author = v.findViewById(R.id.tvAuthor);
        holder.likeIcon = v.findViewById(R.id.ivLike);
        holder.likeView = v.findViewById(R.id.vLike);
        holder.content = v.findViewById(R.id.tvContent);
        holder.likeNum = v.findViewById(R.id.tvLikeNum);
        holder.followContent = v.findViewById(R.id.tvFReply);

        return holder;
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, final int position) {
        final Reply reply = replies.get(position);
        holder.avatar.setController(FrescoUtils.getController(reply.getUser_avatar()));
        holder.nickName.setText(reply.getUser_nickname());
        // The badge shows only when the ids match exactly as strings.
        if (currentUserId.equals(reply.getUser_id())) {
            holder.author.setVisibility(View.VISIBLE);
        } else {
            holder.author.setVisibility(View.GONE);
        }
        if (reply.getIs_liked().equals("1")) {
            holder.likeNum.setSelected(true);
            holder.likeIcon.setSelected(true);
        } else {
            holder.likeNum.setSelected(false);
            holder.likeIcon.setSelected(false);
        }
        holder.likeNum.setText(reply.getLike_num());
        holder.content.setText(reply.getContent());
        // The like icon and the separate like area report to the same replyClickListener with the
        // position captured at bind time.
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    replyClickListener.onReplyClick(v, position);
                }
            }
        });
        // The create time is formatted by DateUtil with a pattern down to the second.
        holder.time.setText(DateUtil.formatSecondsWithPattern(reply.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        // The quoted block appears only when both the quoted user's nickname and the quoted
        // content are non-empty; otherwise the whole follow layout is hidden.
        if (!TextUtils.isEmpty(reply.getF_user_nickname()) && !TextUtils.isEmpty(reply.getFollow_content())) {
            StringBuffer sb = new StringBuffer();
            sb.append("@");
            sb.append(reply.getF_user_nickname());
            sb.append(":");
            sb.append(reply.getFollow_content());
            SpannableString ss = new SpannableString(sb.toString());
            // Grey covers just the quoted content at the end. For nickname "Ann" and content "hi",
            // the text "@Ann:hi" has length 7, so the span runs from 7 - 2 = 5 to 7.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), ss.length() - reply.getFollow_content().length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.followContent.setText(ss);
            holder.followLayout.setVisibility(View.VISIBLE);
        } else {
            holder.followLayout.setVisibility(View.GONE);
        }
        // Reassigned on every bind, so the listener carries the position of the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    replyClickListener.onReplyClick(v, position);
                }
            }
        });
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView likeNum;
        public ImageView likeIcon;
        public View likeView;
        public TextView nickName;
        public TextView author;
        public TextView content;
        public TextView time;
        public TextView followContent;
        public LinearLayout followLayout;
        public FrescoImageView avatar;

        public ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件监听
     */
    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * 点击事件回调
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * 回复监听
     */
    public void setReplyClickListener(OnReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    /**
     * 回复接口
     */
    public interface OnReplyClickListener {
        void onReplyClick(View view, int position);
    }
}
