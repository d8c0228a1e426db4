/*
 * Binds PrettyAccountFragment's grid, refresh container and loading layout from the inflated view
 * by the recyclerview, ptr_refresh and loading ids. Each lookup is required and typed, and unbind
 * nulls all three fields and can run only once.
 */
package com.lanlalor.xiubo.fragment.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class PrettyAccountFragment_ViewBinding implements Unbinder {
  public PrettyAccountFragment target;

  @UiThread
  public PrettyAccountFragment_ViewBinding(PrettyAccountFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    // Each findRequiredViewAsType throws if its view is missing or of the wrong type.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrettyAccountFragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ptrRefresh = null;
    // Nulling loading is what the fragment's null checks in requestFail and requestSuccess guard
    // against.
    target.loading = null;
  }
}
