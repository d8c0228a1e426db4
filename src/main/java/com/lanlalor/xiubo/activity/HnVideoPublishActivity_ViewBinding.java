/*
 * Wires an HnVideoPublishActivity to its layout. The constructor stores four required views in the
 * activity's fields and gives five more views a debounced click listener, each passing the clicked
 * view to the same target.onClick. The five clickable views are kept here so that unbind can
 * detach their listeners and clear every reference once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.squprogress.SquareProgressBar;

public class HnVideoPublishActivity_ViewBinding implements Unbinder {
    public HnVideoPublishActivity target;

    /**
     * Held only so unbind can remove the listener; the activity gets no field for these five
     * views.
     */
    public View backView;

    public View qqView;

    public View wxView;

    public View sinaView;

    public View friendView;

    @UiThread
    public HnVideoPublishActivity_ViewBinding(final HnVideoPublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
        // or the view is not of the given class.
        target.mSp = Utils.findRequiredViewAsType(source, R.id.mSp, "field 'mSp'", SquareProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mLlPublishing = Utils.findRequiredViewAsType(source, R.id.mLlPublishing, "field 'mLlPublishing'", LinearLayout.class);
        target.mLlPublished = Utils.findRequiredViewAsType(source, R.id.mLlPublished, "field 'mLlPublished'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores taps that come before the previous click is handled, so
        // rapid taps reach onClick once; onClick must tell the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvQq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvWx, "method 'onClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvSina, "method 'onClick'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvFrind, "method 'onClick'");
        friendView = view;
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
        HnVideoPublishActivity target = this.target;
        // The first call nulls target, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSp = null;
        target.mTvProgress = null;
        target.mLlPublishing = null;
        target.mLlPublished = null;

        // Each anonymous listener captures target, so it is detached before the field is dropped;
        // otherwise the views would keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        friendView.setOnClickListener(null);
        friendView = null;
    }
}
