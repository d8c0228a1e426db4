/*
 * Looks up each view of a DyDetailActivity by resource id inside the given root view and stores it
 * in the activity's public fields, then clears those same fields on unbind. The constructor needs
 * a view tree that already holds all fifteen ids, because every lookup is required. unbind is
 * meant to run once, and a second call throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

import butterknife.internal.Utils;

public class DyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public DyDetailActivity target;

  @UiThread
  public DyDetailActivity_ViewBinding(DyDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field, if the id is absent or the view has
    // another type, so a layout missing any of these ids stops binding here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", FrescoImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerPic, "field 'mRecyclerPic'", RecyclerView.class);
    // The field name differs from the id: ivSinglePicOrVideoCover is filled from R.id.ivSinglePic,
    // so renaming that id in the layout must be matched on this line.
    target.ivSinglePicOrVideoCover = Utils.findRequiredViewAsType(source, R.id.ivSinglePic, "field 'ivSinglePicOrVideoCover'", FrescoImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.rlPicVideo = Utils.findRequiredViewAsType(source, R.id.rlPicVideo, "field 'rlPicVideo'", RelativeLayout.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tvLookNum, "field 'tvLookNum'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    target.ivLikeNum = Utils.findRequiredViewAsType(source, R.id.ivLikeNum, "field 'ivLikeNum'", AppCompatImageButton.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.llLikeNum = Utils.findRequiredViewAsType(source, R.id.llLikeNum, "field 'llLikeNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling this.target lets the fields below still be
    // cleared, while any later unbind call hits the exception.
    DyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and its code must not use them.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvPublishTime = null;
    target.tvContent = null;
    target.mRecyclerPic = null;
    target.ivSinglePicOrVideoCover = null;
    target.ivPlay = null;
    target.rlPicVideo = null;
    target.tvLookNum = null;
    target.tvMsgNum = null;
    target.ivShare = null;
    target.mLoading = null;
    target.ivLikeNum = null;
    target.tvLikeNum = null;
    target.llLikeNum = null;
  }
}
