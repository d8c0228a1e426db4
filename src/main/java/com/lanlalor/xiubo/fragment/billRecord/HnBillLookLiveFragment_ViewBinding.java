/*
 * Wires three views of the fragment's layout into its fields, then clears them. The constructor
 * looks up each view by resource id inside the given root view and casts it to the field's type.
 * unbind() nulls those same fields and may run only once.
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

public class HnBillLookLiveFragment_ViewBinding implements Unbinder {
  public HnBillLookLiveFragment target;

  @UiThread
  public HnBillLookLiveFragment_ViewBinding(HnBillLookLiveFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the root view or the view has another type; the quoted
    // field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillLookLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() fails at the check above instead
    // of running again.
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
