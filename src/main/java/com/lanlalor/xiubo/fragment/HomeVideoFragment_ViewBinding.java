/*
 * Assigns ten views from an inflated layout to HomeVideoFragment's public fields, looking each one
 * up by id in source, and nulls those same fields in unbind. The lookup calls throw when a
 * required id is absent, so the layout must contain all ten ids. The ids and types are identical
 * to those bound for HomeVideoFragmentNew.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.VerticalViewPager;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HomeVideoFragment_ViewBinding implements Unbinder {
  public HomeVideoFragment target;

  @UiThread
  public HomeVideoFragment_ViewBinding(HomeVideoFragment target, View source) {
    // Held so unbind can reach the same object.
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", VerticalViewPager.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tvCare, "field 'tvCare'", TextView.class);
    // The two indicator views are bound untyped, as plain View.
    target.vCare = Utils.findRequiredView(source, R.id.vCare, "field 'vCare'");
    target.llCare = Utils.findRequiredViewAsType(source, R.id.llCare, "field 'llCare'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.vRecommend = Utils.findRequiredView(source, R.id.vRecommend, "field 'vRecommend'");
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoFragment target = this.target;
    // A repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder no longer refers to the fragment.
    this.target = null;

    target.mViewPager = null;
    target.tvCare = null;
    target.vCare = null;
    target.llCare = null;
    target.tvRecommend = null;
    target.vRecommend = null;
    target.llRecommend = null;
    target.mRefresh = null;
    target.mLoading = null;
    target.ivLive = null;
  }
}
