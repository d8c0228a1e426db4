/*
 * Binds the withdraw form screen. Two EditTexts and a money TextView are assigned into the
 * activity. mTvAllDraw is assigned as a field and also clicks through to onClick(View). mTvNext is
 * never assigned to a field: it is looked up only to attach the same handler. The binding stores
 * both clickable views so unbind can detach their listeners, and a repeated unbind throws
 * IllegalStateException.
 */
package com.lanlalor.xiubo.activity.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnWithDrawWriteActivity_ViewBinding implements Unbinder {
    public HnWithDrawWriteActivity target;
    public View tvAllDrawView;
    public View tvNextView;

    @UiThread
    public HnWithDrawWriteActivity_ViewBinding(final HnWithDrawWriteActivity target, View source) {
        this.target = target;
        target.mEtZfb = Utils.findRequiredViewAsType(source, R.id.mEtZfb, "field 'mEtZfb'", EditText.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.mEtMoney, "field 'mEtMoney'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
        // The lookup and the cast are split so the same view reference serves both the field and
        // the stored listener view.
        View view = Utils.findRequiredView(source, R.id.mTvAllDraw, "field 'mTvAllDraw' and method 'onClick'");
        target.mTvAllDraw = Utils.castView(view, R.id.mTvAllDraw, "field 'mTvAllDraw'", TextView.class);
        this.tvAllDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This description mentions only the method because no activity field receives this view.
        // The view is still required, so a layout without mTvNext fails at bind time.
        View nextView = Utils.findRequiredView(source, R.id.mTvNext, "method 'onClick'");
        this.tvNextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local before the binding's reference is set to null, so the
        // fields below are cleared on that same instance.
        HnWithDrawWriteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEtZfb = null;
        target.mEtMoney = null;
        target.mTvMoney = null;
        target.mTvAllDraw = null;
        this.tvAllDrawView.setOnClickListener(null);
        this.tvAllDrawView = null;
        // tvNextView is the only reference to the next button this class keeps, so detaching its
        // listener must happen here before it is dropped.
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
    }
}
