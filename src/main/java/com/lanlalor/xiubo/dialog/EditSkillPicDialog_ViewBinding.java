/*
 * Binds the update, delete and cancel views of a dialog's inflated layout to the dialog's single
 * onClick handler through ButterKnife debounced listeners, which drop rapid repeat taps. Each view
 * is kept in a field so unbind can detach it. The constructor runs once per binding; unbind then
 * clears the target and every listener, and a second unbind throws because target is already null.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditSkillPicDialog_ViewBinding implements Unbinder {
  public EditSkillPicDialog target;

  public View viewTvUpdate;

  public View viewTvDelete;

  public View viewTvCancel;

  @UiThread
  public EditSkillPicDialog_ViewBinding(EditSkillPicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of the
    // three ids fails here at construction instead of on the first tap.
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    viewTvCancel = view;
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
    // target doubles as the bound flag: null means unbind has already run and the view fields
    // below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
