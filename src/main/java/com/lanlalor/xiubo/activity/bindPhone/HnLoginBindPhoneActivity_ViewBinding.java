/*
 * Binds the login phone-binding screen to HnLoginBindPhoneActivity through ButterKnife. The
 * constructor takes the phone, code and password inputs, the send-code button, the eye icon and
 * the bind view from source into the activity's fields. Each of the three clickable views forwards
 * its taps, with the view itself, to onClick(View). Each lookup throws if the id is missing or the
 * view has another type, so the layout must hold all six. unbind clears everything once; a second
 * call throws.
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

public class HnLoginBindPhoneActivity_ViewBinding implements Unbinder {
  public HnLoginBindPhoneActivity target;

  public View viewSendCode;

  public View viewEye;

  public View viewBind;

  @UiThread
  public HnLoginBindPhoneActivity_ViewBinding(final HnLoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", HnSendVerifyCodeButton.class);
    viewSendCode = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HnLoginBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes it the once-only marker, while the local copy still lets the
    // fields below be nulled.
    this.target = null;

    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mIvEye = null;
    target.mTvBindView = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity alive.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
