/*
 * Binds a fragment's list, pull-to-refresh container and loading layout by id when constructed on
 * the UI thread, and clears those three fields on unbind; no listeners are attached, so unbind
 * only nulls references.
 */
package com.lanlalor.xiubo.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnMineVideoFragment_ViewBinding implements Unbinder {
  public HnMineVideoFragment target;

  @UiThread
  public HnMineVideoFragment_ViewBinding(HnMineVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting its description if the id is absent or
    // the view is not of the requested class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMineVideoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
  }
}
