/*
 * Connects HnEditUnionActivity's layout views to its public fields and routes taps on the logo,
 * intro, save button and agreement link to its onViewClicked. Every lookup is required, so a
 * layout lacking one of these ids fails while binding rather than later with a null field. The
 * extra view fields keep the four clickable views so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

public class HnEditUnionActivity_ViewBinding implements Unbinder {
    public HnEditUnionActivity target;

    public View viewIvLogo;
    public View viewTvIntro;
    public View viewMTvSave;
    public View viewTvLivePro;

    @UiThread
    public HnEditUnionActivity_ViewBinding(final HnEditUnionActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method so a failed lookup reports which binding
        // broke; castView then checks that the view is a FrescoImageView.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", FrescoImageView.class);
        viewIvLogo = view;
        // DebouncingOnClickListener ignores taps that follow too closely, so a quick double tap on
        // save does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_name and checkbox get no click handler, so no view is kept for them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onViewClicked'");
        target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        viewTvIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
        viewMTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_live_pro, "field 'tvLivePro' and method 'onViewClicked'");
        target.tvLivePro = Utils.castView(view, R.id.tv_live_pro, "field 'tvLivePro'", TextView.class);
        viewTvLivePro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException; afterwards the
        // activity's view fields are null and any later use of them throws.
        HnEditUnionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.etName = null;
        target.tvIntro = null;
        target.mTvSave = null;
        target.checkbox = null;
        target.tvLivePro = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click handlers.
        viewIvLogo.setOnClickListener(null);
        viewIvLogo = null;
        viewTvIntro.setOnClickListener(null);
        viewTvIntro = null;
        viewMTvSave.setOnClickListener(null);
        viewMTvSave = null;
        viewTvLivePro.setOnClickListener(null);
        viewTvLivePro = null;
    }
}
