/*
 * Connects the profile-editing layout to its activity. The constructor looks up each view by
 * resource id in the given root, stores it in the activity's fields, and sends taps on the
 * clickable rows to the activity's single onClick method. Each clickable row is also kept in a
 * field of this binding so that unbind can later detach its listener. The constructor must run
 * once on the UI thread before unbind. Unbind may run only once, because a second call fails once
 * the target reference has been cleared.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * released.
 */
public class HnEditInfoActivity_ViewBinding implements Unbinder {
  public HnEditInfoActivity target;

  /**
   * Each View field below keeps one clickable row so unbind can remove its listener, including
   * rows such as mRlNick or mRlSex that the activity itself never stores.
   */
  public View headerView;

  public View anchorLvView;

  public View realNameView;

  public View bindView;

  public View nickView;

  public View sexView;

  public View introView;

  public View lvView;

  public View imgView;

  public View ageView;

  public View areaView;

  public View starView;

  public View loveView;

  public View jobView;

  public View feelingsView;

  /**
   * Must run after the layout is inflated, since every lookup is required: a missing id or a view
   * of the wrong class throws at once, and the quoted text in each call names the field or method
   * in that error message.
   */
  @UiThread
  public HnEditInfoActivity_ViewBinding(HnEditInfoActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable row is looked up into it, then copied to its binding
    // field before the next lookup overwrites it.
    View view;
    target.fivHeader = Utils.findRequiredViewAsType(source, R.id.fiv_header, "field 'fivHeader'", ImageView.class);
    // Looked up as a plain View first because this view serves both as a field of the activity and
    // as a click source, so the cast and the listener are applied to one lookup.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onClick'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    headerView = view;
    // Every listener forwards to the same target.onClick, which must tell rows apart by the view
    // passed in; the debouncing base class drops further taps on any debounced view that arrive
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    target.tvSig = Utils.findRequiredViewAsType(source, R.id.tv_sig, "field 'tvSig'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.mTvLv, "field 'mTvLv'", TextView.class);
    target.mTvAnchorLv = Utils.findRequiredViewAsType(source, R.id.mTvAnchorLv, "field 'mTvAnchorLv'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.mTvRealName, "field 'mTvRealName'", TextView.class);
    target.mTvBindView = Utils.findRequiredViewAsType(source, R.id.mTvBind, "field 'mTvBindView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlAnchorLv, "field 'mRlAnchorLv' and method 'onClick'");
    target.mRlAnchorLv = Utils.castView(view, R.id.mRlAnchorLv, "field 'mRlAnchorLv'", RelativeLayout.class);
    anchorLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image list is bound as a field only; unlike the rows, it gets no click listener here.
    target.mRecyclerImg = Utils.findRequiredViewAsType(source, R.id.mRecyclerImg, "field 'mRecyclerImg'", RecyclerView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTvAge, "field 'mTvAge'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.mTvStar, "field 'mTvStar'", TextView.class);
    target.mTvLove = Utils.findRequiredViewAsType(source, R.id.mTvLove, "field 'mTvLove'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.mTvJob, "field 'mTvJob'", TextView.class);
    target.mTvFeelings = Utils.findRequiredViewAsType(source, R.id.mTvFeelings, "field 'mTvFeelings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlRealName, "field 'mRlRealName' and method 'onClick'");
    target.mRlRealName = Utils.castView(view, R.id.mRlRealName, "field 'mRlRealName'", RelativeLayout.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlBind, "field 'mRlBind' and method 'onClick'");
    target.mRlBind = Utils.castView(view, R.id.mRlBind, "field 'mRlBind'", RelativeLayout.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the rows are bound for clicks only, so no cast is needed and the activity gets
    // no field for them; the binding field is the only reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.mRlNick, "method 'onClick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlSex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlIntro, "method 'onClick'");
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlLv, "method 'onClick'");
    lvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlImg, "method 'onClick'");
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlAge, "method 'onClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlArea, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlStar, "method 'onClick'");
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlLove, "method 'onClick'");
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlJob, "method 'onClick'");
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlFeelings, "method 'onClick'");
    feelingsView = view;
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
    HnEditInfoActivity target = this.target;
    // Guards against a second unbind, after which every field here would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call even if
    // a line below throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any later use of
    // them by the activity would hit null.
    target.fivHeader = null;
    target.rlHeader = null;
    target.tvNick = null;
    target.llInfo = null;
    target.loading = null;
    target.mTvId = null;
    target.tvSig = null;
    target.tvSex = null;
    target.mTvLv = null;
    target.mTvAnchorLv = null;
    target.mTvRealName = null;
    target.mTvBindView = null;
    target.mRlAnchorLv = null;
    target.mRecyclerImg = null;
    target.mTvAge = null;
    target.mTvArea = null;
    target.mTvStar = null;
    target.mTvLove = null;
    target.mTvJob = null;
    target.mTvFeelings = null;
    target.mRlRealName = null;
    target.mRlBind = null;

    // Removing each listener breaks the link from the view back to this binding and the activity
    // through the anonymous listener classes, then the binding's own reference is dropped.
    headerView.setOnClickListener(null);
    headerView = null;
    anchorLvView.setOnClickListener(null);
    anchorLvView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    introView.setOnClickListener(null);
    introView = null;
    lvView.setOnClickListener(null);
    lvView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    starView.setOnClickListener(null);
    starView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    feelingsView.setOnClickListener(null);
    feelingsView = null;
  }
}
