/*
 * Connects the three views that HnUnionReceiveFragment declares with @BindView to the matching ids
 * in the inflated layout, and clears them again on unbind. The target reference is held from
 * construction until unbind, and a second unbind fails.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnUnionReceiveFragment_ViewBinding implements Unbinder {
  public HnUnionReceiveFragment target;

  @UiThread
  public HnUnionReceiveFragment_ViewBinding(HnUnionReceiveFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the layout or the view is of
    // another type.
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.mLvBillRec = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLvBillRec'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUnionReceiveFragment target = this.target;
    // Throws on a repeated unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding on to the old view tree after unbind.
    target.mHnLoadingLayout = null;
    target.mLvBillRec = null;
    target.mSwipeRefresh = null;
  }
}
