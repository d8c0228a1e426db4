/*
 * Binds the first-time phone-binding screen to HnFirstBindPhoneActivity with ButterKnife. The
 * constructor fills six view fields on the target from source, and fails with an exception naming
 * the field if a view is absent or of the wrong type. Taps on the send-code button, the eye icon
 * and the bind view all go to the activity's single onClick(View). unbind must follow the
 * constructor exactly once: it clears the fields and listeners so the views and the activity stop
 * referencing each other.
 */
package com.lanlalor.xiubo.activity.bindPhone;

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

public class HnFirstBindPhoneActivity_ViewBinding implements Unbinder {
  public HnFirstBindPhoneActivity target;

  public View viewSendCode;

  public View viewEye;

  public View viewBind;

  @UiThread
  public HnFirstBindPhoneActivity_ViewBinding(final HnFirstBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mEtCode and mEtPwd are only looked up and take no click handler, so unbind just nulls them.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", HnEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.mEtPwd, "field 'mEtPwd'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mIvEye, "field 'mIvEye' and method 'onClick'");
    target.mIvEye = Utils.castView(view, R.id.mIvEye, "field 'mIvEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtBind, "field 'mTvBindView' and method 'onClick'");
    target.mTvBindView = Utils.castView(view, R.id.mEtBind, "field 'mTvBindView'", TextView.class);
    viewBind = view;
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
    HnFirstBindPhoneActivity target = this.target;
    // A cleared target means unbind already ran. Throwing here stops a second call from
    // dereferencing the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mIvEye = null;
    target.mTvBindView = null;

    // Removing the listeners drops the anonymous listeners, which hold target, from the views.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
