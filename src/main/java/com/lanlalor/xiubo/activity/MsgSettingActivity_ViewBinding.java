/*
 * Wires a MsgSettingActivity to its layout. It looks up the two setting text views by id, stores
 * them in the activity's fields, and sends clicks on both to the activity's single onViewClicked
 * handler through a debouncing listener. The root views are also kept here so that unbind can
 * later remove the listeners and clear every reference. Binding happens in the constructor, and
 * unbind may run only once after it.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.reslibrarytwo.HnSkinTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgSettingActivity_ViewBinding implements Unbinder {
    public MsgSettingActivity target;

    public View voiceView;

    public View shakeView;

    @UiThread
    public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.mTvVoive, "field 'mTvVoive' and method 'onViewClicked'");
        target.mTvVoive = Utils.findRequiredViewAsType(view, R.id.mTvVoive, "field 'mTvVoive'", HnSkinTextView.class);
        // Kept here so unbind can detach the click listener without reading the activity's field.
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvShake, "field 'mTvShake' and method 'onViewClicked'");
        target.mTvShake = Utils.findRequiredViewAsType(view, R.id.mTvShake, "field 'mTvShake'", HnSkinTextView.class);
        shakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgSettingActivity target = this.target;
        // A second unbind call finds target null and throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvVoive = null;
        target.mTvShake = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        shakeView.setOnClickListener(null);
        shakeView = null;
    }
}
