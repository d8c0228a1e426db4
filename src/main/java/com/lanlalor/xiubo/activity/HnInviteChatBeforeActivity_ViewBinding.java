/*
 * Looks up views in a layout, assigns them to the activity's fields and sends clicks on five of
 * them to its single onViewClicked method. The constructor resolves each id against the source
 * hierarchy, casts where a typed field exists and attaches debounced click listeners. It keeps its
 * own references to the clickable views. unbind reverses the binding once: it nulls the activity's
 * fields, detaches every listener and drops its references, and a second call throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class HnInviteChatBeforeActivity_ViewBinding implements Unbinder {
  public HnInviteChatBeforeActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners, including views such as this
   * one that have no field on the activity.
   */
  public View closeView;

  public View videoView;

  public View headView;

  public View fouseView;

  public View inviteView;

  @UiThread
  public HnInviteChatBeforeActivity_ViewBinding(final HnInviteChatBeforeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description text names both the field and
    // the click method so the error points to the binding at fault.
    view = Utils.findRequiredView(source, R.id.mVideoView, "field 'mVideoView' and method 'onViewClicked'");
    target.mVideoView = Utils.castView(view, R.id.mVideoView, "field 'mVideoView'", TXCloudVideoView.class);
    videoView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvHead, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.mIvHead, "field 'mIvHead'", FrescoImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no copy is kept here
    // because unbind only has to null the activity's field.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvImg, "field 'mIvBg'", FrescoImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.mTvStar, "field 'mTvStar'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvFouse, "field 'mTvFouse' and method 'onViewClicked'");
    target.mTvFouse = Utils.castView(view, R.id.mTvFouse, "field 'mTvFouse'", TextView.class);
    fouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close and invite only get a click listener and no activity field, so closeView and
    // inviteView are their only references.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlInvite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnInviteChatBeforeActivity target = this.target;
    // Unbinding twice is rejected rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvHead = null;
    target.mIvBg = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mIvPlay = null;
    target.mTvMoney = null;
    target.mTvStar = null;
    target.mTvTitle = null;
    target.mTvFouse = null;

    // Removing the listeners drops the anonymous classes' hold on the captured activity.
    videoView.setOnClickListener(null);
    videoView = null;
    headView.setOnClickListener(null);
    headView = null;
    fouseView.setOnClickListener(null);
    fouseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
