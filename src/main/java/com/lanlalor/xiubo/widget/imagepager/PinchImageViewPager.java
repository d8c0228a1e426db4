package com.lanlalor.xiubo.widget.imagepager;

import android.content.Context;
import android.util.AttributeSet;

import com.hn.library.view.HackyViewPager;

/**
 * The pager of the photo viewer: a ViewPager of PinchImageView pages that survives the touch
 * errors a zoomed page can give it.
 */
public class PinchImageViewPager extends HackyViewPager {

    public PinchImageViewPager(Context context) {
        super(context);
    }

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
