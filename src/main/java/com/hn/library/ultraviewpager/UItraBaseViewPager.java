package com.hn.library.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The base library's pager; its page transformer and page-change listener are ViewPager's.
 */
public class UItraBaseViewPager extends ViewPager {

    public UItraBaseViewPager(Context context) {
        super(context);
    }

    public UItraBaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
