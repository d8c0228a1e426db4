/*
 * Binds the RadioGroup mRg and the ViewPager mVp of HnFansContributeListActivity from its layout,
 * failing while binding if either id is absent, and sets both fields back to null on unbind.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnFansContributeListActivity_ViewBinding implements Unbinder {
    public HnFansContributeListActivity target;

    @UiThread
    public HnFansContributeListActivity_ViewBinding(HnFansContributeListActivity target, View source) {
        this.target = target;

        target.mRg = Utils.findRequiredViewAsType(source, R.id.mRg, "field 'mRg'", RadioGroup.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnFansContributeListActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRg = null;
        target.mVp = null;

    }
}
