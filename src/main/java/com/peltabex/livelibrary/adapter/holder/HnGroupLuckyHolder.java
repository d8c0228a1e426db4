/*
 * Holder for a lucky-money row. Its constructor finds the level, nickname, thanks, message-info
 * and lucky-money views only into locals, so no field keeps them for later binding.
 */
package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;

public class HnGroupLuckyHolder extends RecyclerView.ViewHolder {

    public HnGroupLuckyHolder(View view) {
        super(view);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView userNick = view.findViewById(R.id.userNick);
        TextView tvNick = view.findViewById(R.id.tv_nick);
        TextView tvThanks = view.findViewById(R.id.tv_thanks);
        RelativeLayout rlLevel = view.findViewById(R.id.rl_level);
        RelativeLayout rlMsgInfo = view.findViewById(R.id.rl_msg_info);
        RelativeLayout rlLuckymoney = view.findViewById(R.id.luckymoney);
    }
}
