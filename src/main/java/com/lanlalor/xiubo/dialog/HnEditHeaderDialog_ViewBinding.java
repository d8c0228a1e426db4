/*
 * Binds the cancel, take-photo and gallery views of a dialog's layout to the dialog's single
 * onClick handler with ButterKnife debounced listeners, and keeps each view so unbind can detach
 * it. The constructor runs once per binding; unbind nulls the target, removes every listener, and
 * throws if it is called a second time.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnEditHeaderDialog_ViewBinding implements Unbinder {
  public HnEditHeaderDialog target;

  public View viewTvCancel;

  public View viewTvTakePhoto;

  public View viewTvGalley;

  @UiThread
  public HnEditHeaderDialog_ViewBinding(HnEditHeaderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // three views fails here instead of on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
    viewTvTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_galley, "method 'onClick'");
    viewTvGalley = view;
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
    // A null target means unbind already ran; clearing it first makes any later call fail fast
    // rather than touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvTakePhoto.setOnClickListener(null);
    viewTvTakePhoto = null;
    viewTvGalley.setOnClickListener(null);
    viewTvGalley = null;
  }
}
