/*
 * Binds the video detail fragment's views and click handling. The constructor looks up each view
 * by id inside the source view, casts it and writes it into the fragment's fields. It sends clicks
 * on twelve views to the fragment's one onClick(View), which gets the clicked view itself. It
 * keeps its own reference to each clickable view so that unbind can later detach those listeners.
 * The fragment calls unbind once, after which its bound fields are null; a second call throws.
 */
package com.lanlalor.xiubo.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.PlayView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.reslibrarytwo.HnSkinTextView;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here marks the bindings as already cleared,
   * which is how unbind spots a second call.
   */
  public VideoDetailFragment target;

  /**
   * This field and the eleven like it below hold each clickable view only so unbind can remove its
   * listener; some of them, such as the back button, are never stored in the fragment at all.
   */
  public View mIvImgView;

  public View ivFouseView;

  public View mICloseView;

  public View mIvMoreView;

  public View mIvZanView;

  public View mIvCommView;

  public View mIvShareView;

  public View ivSendGiftView;

  public View mIvBackView;

  public View mTvCommView;

  public View mTvFinishView;

  public View mTvGoToView;

  @UiThread
  public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted description names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoViewQn, "field 'mVideoView'", PLVideoTextureView.class);
    target.mViewClick = Utils.findRequiredViewAsType(source, R.id.mViewClick, "field 'mViewClick'", PlayView.class);
    // Looking up first and casting second lets the same View be both stored in the fragment field
    // and kept in mIvImgView for the listener.
    view = Utils.findRequiredView(source, R.id.mIvImg, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    mIvImgView = view;
    // Every click goes through DebouncingOnClickListener, so a quick repeat tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvBg, "field 'mIvBg'", FrescoImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivFouse, "field 'ivFouse' and method 'onClick'");
    target.ivFouse = Utils.castView(view, R.id.ivFouse, "field 'ivFouse'", AppCompatImageButton.class);
    ivFouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIClose, "field 'mIClose' and method 'onClick'");
    target.mIClose = Utils.castView(view, R.id.mIClose, "field 'mIClose'", ImageView.class);
    mICloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageView.class);
    mIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id mIvZan is stored in the fragment field mTvZan and must be an
    // HnSkinTextView, or castView throws.
    view = Utils.findRequiredView(source, R.id.mIvZan, "field 'mTvZan' and method 'onClick'");
    target.mTvZan = Utils.castView(view, R.id.mIvZan, "field 'mTvZan'", HnSkinTextView.class);
    mIvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Id mIvComm goes to field mTvComm, while the separate id mTvComm further down is only wired
    // for clicks and never stored in the fragment.
    view = Utils.findRequiredView(source, R.id.mIvComm, "field 'mTvComm' and method 'onClick'");
    target.mTvComm = Utils.castView(view, R.id.mIvComm, "field 'mTvComm'", TextView.class);
    mIvCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.mIvShare, "field 'mTvShare'", TextView.class);
    mIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSendGift, "field 'ivSendGift' and method 'onClick'");
    target.ivSendGift = Utils.castView(view, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
    ivSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.video_load = Utils.findRequiredViewAsType(source, R.id.video_load, "field 'video_load'", HnLoadingLayout.class);
    target.mTvDialogDetail = Utils.findRequiredViewAsType(source, R.id.mTvDialogDetail, "field 'mTvDialogDetail'", TextView.class);
    target.mRlPayDialog = Utils.findRequiredViewAsType(source, R.id.mRlPayDialog, "field 'mRlPayDialog'", RelativeLayout.class);
    // These last four views are bound for clicks only, so the fragment holds no field for them and
    // unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvComm, "method 'onClick'");
    mTvCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFinish, "method 'onClick'");
    mTvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvGoTo, "method 'onClick'");
    mTvGoToView = view;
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
    // Reading into a local and nulling this.target first means any later call fails fast instead
    // of touching fields a second time.
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment itself stays
    // alive.
    target.mVideoView = null;
    target.mViewClick = null;
    target.mIvImg = null;
    target.mIvBg = null;
    target.mIvPlay = null;
    target.ivFouse = null;
    target.mIClose = null;
    target.mIvMore = null;
    target.mTvZan = null;
    target.mTvComm = null;
    target.mTvShare = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.ivSendGift = null;
    target.video_load = null;
    target.mTvDialogDetail = null;
    target.mRlPayDialog = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    mIvImgView.setOnClickListener(null);
    mIvImgView = null;
    ivFouseView.setOnClickListener(null);
    ivFouseView = null;
    mICloseView.setOnClickListener(null);
    mICloseView = null;
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    mIvZanView.setOnClickListener(null);
    mIvZanView = null;
    mIvCommView.setOnClickListener(null);
    mIvCommView = null;
    mIvShareView.setOnClickListener(null);
    mIvShareView = null;
    ivSendGiftView.setOnClickListener(null);
    ivSendGiftView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvCommView.setOnClickListener(null);
    mTvCommView = null;
    mTvFinishView.setOnClickListener(null);
    mTvFinishView = null;
    mTvGoToView.setOnClickListener(null);
    mTvGoToView = null;
  }
}
