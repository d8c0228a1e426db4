/*
 * Binds the service screen's two copy text views. Each is looked up in the root view, cast to
 * TextView and stored on the activity, and both forward clicks to onViewClicked, which tells them
 * apart by view id. The views are also kept here so unbind can clear the activity's fields and
 * remove both listeners; unbind may run once only.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnServiceActivity_ViewBinding implements Unbinder {
  public HnServiceActivity target;

  public View copyWechatView;

  public View copyQqView;

  @UiThread
  public HnServiceActivity_ViewBinding(final HnServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source; the
    // description string goes into that message.
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onViewClicked'");
    target.tvCopyWechat = Utils.castView(view, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
    copyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    copyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopyWechat = null;
    target.tvCopyQq = null;

    // The listeners are removed after the activity's fields are nulled, so these kept references
    // are the only way left to reach the views.
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    copyQqView.setOnClickListener(null);
    copyQqView = null;
  }
}
