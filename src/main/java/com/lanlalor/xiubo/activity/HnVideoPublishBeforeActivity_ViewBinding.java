/*
 * Finds the video publish screen's views in the given source view and stores them on the
 * activity's fields. It also wires the save, back, category and publish views so that clicks reach
 * the activity's onClick. The constructor has to run before the activity reads those fields.
 * unbind then nulls the fields and detaches every listener. A second unbind throws
 * IllegalStateException, because target is already null by then.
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
import com.hn.library.view.HnEditText;

/**
 *
 * 视频发布
 */

public class HnVideoPublishBeforeActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; once it is null, the bindings count as
     * cleared.
     */
    public HnVideoPublishBeforeActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners; of them, only
     * mTvSave is also stored on the activity.
     */
    public View viewSave;
    public View viewBack;
    public View viewCate;
    public View viewPublish;

    @UiThread
    public HnVideoPublishBeforeActivity_ViewBinding(final HnVideoPublishBeforeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A layout change therefore fails here, at bind time, instead of later
        // through a null field.
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", HnEditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
        target.mTvCate = Utils.findRequiredViewAsType(source, R.id.mTvCate, "field 'mTvCate'", TextView.class);
        target.mIvCate = Utils.findRequiredViewAsType(source, R.id.mIvCate, "field 'mIvCate'", ImageView.class);
        // mTvSave is both a field and a click target. It is fetched once as a plain View, cast for
        // the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
        viewSave = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession. All four views route
        // to the one onClick, which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back, category and publish views only take clicks and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLlCate, "method 'onClick'");
        viewCate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvPublish, "method 'onClick'");
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnVideoPublishBeforeActivity target = this.target;
        // Stops a second unbind from running on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtTitle = null;
        target.mTvNum = null;
        target.mTvCate = null;
        target.mIvCate = null;
        target.mTvSave = null;

        // Removing the listeners also drops the anonymous listeners' references to the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCate.setOnClickListener(null);
        viewCate = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
    }
}
