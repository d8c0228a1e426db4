/*
 * Butter Knife binding for AuthReadyAct. The constructor looks up each view in source by id and
 * assigns it to the activity's public fields. It attaches debounced click listeners to the two go
 * buttons that forward to onViewClicked. unbind reverses this and may run only once.
 */
package com.lanlalor.xiubo.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class AuthReadyAct_ViewBinding implements Unbinder {
  private AuthReadyAct target;

  /**
   * Kept so that unbind can detach the click listeners after the activity fields are cleared.
   */
  private View userGoView;
  private View anchorGoView;

  @UiThread
  public AuthReadyAct_ViewBinding(final AuthReadyAct target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an exception naming the field, so act_auth_ready
    // must contain every id used here.
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.tvUserTop = Utils.findRequiredViewAsType(source, R.id.tv_user_top, "field 'tvUserTop'", TextView.class);
    target.tvUserBottom = Utils.findRequiredViewAsType(source, R.id.tv_user_bottom, "field 'tvUserBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_go, "field 'tvUserGo' and method 'onViewClicked'");
    target.tvUserGo = Utils.castView(view, R.id.tv_user_go, "field 'tvUserGo'", TextView.class);
    userGoView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable task posted to
    // the main thread has run, so a quick double tap opens a page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imAnchor = Utils.findRequiredViewAsType(source, R.id.im_anchor, "field 'imAnchor'", ImageView.class);
    target.tvAnchorTop = Utils.findRequiredViewAsType(source, R.id.tv_anchor_top, "field 'tvAnchorTop'", TextView.class);
    target.tvAnchorBottom = Utils.findRequiredViewAsType(source, R.id.tv_anchor_bottom, "field 'tvAnchorBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anchor_go, "field 'tvAnchorGo' and method 'onViewClicked'");
    target.tvAnchorGo = Utils.castView(view, R.id.tv_anchor_go, "field 'tvAnchorGo'", TextView.class);
    anchorGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserFail = Utils.findRequiredViewAsType(source, R.id.tv_user_fail, "field 'tvUserFail'", TextView.class);
    target.tvAnchorFail = Utils.findRequiredViewAsType(source, R.id.tv_anchor_fail, "field 'tvAnchorFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthReadyAct target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes AuthReadyAct.refreshButtons return early for late
    // responses.
    target.imUser = null;
    target.tvUserTop = null;
    target.tvUserBottom = null;
    target.tvUserGo = null;
    target.imAnchor = null;
    target.tvAnchorTop = null;
    target.tvAnchorBottom = null;
    target.tvAnchorGo = null;
    target.tvUserFail = null;
    target.tvAnchorFail = null;

    userGoView.setOnClickListener(null);
    userGoView = null;
    anchorGoView.setOnClickListener(null);
    anchorGoView = null;
  }
}
