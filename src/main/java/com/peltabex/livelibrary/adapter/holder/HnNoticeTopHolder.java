/*
 * Only subclasses or same-package code can construct it, and it passes null as the item view.
 */
package com.peltabex.livelibrary.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 顶部通知
 */
public class HnNoticeTopHolder extends RecyclerView.ViewHolder {

    protected HnNoticeTopHolder() {
        super(null);
    }
}
