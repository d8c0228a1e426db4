/*
 * In the constructor, each view is looked up in source by id and stored into a field of the
 * target. The six clickable views are also kept here and share one DebouncingOnClickListener that
 * forwards to target.onClick. unbind nulls the target's fields, removes those listeners and drops
 * the references; a second unbind throws, because target is already null.
 */
package com.lanlalor.xiubo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.ImageTextButton;

/**
 * Binds the main screen's @BindView fields and sends the tab buttons and the live button to
 * onClick. unbind reverses both.
 */
public class HnMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public HnMainActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  public View homeView;
  public View smallVideoView;
  public View centerView;
  public View msgView;
  public View mineView;
  public View liveView;

  @UiThread
  public HnMainActivity_ViewBinding(final HnMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    // One listener for all six views; the debouncing ignores further clicks until the main
    // thread's next posted run, so a quick double tap reaches onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    // Looked up as a plain View first, so the same reference gets both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_home, "field 'mIbHome' and method 'onClick'");
    target.mIbHome = Utils.castView(view, R.id.ib_home, "field 'mIbHome'", ImageTextButton.class);
    homeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ib_small_video, "field 'mIbSmallVideo' and method 'onClick'");
    target.mIbSmallVideo = Utils.castView(view, R.id.ib_small_video, "field 'mIbSmallVideo'", ImageTextButton.class);
    smallVideoView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ib_center, "field 'mIbCenter' and method 'onClick'");
    target.mIbCenter = Utils.castView(view, R.id.ib_center, "field 'mIbCenter'", ImageTextButton.class);
    centerView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ib_msg, "field 'mIbMsg' and method 'onClick'");
    target.mIbMsg = Utils.castView(view, R.id.ib_msg, "field 'mIbMsg'", ImageTextButton.class);
    msgView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ib_mine, "field 'mIbMine' and method 'onClick'");
    target.mIbMine = Utils.castView(view, R.id.ib_mine, "field 'mIbMine'", ImageTextButton.class);
    mineView = view;
    view.setOnClickListener(click);
    target.mTvNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, "field 'mTvNewMsg'", TextView.class);
    target.mMainBar = Utils.findRequiredViewAsType(source, R.id.mainBar, "field 'mMainBar'", LinearLayout.class);
    // Unlike the tab buttons, the live button is cast to an ImageView.
    view = Utils.findRequiredView(source, R.id.ib_live, "field 'mIblive' and method 'onClick'");
    target.mIblive = Utils.castView(view, R.id.ib_live, "field 'mIblive'", ImageView.class);
    liveView = view;
    view.setOnClickListener(click);
    // The line is kept as a plain View, with no cast.
    target.mLineView = Utils.findRequiredView(source, R.id.v_line, "field 'mLineView'");
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mIbHome = null;
    target.mIbSmallVideo = null;
    target.mIbCenter = null;
    target.mIbMsg = null;
    target.mIbMine = null;
    target.mTvNewMsg = null;
    target.mMainBar = null;
    target.mIblive = null;
    target.mLineView = null;
    target.mTvSign = null;

    // The listeners are removed so taps no longer reach the old target.
    homeView.setOnClickListener(null);
    homeView = null;
    smallVideoView.setOnClickListener(null);
    smallVideoView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    liveView.setOnClickListener(null);
    liveView = null;
  }
}
