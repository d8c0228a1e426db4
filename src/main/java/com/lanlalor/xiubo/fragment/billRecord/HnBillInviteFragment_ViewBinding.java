/*
 * Copies three views from the fragment's inflated layout into its fields when constructed, and
 * nulls them again in unbind, which may run only once per binding.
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

public class HnBillInviteFragment_ViewBinding implements Unbinder {
  public HnBillInviteFragment fragment;

  @UiThread
  public HnBillInviteFragment_ViewBinding(HnBillInviteFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these ids fails here.
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    fragment.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    fragment.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillInviteFragment fragment = this.fragment;
    // A cleared reference marks an already-unbound instance, so a second unbind call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerview = null;
    fragment.mSwipeRefresh = null;
    fragment.mHnLoadingLayout = null;
  }
}
