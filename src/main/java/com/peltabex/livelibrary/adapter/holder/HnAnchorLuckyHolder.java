/*
 * Holder for a lucky-money row. Its constructor finds the level, nickname, message-info,
 * lucky-money and thanks views only into local variables, so the holder exposes nothing beyond
 * RecyclerView.ViewHolder's itemView.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

public class HnAnchorLuckyHolder extends RecyclerView.ViewHolder {

    public HnAnchorLuckyHolder(View view) {
        super(view);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView userNick = view.findViewById(R.id.userNick);
        TextView tvNick = view.findViewById(R.id.tv_nick);
        RelativeLayout rlLevel = view.findViewById(R.id.rl_level);
        RelativeLayout rlMsgInfo = view.findViewById(R.id.rl_msg_info);
        RelativeLayout rlLuckymoney = view.findViewById(R.id.luckymoney);
        TextView tvThanks = view.findViewById(R.id.tv_thanks);
    }
}
