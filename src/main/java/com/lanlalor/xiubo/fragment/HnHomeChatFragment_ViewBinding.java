/*
 * Binds HnHomeChatFragment's list and refresh-layout fields from the inflated layout by id and
 * clears them on unbind. It follows the same single-use binding pattern as the gift fragment's
 * binder.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnHomeChatFragment_ViewBinding implements Unbinder {
  public HnHomeChatFragment target;

  @UiThread
  public HnHomeChatFragment_ViewBinding(HnHomeChatFragment target, View source) {
    this.target = target;

    // The layout ids recyclerview and ptr_refresh differ from the field names mRecycler and
    // mRefresh.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeChatFragment target = this.target;
    // A cleared binding cannot be unbound again, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
