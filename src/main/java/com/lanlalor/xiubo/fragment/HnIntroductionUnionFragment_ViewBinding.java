/*
 * Binds tv_intro and activity_hn_web_page from the inflated layout into the fragment's two
 * annotated fields. unbind clears them once and throws if called again. No click listeners are
 * attached, so only the field references need clearing.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.Utils;

public class HnIntroductionUnionFragment_ViewBinding implements Unbinder {
    public HnIntroductionUnionFragment target;

    @UiThread
    public HnIntroductionUnionFragment_ViewBinding(HnIntroductionUnionFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is not a TextView.
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.activityHnWebPage = Utils.findRequiredViewAsType(source, R.id.activity_hn_web_page, "field 'activityHnWebPage'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnIntroductionUnionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so any later unbind call hits the exception.
            this.target = null;
            target.tvIntro = null;
            target.activityHnWebPage = null;
        }
    }
}
