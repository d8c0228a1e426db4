/*
 * ButterKnife binding for DataBookTimePickerDialog: the constructor finds each of the dialog's
 * view fields by id in the inflated layout and assigns it, and unbind clears them all again.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.loopview.LoopView;

import butterknife.internal.Utils;

public class DataBookTimePickerDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws IllegalStateException.
   */
  public DataBookTimePickerDialog target;

  @UiThread
  public DataBookTimePickerDialog_ViewBinding(DataBookTimePickerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, when an id is missing or the
    // view has another type, so binding fails at once instead of leaving nulls.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.loopFirst = Utils.findRequiredViewAsType(source, R.id.loop_first, "field 'loopFirst'", LoopView.class);
    target.loopSecond = Utils.findRequiredViewAsType(source, R.id.loop_second, "field 'loopSecond'", LoopView.class);
    target.loopThird = Utils.findRequiredViewAsType(source, R.id.loop_third, "field 'loopThird'", LoopView.class);
    target.tvConfirmBottom = Utils.findRequiredViewAsType(source, R.id.tvConfirmBottom, "field 'tvConfirmBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBookTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the dialog or its views.
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.loopFirst = null;
    target.loopSecond = null;
    target.loopThird = null;
    target.tvConfirmBottom = null;
    target.llBottom = null;
  }
}
