package com.hn.library.refresh;

import android.view.View;

/**
 * Callback of a PtrFrameLayout that only refreshes; a load-more pull does nothing.
 */
public abstract class PtrDefaultHandler extends PtrHandler {

    /**
     * True when the content is at its top, so a downward pull may start a refresh.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
    }
}
