/*
 * Copies two views from an inflated layout into an activity's fields and later clears them. The
 * constructor looks up each view by id inside the source view and casts it to the expected pager
 * or indicator type. unbind must come after that, once: it nulls both fields and drops the
 * reference to the activity, so those views are no longer held through it.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.imagepager.CircleIndicator;
import com.lanlalor.xiubo.widget.imagepager.PinchImageViewPager;

import butterknife.internal.Utils;

public class HnPhotoPagerActivity_ViewBinding implements Unbinder {
    public HnPhotoPagerActivity target;

    @UiThread
    public HnPhotoPagerActivity_ViewBinding(HnPhotoPagerActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PinchImageViewPager.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator_view, "field 'mCircleIndicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnPhotoPagerActivity target = this.target;
        // A second call finds the reference already nulled by the first and throws, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mCircleIndicator = null;
    }
}
