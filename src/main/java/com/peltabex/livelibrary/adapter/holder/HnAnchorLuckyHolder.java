package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gen.live.res.IdRes2;

/**
 * This extends RecyclerView.ViewHolder directly, not HnBaseHolder. So it has no contentText field
 * and no bind(HnReceiveSocketBean) method that callers could use.
 */
public class HnAnchorLuckyHolder extends RecyclerView.ViewHolder {

    public HnAnchorLuckyHolder(View view) {
        super(view);
        TextView tvLevel = view.findViewById(IdRes2.tv_level);
        TextView userNick = view.findViewById(IdRes2.userNick);
        TextView tvNick = view.findViewById(IdRes2.tv_nick);
        RelativeLayout rlLevel = view.findViewById(IdRes2.rl_level);
        RelativeLayout rlMsgInfo = view.findViewById(IdRes2.rl_msg_info);
        RelativeLayout rlLuckymoney = view.findViewById(IdRes2.luckymoney);
        TextView tvThanks = view.findViewById(IdRes2.tv_thanks);
    }
}
