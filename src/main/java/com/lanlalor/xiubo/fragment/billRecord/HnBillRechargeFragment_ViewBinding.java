/*
 * Looks up three views by id under the given root view and stores them, cast, in the fragment's
 * fields. Later, unbind() drops the binder's hold on the fragment and resets those fields to null.
 * A second unbind() call throws.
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

public class HnBillRechargeFragment_ViewBinding implements Unbinder {
  public HnBillRechargeFragment target;

  @UiThread
  public HnBillRechargeFragment_ViewBinding(HnBillRechargeFragment target, View source) {
    this.target = target;

    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.mLvBillRec = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLvBillRec'", RecyclerView.class);
    // Each lookup throws at once if its view is absent or of a different class, so a layout
    // mismatch shows up when binding.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind() call hits the check above and throws.
    this.target = null;

    target.mHnLoadingLayout = null;
    target.mLvBillRec = null;
    target.mSwipeRefresh = null;
  }
}
