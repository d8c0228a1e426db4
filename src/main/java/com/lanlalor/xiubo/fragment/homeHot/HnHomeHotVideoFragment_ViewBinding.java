/*
 * Finds four required views in the video fragment's layout with ButterKnife, assigns them to its
 * public fields, and clears them in unbind. The fragment may use mRecyclerView, mPtr, mLoading and
 * mRlPer only after this constructor has run. unbind works once and throws on a repeat call.
 */
package com.lanlalor.xiubo.fragment.homeHot;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

/**
 * 视频
 */

public class HnHomeHotVideoFragment_ViewBinding implements Unbinder {
  public HnHomeHotVideoFragment target;

  @UiThread
  public HnHomeHotVideoFragment_ViewBinding(HnHomeHotVideoFragment target, View source) {
    this.target = target;

    // Uses the same view ids as the live fragment binding, so the layout returned by
    // getContentViewId must contain all four.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRlPer = Utils.findRequiredViewAsType(source,R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeHotVideoFragment target = this.target;
    // target becomes null after the first unbind, which makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Releasing the views lets them be collected while the fragment object lives on.
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRlPer = null;
  }
}
