/*
 * Binds the recharge screen's views to fields of a HnMyRechargeActivity and routes clicks on the
 * agreement text to its onClick. The constructor fills the fields from a source view, and unbind
 * reverses this, clearing those fields and the listener so the activity can be released.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class HnMyRechargeActivity_ViewBinding implements Unbinder {
    public HnMyRechargeActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's tvAgreement field has been
     * nulled.
     */
    public View tvAgreementView;

    @UiThread
    public HnMyRechargeActivity_ViewBinding(final HnMyRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
        // The agreement view is found once, then both cast into the field and given a listener;
        // the description string appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        // The debouncing listener ignores rapid repeated taps, so onClick is not run twice from
        // one burst of touches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnMyRechargeActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoeny = null;
        target.mTvId = null;
        target.mTvName = null;
        target.mRecyclerView = null;
        target.mHnLoadingLayout = null;
        target.tvAgreement = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
