/*
 * Supplies one shared item-child-click listener whose callback does nothing, so child clicks in a
 * list have no effect.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class EmptyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Shared instance, so callers need not create their own.
     */
    public static final EmptyItemChildClickListener instance = new EmptyItemChildClickListener();

    public EmptyItemChildClickListener() {
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
    }
}
