/*
 * Binds the views of the detail layout to HnVideoDetailQnFragment, and later releases them. For
 * each required id, the constructor looks the view up in the source view and casts it into the
 * fragment's field. Clickable views get a listener that forwards to the fragment's single
 * onClick(View) and are also stored here, so unbind can remove those listeners. The video surface
 * is a PLVideoTextureView bound as a field only, and touches on it are not routed through this
 * class. The constructor must run before the fragment uses these fields, and unbind may run once.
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
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.PlayView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.reslibrarytwo.HnSkinTextView;

/**
 * One view field per clickable id; the four at the end have no fragment field, so these references
 * are the only way unbind can reach them.
 */
public class HnVideoDetailQnFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor, nulled by unbind; a null value marks a released binding.
   */
  public HnVideoDetailQnFragment target;

  public View viewIvImg;

  public View viewIvFouse;

  public View viewIClose;

  public View viewIvMore;

  public View viewIvZan;

  public View viewIvComm;

  public View viewIvShare;

  public View viewIvSendGift;

  public View viewIvBack;

  public View viewTvComm;

  public View viewTvFinish;

  public View viewTvGoTo;

  /**
   * Runs on the UI thread. Any listed id missing from the layout, or a view of another class,
   * makes the lookup or cast throw, and the quoted text names the field or method in that error.
   */
  @UiThread
  public HnVideoDetailQnFragment_ViewBinding(final HnVideoDetailQnFragment target, View source) {
    this.target = target;

    View view;
    // The layout id is mVideoViewQn while the field is mVideoView; it gets no click listener, and
    // neither does the PlayView bound next.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoViewQn, "field 'mVideoView'", PLVideoTextureView.class);
    target.mViewClick = Utils.findRequiredViewAsType(source, R.id.mViewClick, "field 'mViewClick'", PlayView.class);
    view = Utils.findRequiredView(source, R.id.mIvImg, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    viewIvImg = view;
    // Each listener filters a click arriving before the previous one is handled, then passes the
    // view to target.onClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvBg, "field 'mIvBg'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
    // Field name and id differ here: the field mTvVerifyRefuse comes from R.id.tv_verify_refuse.
    target.mTvVerifyRefuse = Utils.findRequiredViewAsType(source, R.id.tv_verify_refuse, "field 'mTvVerifyRefuse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFouse, "field 'ivFouse' and method 'onClick'");
    // This view must be an AppCompatImageButton; castView throws for any other class.
    target.ivFouse = Utils.castView(view, R.id.ivFouse, "field 'ivFouse'", AppCompatImageButton.class);
    viewIvFouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIClose, "field 'mIClose' and method 'onClick'");
    target.mIClose = Utils.castView(view, R.id.mIClose, "field 'mIClose'", ImageView.class);
    viewIClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id mIvZan fills the field mTvZan as an HnSkinTextView; mIvComm and mIvShare likewise
    // fill mTvComm and mTvShare.
    view = Utils.findRequiredView(source, R.id.mIvZan, "field 'mTvZan' and method 'onClick'");
    target.mTvZan = Utils.castView(view, R.id.mIvZan, "field 'mTvZan'", HnSkinTextView.class);
    viewIvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvComm, "field 'mTvComm' and method 'onClick'");
    target.mTvComm = Utils.castView(view, R.id.mIvComm, "field 'mTvComm'", TextView.class);
    viewIvComm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.mIvShare, "field 'mTvShare'", TextView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title and author views are bound as fields only, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSendGift, "field 'ivSendGift' and method 'onClick'");
    target.ivSendGift = Utils.castView(view, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
    viewIvSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDialogDetail = Utils.findRequiredViewAsType(source, R.id.mTvDialogDetail, "field 'mTvDialogDetail'", TextView.class);
    target.mRlPayDialog = Utils.findRequiredViewAsType(source, R.id.mRlPayDialog, "field 'mRlPayDialog'", RelativeLayout.class);
    // From here on, ids are bound for clicks only; R.id.mTvComm is a different id from
    // R.id.mIvComm, which filled the field mTvComm above.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvComm, "method 'onClick'");
    viewTvComm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFinish, "method 'onClick'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvGoTo, "method 'onClick'");
    viewTvGoTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException. All seventeen fields are
   * nulled before the twelve stored views lose their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fragment stays reachable for the rest of this method after the
    // field is nulled.
    HnVideoDetailQnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mViewClick = null;
    target.mIvImg = null;
    target.mIvBg = null;
    target.mIvPlay = null;
    target.mTvVerifyRefuse = null;
    target.ivFouse = null;
    target.mIClose = null;
    target.mIvMore = null;
    target.mTvZan = null;
    target.mTvComm = null;
    target.mTvShare = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.ivSendGift = null;
    target.mTvDialogDetail = null;
    target.mRlPayDialog = null;

    // Clearing each listener drops the views' references to the fragment held through the
    // anonymous listeners; the stored views are then nulled too.
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewIvFouse.setOnClickListener(null);
    viewIvFouse = null;
    viewIClose.setOnClickListener(null);
    viewIClose = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewIvComm.setOnClickListener(null);
    viewIvComm = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSendGift.setOnClickListener(null);
    viewIvSendGift = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComm.setOnClickListener(null);
    viewTvComm = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvGoTo.setOnClickListener(null);
    viewTvGoTo = null;
  }
}
