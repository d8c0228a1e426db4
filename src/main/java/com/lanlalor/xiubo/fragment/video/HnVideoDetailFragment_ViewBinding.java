/*
 * Binds the views of the video detail layout to the HnVideoDetailFragment it is given, and later
 * releases them. The constructor finds each required id in the source view and casts it into the
 * fragment's field. For clickable ids it installs a listener that passes the view to the
 * fragment's single onClick(View), which tells the views apart itself. Each clickable view is also
 * kept here, so unbind can remove its listener. The fragment's fields are filled only once the
 * constructor has run, and unbind may be called only once.
 */
package com.lanlalor.xiubo.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps the bound fragment and one reference per clickable view; these view fields are what unbind
 * uses to clear listeners, because four clicked ids have no field on the fragment.
 */
public class HnVideoDetailFragment_ViewBinding implements Unbinder {
  public HnVideoDetailFragment target;

  public View viewVideoView;

  public View viewIvImg;

  public View viewTvFouse;

  public View viewIvZan;

  public View viewIvComm;

  public View viewIvShare;

  public View viewIvBack;

  public View viewTvComm;

  public View viewTvFinish;

  public View viewTvGoTo;

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners. findRequiredView
   * throws if an id is absent, naming the quoted field or method in the error, so the layout must
   * contain every id listed here.
   */
  @UiThread
  public HnVideoDetailFragment_ViewBinding(final HnVideoDetailFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast into the field, then reused for the listener; castView
    // throws if it is not a TXCloudVideoView.
    view = Utils.findRequiredView(source, R.id.mVideoView, "field 'mVideoView' and method 'onClick'");
    target.mVideoView = Utils.castView(view, R.id.mVideoView, "field 'mVideoView'", TXCloudVideoView.class);
    viewVideoView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then calls doClick, which only hands the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvImg, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only binding: lookup and cast happen in one step and no listener is attached.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.mIvBg, "field 'mIvBg'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvFouse, "field 'mTvFouse' and method 'onClick'");
    target.mTvFouse = Utils.castView(view, R.id.mTvFouse, "field 'mTvFouse'", TextView.class);
    viewTvFouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
    // The id is mIvZan but the field filled is mTvZan, typed TextView; mIvComm and mIvShare are
    // paired with mTvComm and mTvShare the same way.
    view = Utils.findRequiredView(source, R.id.mIvZan, "field 'mTvZan' and method 'onClick'");
    target.mTvZan = Utils.castView(view, R.id.mIvZan, "field 'mTvZan'", TextView.class);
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvDialogDetail = Utils.findRequiredViewAsType(source, R.id.mTvDialogDetail, "field 'mTvDialogDetail'", TextView.class);
    target.mRlPayDialog = Utils.findRequiredViewAsType(source, R.id.mRlPayDialog, "field 'mRlPayDialog'", RelativeLayout.class);
    // These last four ids are bound for clicks only, with no fragment field; R.id.mTvComm here is
    // a different id from R.id.mIvComm, which fills the field mTvComm.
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
   * A second call finds target null and throws IllegalStateException. Fields are nulled first,
   * then each stored view loses its listener, so the views stop referencing the fragment through
   * those listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method still reach the fragment after the field is nulled, while any
    // repeat call already sees null.
    HnVideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvImg = null;
    target.mIvBg = null;
    target.mTvFouse = null;
    target.mIvPlay = null;
    target.mTvZan = null;
    target.mTvComm = null;
    target.mTvShare = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvDialogDetail = null;
    target.mRlPayDialog = null;

    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewTvFouse.setOnClickListener(null);
    viewTvFouse = null;
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewIvComm.setOnClickListener(null);
    viewIvComm = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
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
