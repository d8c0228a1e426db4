/*
 * Binds the call-prompt layout to VideoCommuHintAcitivty's public view fields. The constructor
 * looks up each view by id in source, casts it and assigns it. It also attaches debounced click
 * listeners to cancel and confirm that forward to onViewClicked. unbind clears those fields and
 * listeners and can run only once.
 */
package com.lanlalor.xiubo.activity.videocommu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCommuHintAcitivty_ViewBinding implements Unbinder {
  public VideoCommuHintAcitivty activity;

  /**
   * The raw cancel and confirm views are kept here so unbind can detach their listeners.
   */
  public View ivCancelView;
  public View ivConfirmView;

  @UiThread
  public VideoCommuHintAcitivty_ViewBinding(final VideoCommuHintAcitivty target, View source) {
    this.activity = target;

    View view;
    // Each required lookup fails if the id is missing from source; the description string names
    // the field in that error.
    target.mVideoPush = Utils.findRequiredViewAsType(source, R.id.mVideoPush, "field 'mVideoPush'", TXCloudVideoView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", FrescoImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageButton.class);
    ivCancelView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not send two accept or refuse requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivConfirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = Utils.castView(view, R.id.ivConfirm, "field 'ivConfirm'", ImageButton.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommuHintAcitivty target = this.activity;
    // A second call throws, because the activity reference is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mVideoPush = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.ivCancel = null;
    target.tvCancel = null;
    target.ivConfirm = null;
    target.tvConfirm = null;

    // Detaching the listeners drops the anonymous classes that hold the activity as target.
    ivCancelView.setOnClickListener(null);
    this.ivCancelView = null;
    ivConfirmView.setOnClickListener(null);
    this.ivConfirmView = null;
  }
}
