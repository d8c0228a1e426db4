/*
 * Binds the debug activity's three views and routes clicks on the two clickable ones to its
 * onClick, which tells them apart by id. Each listener is a DebouncingOnClickListener, which
 * ignores clicks that arrive before it re-enables itself on the next main-thread pass, so one tap
 * cannot toggle the switch twice or open two pickers. The clickable views are also kept in fields
 * so that unbind can detach their listeners. unbind nulls the activity fields, then removes and
 * drops both listeners; a second call throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnLiveDebugActivity_ViewBinding implements Unbinder {
  public HnLiveDebugActivity target;

  public View mTvSetingView;

  public View rlLoginOutView;

  @UiThread
  public HnLiveDebugActivity_ViewBinding(HnLiveDebugActivity target, View source) {
    this.target = target;

    View view;
    target.tv_change_net = Utils.findRequiredViewAsType(source, R.id.tv_change_net, "field 'tv_change_net'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then checks the type before the
    // field is set.
    view = Utils.findRequiredView(source, R.id.rlLoginOut, "field 'rlLoginOut' and method 'onClick'");
    target.rlLoginOut = Utils.castView(view, R.id.rlLoginOut, "field 'rlLoginOut'", RelativeLayout.class);
    rlLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSeting, "field 'mTvSeting' and method 'onClick'");
    target.mTvSeting = Utils.castView(view, R.id.mTvSeting, "field 'mTvSeting'", TextView.class);
    mTvSetingView = view;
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
    HnLiveDebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_net = null;
    target.rlLoginOut = null;
    target.mTvSeting = null;

    mTvSetingView.setOnClickListener(null);
    mTvSetingView = null;
    rlLoginOutView.setOnClickListener(null);
    rlLoginOutView = null;
  }
}
