/*
 * Links the activity's tab strip and pager fields to views found by id in the given root view.
 * Each lookup fails with an exception if the view is missing or has a different type. unbind nulls
 * the fields again and can run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

import butterknife.internal.Utils;

public class InteractiveMessageActivity_ViewBinding implements Unbinder {
    public InteractiveMessageActivity target;

    @UiThread
    public InteractiveMessageActivity_ViewBinding(InteractiveMessageActivity target, View source) {
        this.target = target;

        // The string names the field in the failure message when the id lookup or the type cast
        // fails.
        target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mSlidTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveMessageActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidTab = null;
        target.viewPager = null;
    }
}
