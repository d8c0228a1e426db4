/*
 * Binds the login screen's views to HnLoginActivity with ButterKnife. The constructor looks up
 * each view in source, stores it on the activity where the activity has a field, and attaches a
 * debouncing click listener that forwards to onClick. The clickable views are also kept here, so
 * unbind can remove their listeners and then null every reference.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  public HnLoginActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners; the third-party and privacy
   * buttons exist only here, not as activity fields.
   */
  public View loginView;
  public View agreeView;
  public View ivAgreeView;
  public View getCodeView;
  public View backView;
  public View qqView;
  public View sinaView;
  public View wxView;
  public View privacyView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id listed here.
   */
  @UiThread
  public HnLoginActivity_ViewBinding(HnLoginActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", HnEditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.mEdCode, "field 'mEdCode'", HnEditText.class);
    View view;
    // The description string appears in that error message, naming the field and method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.mTvLogin, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.mTvLogin, "field 'mTvLogin'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a second click delivered before its reset runs on the next
    // frame, so a quick double tap cannot send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAgree, "field 'mTvAgree' and method 'onClick'");
    target.mTvAgree = Utils.castView(view, R.id.mTvAgree, "field 'mTvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAgree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.mLLContent, "field 'mLLContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvGetCode, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.mTvGetCode, "field 'mTvGetCode'", HnSendVerifyCodeButton.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third-party buttons are bound for clicks only; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mTvQQ, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSina, "method 'onClick'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPrivacyPolicy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called once: target is nulled first, so a second call throws IllegalStateException. The
   * activity fields are cleared, then each stored view loses its click listener, so nothing
   * forwards to the released activity.
   */
  @CallSuper
  @Override
  public void unbind() {
    HnLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEdCode = null;
    target.mTvLogin = null;
    target.mTvAgree = null;
    target.mLlRoot = null;
    target.ivAgree = null;
    target.mLLContent = null;
    target.mTvGetCode = null;
    target.iv_back = null;

    loginView.setOnClickListener(null);
    loginView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
