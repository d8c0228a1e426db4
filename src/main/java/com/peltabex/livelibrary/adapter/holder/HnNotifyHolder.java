package com.peltabex.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gen.live.res.IdRes2;

/*
 * 系统通知
 */
public class HnNotifyHolder extends RecyclerView.ViewHolder {
    public TextView msgText;

    /**
     * Callers write through msgText. It is null when the layout has no userMsg view.
     */
    public HnNotifyHolder(View view) {
        super(view);
        msgText = view.findViewById(IdRes2.userMsg);
    }
}
