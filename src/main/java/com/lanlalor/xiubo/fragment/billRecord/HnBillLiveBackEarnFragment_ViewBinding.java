/*
 * Binds the fragment's three view fields by resource id under the source view, and clears them
 * again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * works once only: it nulls target, so a second call throws IllegalStateException.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnBillLiveBackEarnFragment_ViewBinding implements Unbinder {
  public HnBillLiveBackEarnFragment target;

  @UiThread
  public HnBillLiveBackEarnFragment_ViewBinding(HnBillLiveBackEarnFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillLiveBackEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
