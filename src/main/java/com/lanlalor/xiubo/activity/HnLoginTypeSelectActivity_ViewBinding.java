/*
 * Connects the login chooser's layout to HnLoginTypeSelectActivity. The constructor looks up each
 * view by ID, stores it in the activity's public fields and routes the eight clickable views to
 * onViewClicked. The extra View fields keep those clickable views so that unbind can detach their
 * listeners. unbind then clears both sets of references and can run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnLoginTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second call fails.
   */
  public HnLoginTypeSelectActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  public View akeyLoginView;
  public View loginCodeView;
  public View ivAgreeView;
  public View mTvAgreeView;
  public View mTvPrivacyPolicyView;
  public View mTvWxView;
  public View mTvQQView;
  public View mTvSinaView;

  @UiThread
  public HnLoginTypeSelectActivity_ViewBinding(HnLoginTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_akey_login, "field 'tvAkeyLogin' and method 'onViewClicked'");
    target.tvAkeyLogin = Utils.castView(view, R.id.tv_akey_login, "field 'tvAkeyLogin'", TextView.class);
    akeyLoginView = view;
    // The debouncing listener drops rapid repeat taps before passing the view to onViewClicked,
    // which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onViewClicked'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    loginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers with no click handler are looked up and cast in one step.
    target.layMiddle = Utils.findRequiredViewAsType(source, R.id.lay_middle, "field 'layMiddle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAgree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAgree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.mTvAgree, "field 'mTvAgree'", TextView.class);
    mTvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPrivacyPolicy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.mTvPrivacyPolicy, "field 'mTvPrivacyPolicy'", TextView.class);
    mTvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAgree = Utils.findRequiredViewAsType(source, R.id.lin_agree, "field 'linAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvWx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = Utils.castView(view, R.id.mTvWx, "field 'mTvWx'", TextView.class);
    mTvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQQ, "field 'mTvQQ' and method 'onViewClicked'");
    target.mTvQQ = Utils.castView(view, R.id.mTvQQ, "field 'mTvQQ'", TextView.class);
    mTvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSina, "field 'mTvSina' and method 'onViewClicked'");
    target.mTvSina = Utils.castView(view, R.id.mTvSina, "field 'mTvSina'", TextView.class);
    mTvSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // requestAKeyToken reads mLlRoot and layMiddle to size the one-key auth screen.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field makes any second unbind throw
    // IllegalStateException.
    HnLoginTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references.
    target.tvAkeyLogin = null;
    target.tvLoginCode = null;
    target.layMiddle = null;
    target.ivAgree = null;
    target.mTvAgree = null;
    target.mTvPrivacyPolicy = null;
    target.linAgree = null;
    target.mTvWx = null;
    target.mTvQQ = null;
    target.mTvSina = null;
    target.mLlRoot = null;

    // Each listener is removed before its stored view is released, so the detached views no longer
    // point back at the activity.
    akeyLoginView.setOnClickListener(null);
    akeyLoginView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    mTvAgreeView.setOnClickListener(null);
    mTvAgreeView = null;
    mTvPrivacyPolicyView.setOnClickListener(null);
    mTvPrivacyPolicyView = null;
    mTvWxView.setOnClickListener(null);
    mTvWxView = null;
    mTvQQView.setOnClickListener(null);
    mTvQQView = null;
    mTvSinaView.setOnClickListener(null);
    mTvSinaView = null;
  }
}
