/*
 * Binds RewardVideoActivity's tab strip and ViewPager from source into its fields, and clears them
 * on unbind. The tab strip is found under the layout id mTab, although the field is named
 * mSlidTab.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class RewardVideoActivity_ViewBinding implements Unbinder {
    public RewardVideoActivity target;

    @UiThread
    public RewardVideoActivity_ViewBinding(RewardVideoActivity target, View source) {
        this.target = target;

        target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mSlidTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        RewardVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidTab = null;
        target.viewPager = null;
    }
}
