/*
 * A horizontal LinearLayout of dot views, one per adapter page at the moment setViewPager is
 * called. Each dot has its own oval GradientDrawable, whose colour select changes. setViewPager
 * builds the dots and marks the pager's current page. It then attaches a page listener that calls
 * select on each page change. Binding a new pager first detaches that listener from the old one.
 */
package com.lanlalor.xiubo.widget.imagepager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is white, the others grey.
 */
public class CircleIndicator extends LinearLayout {

    public ViewPager viewPager;

    /**
     * Kept so this listener can be removed from the old pager when setViewPager is called again.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        // The count is read once. With a null adapter there are no dots, and later adapter changes
        // only show after setViewPager is called again.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // 6dp square dots with half a dot of margin on each side; at density 3 each dot takes 18px
        // plus 9px either side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            addView(dot, lp);
        }
        select(pager.getCurrentItem());
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }

    public void select(int position) {
        // A position with no dot leaves all dots dimmed. The cast assumes every child is a dot
        // added by setViewPager.
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }
}
