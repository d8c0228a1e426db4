/*
 * Binds four required views in a dialog's layout (cancel, male, female and the tv_sec view) and
 * sends each one's clicks to the dialog's onClick(View), where the dialog tells them apart by view
 * id. The constructor looks up each view and installs a listener on it. unbind later removes all
 * four listeners and drops the references, so the binding holds no views afterwards, and it may be
 * called only once per binding.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnEditSexDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as a binding that was
   * already cleared.
   */
  public HnEditSexDialog target;

  public View cancelView;

  public View maleView;

  public View femaleView;

  public View secView;

  @UiThread
  public HnEditSexDialog_ViewBinding(HnEditSexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, so a layout without tv_cancel
    // fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'onClick'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onClick'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sec, "method 'onClick'");
    secView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnEditSexDialog target = this.target;
    // A second call to unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener also releases the anonymous listener's captured target, so the view
    // no longer keeps the dialog reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    secView.setOnClickListener(null);
    secView = null;
  }
}
