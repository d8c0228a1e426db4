/*
 * Binds HnGuideActivity's banner and login text fields to views found by id under the given root,
 * failing if a view is missing or has another type. unbind clears both fields and the stored
 * target.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.convenientBanner.CConvenientBanner;

public class HnGuideActivity_ViewBinding implements Unbinder {
  public HnGuideActivity target;

  @UiThread
  public HnGuideActivity_ViewBinding(HnGuideActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", CConvenientBanner.class);
    target.tvAkeyLogin = Utils.findRequiredViewAsType(source, R.id.tv_akey_login, "field 'tvAkeyLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnGuideActivity target = this.target;
    // The stored target doubles as the bound flag: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvAkeyLogin = null;
  }
}
