/*
 * Binds NearAppointmentDialog's seven view fields from the inflated layout. Clicks on tvCancel and
 * tvCommit go to the dialog's onClick, which branches on the view id. The constructor performs
 * every lookup at once, so a layout missing any of these ids fails when the dialog is created.
 * unbind undoes the wiring and is valid only once per binding.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class NearAppointmentDialog_ViewBinding implements Unbinder {
    public NearAppointmentDialog target;

    /**
     * cancelView and commitView hold the same views as tvCancel and tvCommit. They are kept here
     * so unbind can detach the listeners after the dialog's fields are nulled.
     */
    public View cancelView;
    public View commitView;

    @UiThread
    public NearAppointmentDialog_ViewBinding(final NearAppointmentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. An absent id or a wrong view class
        // throws, and the message carries the quoted field name.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
        // tvCancel is found first as a plain View, so the same reference can be cast into the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Both buttons share onClick, and the dialog decides what to do by id. Cancel therefore
        // always ends in dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCommonContent = Utils.findRequiredViewAsType(source, R.id.tvCommonContent, "field 'tvCommonContent'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        commitView = view;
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
        NearAppointmentDialog target = this.target;
        // Throws on a second call, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.tvCommonTitle = null;
        target.tvCancel = null;
        target.tvCommonContent = null;
        target.ivGift = null;
        target.tvCommit = null;

        // Removing the listeners releases their captured reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
