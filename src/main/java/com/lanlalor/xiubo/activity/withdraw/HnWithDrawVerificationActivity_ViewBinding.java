/*
 * Binds the withdraw verification screen. The phone TextView and the code HnEditText are assigned
 * as plain fields. The submit TextView and the HnSendVerifyCodeButton are assigned as fields and
 * also given debounced listeners that call the activity's onClick(View). Each listener passes the
 * clicked view, so the shared handler can tell which button fired. The binding keeps both
 * clickable views so unbind can detach their listeners after it clears the activity's four fields.
 * A second unbind throws.
 */
package com.lanlalor.xiubo.activity.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnWithDrawVerificationActivity_ViewBinding implements Unbinder {
    public HnWithDrawVerificationActivity target;
    public View tvSubmitView;
    public View btnSendCodeView;

    @UiThread
    public HnWithDrawVerificationActivity_ViewBinding(final HnWithDrawVerificationActivity target, View source) {
        this.target = target;
        // The description names both the field and the method because this id feeds an assignment
        // and a listener. A missing id fails here with that text in the exception.
        View view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        this.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", HnEditText.class);
        // castView throws if the layout's view at mBtnSendCode is not an HnSendVerifyCodeButton,
        // so the layout and this class must agree.
        View sendCodeView = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
        target.mBtnSendCode = Utils.castView(sendCodeView, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
        this.btnSendCodeView = sendCodeView;
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnWithDrawVerificationActivity target = this.target;
        // A null target means unbind already ran. Failing loudly here prevents clearing listeners
        // on views that are already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvSubmit = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mBtnSendCode = null;
        // Each stored view has its listener removed and is then dropped, so none of the anonymous
        // listeners that capture the activity stay attached.
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
        this.btnSendCodeView.setOnClickListener(null);
        this.btnSendCodeView = null;
    }
}
