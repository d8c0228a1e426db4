/*
 * Binds the fragment's three view fields to their views by id when constructed and clears them on
 * unbind. Utils.findRequiredViewAsType requires each view to be present with the stated type.
 * unbind may run only once, because a second call finds target already null and throws.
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

public class HnBillVideoShowEarnFragment_ViewBinding implements Unbinder {
  public HnBillVideoShowEarnFragment target;

  @UiThread
  public HnBillVideoShowEarnFragment_ViewBinding(HnBillVideoShowEarnFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillVideoShowEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    // After unbind, the fragment no longer holds these views.
    target.recyclerview = null;
    target.mSwipeRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
