/*
 * Finds the verify-phone screen's views by id, stores them in HnVerifyPhoneActivity's fields, and
 * sends clicks on the next and send-code views to its onClick. unbind clears those fields and both
 * listeners.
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

public class HnVerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  public HnVerifyPhoneActivity target;

  public View tvNextView;

  public View btnSendCodeView;

  @UiThread
  public HnVerifyPhoneActivity_ViewBinding(final HnVerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    // The view is also kept in tvNextView so unbind can remove its listener after the activity
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores near-simultaneous repeat clicks. Both views call the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnVerifyPhoneActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvPhone = null;
    target.mTvNext = null;
    target.mEtCode = null;
    target.mBtnSendCode = null;

    // Removing the listeners stops the views holding a reference back to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
  }
}
