package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hn.library.ultraviewpager.UItraBaseViewPager;

/**
 * A pager swiped up and down: vertical drags are handed to the pager as horizontal ones. The
 * page transformer the screen sets moves the pages vertically.
 */
public class VerticalViewPager extends UItraBaseViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
