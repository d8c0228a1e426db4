/*
 * Binds a radio group, a view pager and a text view from the source layout into the activity's
 * fields, each found by id and cast to its widget type. unbind later nulls all three fields and
 * releases the activity, and may run only once per binding.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.Utils;

public class HnPlatformListActivity_ViewBinding implements Unbinder {
    public HnPlatformListActivity target;

    @UiThread
    public HnPlatformListActivity_ViewBinding(HnPlatformListActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when the id is missing or the view
        // has another type.
        target.mRg = Utils.findRequiredViewAsType(source, R.id.mRg, "field 'mRg'", RadioGroup.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnPlatformListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails the check above instead of clearing
        // again.
        this.target = null;

        target.mRg = null;
        target.mVp = null;
        target.mTvTime = null;
    }
}
