/*
 * NestedScrollView that passes every scroll-position change to one optional listener, after the
 * superclass has handled it. With no listener set, it scrolls like a plain NestedScrollView.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Wraps a content view and listens for scroll events.
 */
public class ObservableScrollView extends NestedScrollView {
    /**
     * A null value means no callback, and setting a listener replaces the previous one rather than
     * adding another.
     */
    public OnScrollListener scrollViewListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first so its own scroll handling is done before the listener sees
        // the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // The new and previous scroll offsets are passed on unchanged.
            scrollViewListener.onScrolled(x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface OnScrollListener {

        void onScrolled(int x, int y, int oldx, int oldy);

    }
}
