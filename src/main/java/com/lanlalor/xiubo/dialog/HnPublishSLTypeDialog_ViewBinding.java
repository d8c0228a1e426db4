/*
 * Connects the publish dialog's cancel, take-photo, shoot-video and gallery views to its
 * onClick(View). The dialog's ButterKnife.bind call in onCreateDialog creates this binding. Each
 * view is looked up as required and given a listener. unbind clears the target, removes the four
 * listeners and drops the references, and throws if it is called a second time.
 */
package com.lanlalor.xiubo.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnPublishSLTypeDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this first so that a second call is rejected.
   */
  public HnPublishSLTypeDialog target;

  public View cancelView;

  public View takePhotoView;

  public View shootVideoView;

  public View galleyView;

  @UiThread
  public HnPublishSLTypeDialog_ViewBinding(HnPublishSLTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain every id bound
    // here, including rows the dialog hides.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap opens
    // the camera or gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoot_video, "method 'onClick'");
    shootVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_galley, "method 'onClick'");
    galleyView = view;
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
    HnPublishSLTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener also drops the anonymous listener's captured target, so the view no
    // longer keeps the dialog reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    shootVideoView.setOnClickListener(null);
    shootVideoView = null;
    galleyView.setOnClickListener(null);
    galleyView = null;
  }
}
