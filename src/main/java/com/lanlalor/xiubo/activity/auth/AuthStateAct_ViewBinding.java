/*
 * Butter Knife binding for AuthStateAct that assigns the result image, hint, button and loading
 * layout by id. It sets no listeners, because AuthStateAct attaches the button listener itself.
 */
package com.lanlalor.xiubo.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class AuthStateAct_ViewBinding implements Unbinder {
  private AuthStateAct target;

  @UiThread
  public AuthStateAct_ViewBinding(AuthStateAct target, View source) {
    this.target = target;

    // Each id must exist in act_auth_state, or findRequiredViewAsType throws an exception naming
    // the field.
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.mIvTag, "field 'mIvTag'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.mTvBtn, "field 'mTvBtn'", TextView.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthStateAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTag = null;
    target.mTvHint = null;
    target.mTvBtn = null;
    target.mHnLoadingLayout = null;
  }
}
