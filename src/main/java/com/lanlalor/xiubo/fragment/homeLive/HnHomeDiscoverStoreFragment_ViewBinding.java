/*
 * Binds the store list and its refresh layout from the layout into HnHomeDiscoverStoreFragment,
 * and clears them again. The constructor must run before the fragment's initView, which uses both
 * fields. unbind nulls them and may be called only once.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnHomeDiscoverStoreFragment_ViewBinding implements Unbinder {
  public HnHomeDiscoverStoreFragment target;

  @UiThread
  public HnHomeDiscoverStoreFragment_ViewBinding(HnHomeDiscoverStoreFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeDiscoverStoreFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
