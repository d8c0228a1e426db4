/*
 * Binds the views of the video-authentication status screen to fields on the target activity and
 * sends taps on the submit text and the back icon to the activity's onClick. The constructor finds
 * each view by id under source and casts it to the field's type. It requires every view to be
 * present and of that type. unbind must follow construction exactly once: it nulls the activity's
 * fields and detaches both click listeners.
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

public class HnVideoAuthStatueActivity_ViewBinding implements Unbinder {
    public HnVideoAuthStatueActivity target;

    /**
     * Kept so unbind can detach the submit click listener after the target reference has been
     * dropped.
     */
    public View mTvSumbitView;
    /**
     * The back icon is bound only for its click and has no field on the activity, so this
     * reference is the only handle left for removing its listener.
     */
    public View mIvBackView;

    @UiThread
    public HnVideoAuthStatueActivity_ViewBinding(final HnVideoAuthStatueActivity target, View source) {
        this.target = target;

        View view;
        target.mIvStatue = Utils.findRequiredViewAsType(source, R.id.mIvStatue, "field 'mIvStatue'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.mTvState, "field 'mTvState'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.mTvDetail, "field 'mTvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvSumbit, "field 'mTvSumbit' and method 'onClick'");
        target.mTvSumbit = Utils.castView(view, R.id.mTvSumbit, "field 'mTvSumbit'", TextView.class);
        mTvSumbitView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first one
        // has been handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
        mIvBackView = view;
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
        HnVideoAuthStatueActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStatue = null;
        target.mTvState = null;
        target.mTvDetail = null;
        target.mTvSumbit = null;
        target.loading = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        mTvSumbitView.setOnClickListener(null);
        mTvSumbitView = null;
        mIvBackView.setOnClickListener(null);
        mIvBackView = null;
    }
}
