/*
 * Connects a PhotoDialog to its layout. The constructor looks up the cancel, take-photo and
 * gallery views in source and sends clicks on each one to the dialog's onClick; unbind later
 * undoes this. The three view fields are kept only so that unbind can detach their listeners, and
 * unbind may run only once per binding.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  public PhotoDialog target;

  public View cancelView;

  public View takePhotoView;

  public View galleryView;

  @UiThread
  public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id. The text naming the method is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_galley, "method 'onClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
