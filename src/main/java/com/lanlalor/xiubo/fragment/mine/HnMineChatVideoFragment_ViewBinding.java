/*
 * Wires a fragment's recycler, refresh frame and loading layout to views found under a root view,
 * and clears those references on unbind. The constructor must run first, and unbind only once.
 */
package com.lanlalor.xiubo.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnMineChatVideoFragment_ViewBinding implements Unbinder {
  public HnMineChatVideoFragment target;

  @UiThread
  public HnMineChatVideoFragment_ViewBinding(HnMineChatVideoFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or holds another view type, and the quoted text names
    // the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMineChatVideoFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
  }
}
