/*
 * A ViewPager whose own touch handling can be switched off: while intercepting is true,
 * onTouchEvent returns false without calling the parent, and setIntercept can flip the flag at any
 * time.
 */
package com.peltabex.livelibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrolllViewPager extends ViewPager {

    /**
     * Starts false, so the pager handles touches normally until setIntercept(true) is called.
     */
    public boolean intercepting = false;

    public void setIntercept(boolean bl) {
        intercepting = bl;
    }


    //拦截左右滑
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.intercepting) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public NoScrolllViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrolllViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
