/*
 * Binds the password-reset layout's phone, code and password inputs into the target activity and
 * routes clicks on the check icon, the submit button and the send-code button to its single
 * onClick method. Missing or mistyped views make the constructor throw. checkView, loginView and
 * sendCodeView keep the clickable views so unbind can detach their listeners after nulling the
 * activity's fields. unbind works only once.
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
import com.hn.library.view.HnSendVerifyCodeButton;

public class HnForgetPasswordActivity_ViewBinding implements Unbinder {
  public HnForgetPasswordActivity target;

  public View checkView;

  public View loginView;

  public View sendCodeView;

  @UiThread
  public HnForgetPasswordActivity_ViewBinding(final HnForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The three input fields have no click handler, so each is found and cast in a single call.
    target.mForPhoneEt = Utils.findRequiredViewAsType(source, R.id.for_phone_et, "field 'mForPhoneEt'", HnEditText.class);
    target.mForCodeEt = Utils.findRequiredViewAsType(source, R.id.for_code_et, "field 'mForCodeEt'", HnEditText.class);
    target.mForPasswordEt = Utils.findRequiredViewAsType(source, R.id.for_password_et, "field 'mForPasswordEt'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onClick'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    checkView = view;
    // All three listeners pass the clicked view to the same target.onClick, which must branch on
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_longin_btn, "field 'mForLonginBtn' and method 'onClick'");
    target.mForLonginBtn = Utils.castView(view, R.id.for_longin_btn, "field 'mForLonginBtn'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    // The send-code button is cast to HnSendVerifyCodeButton rather than a plain TextView, and
    // castView throws if the layout holds another type.
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
    sendCodeView = view;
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
    HnForgetPasswordActivity target = this.target;
    // Clearing this.target marks the binding as used, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForPhoneEt = null;
    target.mForCodeEt = null;
    target.mForPasswordEt = null;
    target.mIvCheck = null;
    target.mForLonginBtn = null;
    target.mBtnSendCode = null;

    // The listeners hold the activity through the captured target, so they are detached as well as
    // nulled.
    checkView.setOnClickListener(null);
    checkView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
