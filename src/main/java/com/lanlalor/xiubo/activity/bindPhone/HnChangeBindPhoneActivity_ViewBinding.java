/*
 * Wires the change-bind-phone screen's views into HnChangeBindPhoneActivity with ButterKnife. The
 * constructor looks up four views in source and stores them on the target's fields. Taps on the
 * send-code button and the bind text are sent to the activity's onClick(View). unbind reverses
 * this and may run only once per binding.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

public class HnChangeBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. unbind sets it to null, which makes a second
   * call throw.
   */
  public HnChangeBindPhoneActivity target;

  /**
   * Held apart from target.mBtnSendCode so unbind can still detach the listener after the
   * activity's fields are cleared.
   */
  public View viewSendCode;

  public View viewBind;

  @UiThread
  public HnChangeBindPhoneActivity_ViewBinding(final HnChangeBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
    viewSendCode = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it. The clicked view is passed on so one onClick can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvBind, "field 'mTvBindView' and method 'onClick'");
    target.mTvBindView = Utils.castView(view, R.id.mTvBind, "field 'mTvBindView'", TextView.class);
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
    HnChangeBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;
    target.mTvBindView = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
