/*
 * Wires WriteWxActivity's edit field, phone hint and two buttons from the layout, and routes both
 * button clicks to the activity's single OnClick, which branches on the view id. The clicked views
 * are kept in btnView and tvConfirmView so unbind can detach their listeners as well as null the
 * activity fields.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

public class WriteWxActivity_ViewBinding implements Unbinder {
    public WriteWxActivity target;

    public View btnView;
    public View tvConfirmView;

    @UiThread
    public WriteWxActivity_ViewBinding(final WriteWxActivity target, View source) {
        this.target = target;

        target.etWx = Utils.findRequiredViewAsType(source, R.id.etWx, "field 'etWx'", HnEditText.class);
        target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tvPhoneInfo, "field 'tvPhoneInfo'", TextView.class);
        // R.id.btn backs the field btnWritePhone; the message names both the field and OnClick so
        // a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.btn, "field 'btnWritePhone' and method 'OnClick'");
        target.btnWritePhone = Utils.castView(view, R.id.btn, "field 'btnWritePhone'", Button.class);
        btnView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'OnClick'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteWxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWx = null;
        target.tvPhoneInfo = null;
        target.btnWritePhone = null;
        target.tvConfirm = null;

        // Removing the listeners drops their reference to the activity, which each listener holds
        // through the final target.
        btnView.setOnClickListener(null);
        btnView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
