/*
 * Looks up each hnMyGiftValueActivity view by id and stores it in the matching activity field, and
 * unbind sets all of them back to null. The activity's result callbacks test loading for null, so
 * after unbind they stop updating the screen.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

public class hnMyGiftValueActivity_ViewBinding implements Unbinder {
    public hnMyGiftValueActivity target;

    @UiThread
    public hnMyGiftValueActivity_ViewBinding(hnMyGiftValueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the source view
        // must contain all seven views.
        target.fivAvatar = Utils.findRequiredViewAsType(source, R.id.fivAvatar, "field 'fivAvatar'", FrescoImageView.class);
        target.ivBackgroud = Utils.findRequiredViewAsType(source, R.id.ivBackgroud, "field 'ivBackgroud'", ImageView.class);
        target.tvGiftValue = Utils.findRequiredViewAsType(source, R.id.tvGiftValue, "field 'tvGiftValue'", TextView.class);
        target.tvNowLevel = Utils.findRequiredViewAsType(source, R.id.tvNowLevel, "field 'tvNowLevel'", TextView.class);
        target.tvGiftNextTop = Utils.findRequiredViewAsType(source, R.id.tvGiftNextTop, "field 'tvGiftNextTop'", TextView.class);
        target.tvGiftNextBottom = Utils.findRequiredViewAsType(source, R.id.tvGiftNextBottom, "field 'tvGiftNextBottom'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        hnMyGiftValueActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fivAvatar = null;
        target.ivBackgroud = null;
        target.tvGiftValue = null;
        target.tvNowLevel = null;
        target.tvGiftNextTop = null;
        target.tvGiftNextBottom = null;
        target.loading = null;
    }
}
