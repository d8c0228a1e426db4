/*
 * Wires an activity's views to its fields once its layout exists. The constructor looks up each
 * view by id under a source view, stores it on the target, and routes clicks on five of them to
 * the target's single onClick. Those five views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind may run only once, after the constructor; it nulls
 * every target field and listener so the views and the activity stop referencing each other.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.squprogress.SquareProgressBar;

public class HnVideoAuthApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    public HnVideoAuthApplyActivity target;

    /**
     * Kept only so unbind can remove the click listener; where a target field exists, it holds the
     * same View instance.
     */
    public View backView;
    public View addView;
    public View editView;
    public View progressBarView;
    public View submitView;

    /**
     * Each lookup throws if the id is missing under source or the view has the wrong class, and
     * the description text names the field or method in the error, so a layout mismatch fails here
     * rather than as a later null.
     */
    @UiThread
    public HnVideoAuthApplyActivity_ViewBinding(final HnVideoAuthApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        backView = view;
        // Every listener forwards to the same onClick, which must tell views apart by v, for
        // example by its id. The debouncing base class ignores further clicks on any debounced
        // view until a re-enable step it posts to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'onClick'");
        target.mIvAdd = Utils.castView(view, R.id.mIvAdd, "field 'mIvAdd'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvStatue = Utils.findRequiredViewAsType(source, R.id.mTvStatue, "field 'mTvStatue'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.mTvDetail, "field 'mTvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvEdit, "field 'mTvEdit' and method 'onClick'");
        target.mTvEdit = Utils.castView(view, R.id.mTvEdit, "field 'mTvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLLAdd = Utils.findRequiredViewAsType(source, R.id.mLLAdd, "field 'mLLAdd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mSqPro, "field 'mSqPro' and method 'onClick'");
        target.mSqPro = Utils.castView(view, R.id.mSqPro, "field 'mSqPro'", SquareProgressBar.class);
        progressBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mLlPublishing = Utils.findRequiredViewAsType(source, R.id.mLlPublishing, "field 'mLlPublishing'", LinearLayout.class);
        target.mLlPublished = Utils.findRequiredViewAsType(source, R.id.mLlPublished, "field 'mLlPublished'", LinearLayout.class);
        target.mLLPro = Utils.findRequiredViewAsType(source, R.id.mLLPro, "field 'mLLPro'", LinearLayout.class);
        // This view is not assigned to any target field; submitView is its only reference, kept so
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.mTvSumbit, "method 'onClick'");
        submitView = view;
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
        HnVideoAuthApplyActivity target = this.target;
        // Reading and clearing this.target first makes a second unbind throw instead of writing
        // nulls into an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mIvAdd = null;
        target.mTvTitle = null;
        target.mTvStatue = null;
        target.mTvDetail = null;
        target.mTvEdit = null;
        target.mLLAdd = null;
        target.mSqPro = null;
        target.mTvProgress = null;
        target.mLlPublishing = null;
        target.mLlPublished = null;
        target.mLLPro = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
        editView.setOnClickListener(null);
        editView = null;
        progressBarView.setOnClickListener(null);
        progressBarView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
