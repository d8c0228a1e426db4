/*
 * Binds the views of the VIP membership screen's layout to fields of a HnMyVipMemberActivity and
 * releases them again. The constructor looks up each required view by resource ID in source, casts
 * it and stores it on the target. The open button also gets a debounced click listener that
 * forwards to target.onClick. unbind must be called once after the constructor: it nulls every
 * field it set and detaches that listener.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

public class HnMyVipMemberActivity_ViewBinding implements Unbinder {
  public HnMyVipMemberActivity target;

  /**
   * Kept so unbind can remove the click listener from the open button; the target's own mTvOpen
   * field is nulled separately.
   */
  public View openView;

  @UiThread
  public HnMyVipMemberActivity_ViewBinding(final HnMyVipMemberActivity target, View source) {
    this.target = target;

    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_vip, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvLong = Utils.findRequiredViewAsType(source, R.id.mTvLong, "field 'mTvLong'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerPrivilege = Utils.findRequiredViewAsType(source, R.id.mRecyclerPrivilege, "field 'mRecyclerPrivilege'", RecyclerView.class);
    View view;
    // The open button is fetched once as a plain View, so the same instance serves as the typed
    // mTvOpen field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.mTvOpen, "field 'mTvOpen' and method 'onClick'");
    target.mTvOpen = Utils.castView(view, R.id.mTvOpen, "field 'mTvOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMeal = Utils.findRequiredViewAsType(source, R.id.mLlMeal, "field 'mLlMeal'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyVipMemberActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHnLoadingLayout = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvLong = null;
    target.mRecycler = null;
    target.mRecyclerPrivilege = null;
    target.mTvOpen = null;
    target.mLlMeal = null;
    target.ivVip = null;
    target.mTvPrice = null;
    target.tv_show = null;

    // Detaching the listener drops the anonymous class, which captures the activity, so the view
    // no longer refers to it.
    openView.setOnClickListener(null);
    openView = null;
  }
}
