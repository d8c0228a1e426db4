/*
 * Binds the user-home video fragment's list, pull-to-refresh frame and loading layout into its
 * fields, and clears them in unbind. It sets no click listeners, so unbind only nulls the three
 * fields. A second unbind throws.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnUserHomeVideoFragment_ViewBinding implements Unbinder {
  public HnUserHomeVideoFragment fragment;

  @UiThread
  public HnUserHomeVideoFragment_ViewBinding(HnUserHomeVideoFragment fragment, View source) {
    this.fragment = fragment;

    // The layout ids differ from the field names: recyclerview, ptr_refresh and loading fill
    // mRecycler, mRefresh and mLoading.
    fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    fragment.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    fragment.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUserHomeVideoFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes any later unbind call fail at the guard above.
    fragment = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
  }
}
