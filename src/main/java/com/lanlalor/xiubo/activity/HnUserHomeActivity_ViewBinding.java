/*
 * Binds views from an inflated layout into HnUserHomeActivity's fields using ButterKnife, and
 * wires fourteen of them to the activity's single onClick handler. The constructor looks up each
 * view by resource id and casts it to the field's type. For clickable views it also keeps the view
 * in a field of its own and attaches a debouncing listener. unbind reverses that work: it clears
 * the activity's view fields, then detaches every listener through the kept views. The constructor
 * must run before unbind, and unbind may run only once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method the holder calls to release the
 * bindings.
 */
public class HnUserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays non-null from construction until unbind, which
   * uses null to detect a second call.
   */
  public HnUserHomeActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners; unbind
   * nulls the activity's own fields first, so it cannot reach the views through them.
   */
  public View backClickView;

  public View focusClickView;

  public View chatClickView;

  public View moreClickView;

  public View shareClickView;

  public View imgClickView;

  public View publishClickView;

  public View careClickView;

  public View fanClickView;

  public View guardClickView;

  public View chatVideoClickView;

  public View mineDealClickView;

  public View videoClickView;

  public View infoClickView;

  /**
   * Lookups run in order, and any id missing from source or bound to a view of the wrong type
   * throws at that point, leaving earlier fields already assigned and earlier listeners attached.
   */
  @UiThread
  public HnUserHomeActivity_ViewBinding(final HnUserHomeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first because the same View instance is needed three
    // times: cast into the activity field, stored for unbind and given a listener. The quoted
    // description only feeds the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageButton.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post has
    // run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same onClick, passing the clicked
        // view, so the activity has to tell the buttons apart by that view, for instance by its
        // id.
        target.onClick(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    // The layout id here is tv_nick, not mTvNick; renaming either the field or the layout id must
    // keep R.id.tv_nick matching the layout.
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvFocus, "field 'mTvFocus' and method 'onClick'");
    target.mTvFocus = Utils.castView(view, R.id.mTvFocus, "field 'mTvFocus'", TextView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onClick'");
    target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvMore, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.mIvMore, "field 'mIvMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvImg, "field 'mIvImg' and method 'onClick'");
    // castView checks that the found view is a FrescoImageView before assignment, so swapping it
    // for a plain ImageView in the layout makes binding throw.
    target.mIvImg = Utils.castView(view, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.ivTitleImg, "field 'ivTitleImg'", FrescoImageView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.mRlTop, "field 'mRlTop'", RelativeLayout.class);
    target.mTvFouseNum = Utils.findRequiredViewAsType(source, R.id.mTvFouseNum, "field 'mTvFouseNum'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.mTvLv, "field 'mTvLv'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.mIvSex, "field 'mIvSex'", ImageView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
    // Like tv_nick, the pager and scrollable layout are found under snake_case ids that differ
    // from their field names.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPublish, "field 'rlPublish' and method 'onClick'");
    target.rlPublish = Utils.castView(view, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCare, "field 'llCare' and method 'onClick'");
    target.llCare = Utils.castView(view, R.id.llCare, "field 'llCare'", LinearLayout.class);
    careClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.mTvFansNum, "field 'mTvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFan, "field 'llFan' and method 'onClick'");
    target.llFan = Utils.castView(view, R.id.llFan, "field 'llFan'", LinearLayout.class);
    fanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGuardNumber = Utils.findRequiredViewAsType(source, R.id.tvGuardNumber, "field 'tvGuardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGuard, "field 'llGuard' and method 'onClick'");
    target.llGuard = Utils.castView(view, R.id.llGuard, "field 'llGuard'", LinearLayout.class);
    guardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvChatVideo, "field 'mTvChatVideo' and method 'onClick'");
    target.mTvChatVideo = Utils.castView(view, R.id.mTvChatVideo, "field 'mTvChatVideo'", TextView.class);
    chatVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMineDeal = Utils.findRequiredViewAsType(source, R.id.ivMineDeal, "field 'ivMineDeal'", ImageView.class);
    target.tvMineDeal = Utils.findRequiredViewAsType(source, R.id.tvMineDeal, "field 'tvMineDeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMineDeal, "field 'rlMineDeal' and method 'onClick'");
    target.rlMineDeal = Utils.castView(view, R.id.rlMineDeal, "field 'rlMineDeal'", RelativeLayout.class);
    mineDealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cast to NoScrollRecyclerView, so the layout must declare that class or a subclass of it.
    target.rcvWear = Utils.findRequiredViewAsType(source, R.id.rcvWear, "field 'rcvWear'", NoScrollRecyclerView.class);
    target.mTvIdHasWear = Utils.findRequiredViewAsType(source, R.id.mTvIdHasWear, "field 'mTvIdHasWear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last clickable view; its listener, like the others, is removed in unbind through its
    // kept view, so adding a clickable view means adding a field here and a matching removal
    // there.
    view = Utils.findRequiredView(source, R.id.rlInfo, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = Utils.castView(view, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    infoClickView = view;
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
    HnUserHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own activity reference first; the local copy is used for the field
    // clearing below.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on; using these fields after unbind gives null.
    target.mIvBack = null;
    target.mTvName = null;
    target.mTvNick = null;
    target.mTvFocus = null;
    target.mTvChat = null;
    target.mIvMore = null;
    target.mIvShare = null;
    target.mIvImg = null;
    target.ivTitleImg = null;
    target.mRlTop = null;
    target.mTvFouseNum = null;
    target.mTvId = null;
    target.mTvLv = null;
    target.mIvSex = null;
    target.ivLive = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mRefresh = null;
    target.llTitleContent = null;
    target.llNick = null;
    target.rlPublish = null;
    target.ll = null;
    target.llCare = null;
    target.mTvFansNum = null;
    target.llFan = null;
    target.tvGuardNumber = null;
    target.llGuard = null;
    target.clTop = null;
    target.ivVideo = null;
    target.ivPublish = null;
    target.ivInfo = null;
    target.mTvChatVideo = null;
    target.ivMineDeal = null;
    target.tvMineDeal = null;
    target.rlMineDeal = null;
    target.rcvWear = null;
    target.mTvIdHasWear = null;
    target.rlVideo = null;
    target.rlInfo = null;

    // Each anonymous listener captures the activity, so removing it from its view breaks the
    // view-to-activity reference; the kept click views are then dropped too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    careClickView.setOnClickListener(null);
    careClickView = null;
    fanClickView.setOnClickListener(null);
    fanClickView = null;
    guardClickView.setOnClickListener(null);
    guardClickView = null;
    chatVideoClickView.setOnClickListener(null);
    chatVideoClickView = null;
    mineDealClickView.setOnClickListener(null);
    mineDealClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    // Listener removal order mirrors the constructor's binding order; nothing depends on that
    // order.
    infoClickView.setOnClickListener(null);
    infoClickView = null;
  }
}
