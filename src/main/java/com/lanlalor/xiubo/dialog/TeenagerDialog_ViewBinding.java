/*
 * Binds TeenagerDialog's enter and close buttons to its onClick through debouncing listeners. No
 * view fields are assigned on the dialog; only the two views are held here so unbind can detach
 * their listeners.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class TeenagerDialog_ViewBinding implements Unbinder {
  public TeenagerDialog target;

  public View tvEnterTeenView;

  public View tvCloseView;

  @UiThread
  public TeenagerDialog_ViewBinding(final TeenagerDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the onClick method, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvEnterTeen, "method 'onClick'");
    tvEnterTeenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their references to the dialog.
    tvEnterTeenView.setOnClickListener(null);
    tvEnterTeenView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
