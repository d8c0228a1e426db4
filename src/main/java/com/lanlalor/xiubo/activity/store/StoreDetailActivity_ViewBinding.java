/*
 * Binds StoreDetailActivity's sixteen layout views to its public fields and nulls them again in
 * unbind(). After unbind() the activity sees null for each of these fields, which is the case
 * setPos's null check on vpTop handles.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(); null marks a spent binding.
   */
  public StoreDetailActivity target;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing under source or the view found
    // is not of the stated class.
    target.vpTop = Utils.findRequiredViewAsType(source, R.id.vpTop, "field 'vpTop'", ViewPager.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.ivStoreLogo, "field 'ivStoreLogo'", FrescoImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.ivStoreType = Utils.findRequiredViewAsType(source, R.id.ivStoreType, "field 'ivStoreType'", FrescoImageView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tvStoreType, "field 'tvStoreType'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvStoreAddr = Utils.findRequiredViewAsType(source, R.id.tvStoreAddr, "field 'tvStoreAddr'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tvStorePhone, "field 'tvStorePhone'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    target.clStoreDetail = Utils.findRequiredViewAsType(source, R.id.clStoreDetail, "field 'clStoreDetail'", ConstraintLayout.class);
    target.clBusinessTime = Utils.findRequiredViewAsType(source, R.id.clBusinessTime, "field 'clBusinessTime'", ConstraintLayout.class);
    target.clStoreAddr = Utils.findRequiredViewAsType(source, R.id.clStoreAddr, "field 'clStoreAddr'", ConstraintLayout.class);
    // clStorePhone is the row the activity's onClick reacts to; clBusinessTime is bound, but the
    // activity attaches no listener to it.
    target.clStorePhone = Utils.findRequiredViewAsType(source, R.id.clStorePhone, "field 'clStorePhone'", ConstraintLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // Bound as NoScrollRecyclerView; the activity also gives it a layout manager that cannot
    // scroll vertically.
    target.mRecyclerBTime = Utils.findRequiredViewAsType(source, R.id.mRecyclerBTime, "field 'mRecyclerBTime'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the view tree.
    target.vpTop = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.ivStoreType = null;
    target.tvStoreType = null;
    target.tvCity = null;
    target.tvStoreAddr = null;
    target.tvStorePhone = null;
    target.tvUnitPrice = null;
    target.mLoading = null;
    target.clStoreDetail = null;
    target.clBusinessTime = null;
    target.clStoreAddr = null;
    target.clStorePhone = null;
    target.tvNum = null;
    target.mRecyclerBTime = null;
  }
}
