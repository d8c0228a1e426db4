/*
 * Looks up the InviteCodeDialog views by id and stores them in the dialog's fields. Clicks on the
 * close icon and the commit text are routed to the dialog's single onClick, which tells them apart
 * by id. The constructor does all of this wiring; unbind reverses it and may run only once.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
    public InviteCodeDialog target;

    /**
     * These views are kept here so that unbind can detach their click listeners after the dialog's
     * own fields are nulled.
     */
    public View ivCloseView;
    public View tvCommitView;

    @UiThread
    public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The quoted string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops extra clicks arriving in the same frame, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etInviteCode has no click handling, so only its field is set.
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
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
        InviteCodeDialog target = this.target;
        // A null target means unbind already ran, so a second call is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etInviteCode = null;
        target.tvCommit = null;

        // Detaching the listeners drops their captured reference to the dialog, so these views no
        // longer keep it reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
