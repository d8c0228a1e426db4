/*
 * Wires an activity's views into its fields and routes clicks on the back icon and the re-auth
 * text to the activity's single onClick. The constructor looks up each id in the source view and
 * stores the result on the target. It also keeps its own references to the two clickable views.
 * unbind may run only once, and it clears both the target fields and those listeners.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class HnAuthStateActivity_ViewBinding implements Unbinder {
    public com.lanlalor.xiubo.activity.HnAuthStateActivity target;

    /**
     * Held apart from target.mIvBack so unbind can still detach the listener after the target's
     * fields are nulled.
     */
    public View mIvBackView;
    public View mTvReauthView;

    @UiThread
    public HnAuthStateActivity_ViewBinding(com.lanlalor.xiubo.activity.HnAuthStateActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException when the id is absent from source, so
        // every id here must exist in the inflated layout.
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mIvState2 = Utils.findRequiredViewAsType(source, R.id.mIvState2, "field 'mIvState2'", ImageView.class);
        // Found first as a plain View because the same view feeds both the field and the listener;
        // castView then rejects anything that is not an ImageView.
        view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        mIvBackView = view;
        // The debouncing base class swallows rapid repeat taps; onClick must tell this view from
        // the re-auth text by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.mTvState, "field 'mTvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reauth, "field 'mTvReauth' and method 'onClick'");
        target.mTvReauth = Utils.castView(view, R.id.tv_reauth, "field 'mTvReauth'", TextView.class);
        mTvReauthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.lanlalor.xiubo.activity.HnAuthStateActivity target = this.target;
        // The check makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvState = null;
        target.mIvState2 = null;
        target.mIvBack = null;
        target.mTvDetail = null;
        target.mTvState = null;
        target.mTvReauth = null;
        target.mLoading = null;

        mIvBackView.setOnClickListener(null);
        mIvBackView = null;
        mTvReauthView.setOnClickListener(null);
        mTvReauthView = null;
    }
}
