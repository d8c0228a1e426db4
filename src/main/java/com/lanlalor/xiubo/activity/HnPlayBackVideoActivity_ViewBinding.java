/*
 * Binds a playback screen's views to fields of the given activity and sends taps on the play and
 * close views to its onClick. The constructor finds each required view in the source view, casts
 * it and stores it. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind works once after construction, and a second call throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnPlayBackVideoActivity_ViewBinding implements Unbinder {
  public HnPlayBackVideoActivity target;

  public View playView;

  public View closeView;

  @UiThread
  public HnPlayBackVideoActivity_ViewBinding(final HnPlayBackVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", TXCloudVideoView.class);
    // If the id is absent from the source view, the lookup throws and names the field and method
    // in this description.
    view = Utils.findRequiredView(source, R.id.mIvPlay, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTextProgress'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekbar, "field 'mSeekBar'", SeekBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    // The close view is found only for its click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onClick'");
    closeView = view;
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
    HnPlayBackVideoActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvPlay = null;
    target.mTextProgress = null;
    target.mSeekBar = null;
    target.mIvImg = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    playView.setOnClickListener(null);
    playView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
