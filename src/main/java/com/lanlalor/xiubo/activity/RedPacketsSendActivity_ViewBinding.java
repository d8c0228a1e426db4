/*
 * Binds the six views of the red packet screen into RedPacketsSendActivity's fields when
 * constructed, with no click listeners, and unbind sets those fields back to null. Each lookup
 * throws if its id is missing from source or holds a view of another class, naming the field in
 * the message.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class RedPacketsSendActivity_ViewBinding implements Unbinder {
    public RedPacketsSendActivity target;

    @UiThread
    public RedPacketsSendActivity_ViewBinding(RedPacketsSendActivity target, View source) {
        this.target = target;

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.rlShowMoney = Utils.findRequiredViewAsType(source, R.id.rlShowMoney, "field 'rlShowMoney'", RelativeLayout.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first makes a second unbind throw IllegalStateException instead of
        // running twice. @CallSuper obliges any override to call this method.
        RedPacketsSendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;
        target.etMsg = null;
        target.tvHint = null;
        target.tvMoney = null;
        target.rlShowMoney = null;
        target.tvSend = null;
    }
}
