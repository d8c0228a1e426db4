package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gen.live.res.IdRes2;

/**
 * Makes the same lookups as HnAnchorLuckyHolder but is independent of it. It extends
 * RecyclerView.ViewHolder, not HnBaseHolder, so it has no contentText or bind method.
 */
public class HnGroupLuckyHolder extends RecyclerView.ViewHolder {

    public HnGroupLuckyHolder(View view) {
        super(view);
        TextView tvLevel = view.findViewById(IdRes2.tv_level);
        TextView userNick = view.findViewById(IdRes2.userNick);
        TextView tvNick = view.findViewById(IdRes2.tv_nick);
        TextView tvThanks = view.findViewById(IdRes2.tv_thanks);
        RelativeLayout rlLevel = view.findViewById(IdRes2.rl_level);
        RelativeLayout rlMsgInfo = view.findViewById(IdRes2.rl_msg_info);
        RelativeLayout rlLuckymoney = view.findViewById(IdRes2.luckymoney);
    }
}
