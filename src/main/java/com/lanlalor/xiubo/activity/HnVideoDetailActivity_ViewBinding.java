/*
 * Binds the activity's vertical pager field to the required view with id mViewPager under source,
 * and sets it back to null in unbind.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.VerticalViewPager;

public class HnVideoDetailActivity_ViewBinding implements Unbinder {
    public HnVideoDetailActivity target;

    @UiThread
    public HnVideoDetailActivity_ViewBinding(HnVideoDetailActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnVideoDetailActivity target = this.target;
        // Unbinding twice throws rather than passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
