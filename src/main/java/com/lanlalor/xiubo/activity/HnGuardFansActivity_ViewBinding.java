/*
 * Binds the guard-fans layout's list, pull-to-refresh container and loading layout into
 * HnGuardFansActivity. No listeners are set. Each lookup throws if its id is missing or its type
 * differs. unbind nulls the three fields and can run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnGuardFansActivity_ViewBinding implements Unbinder {
  public HnGuardFansActivity target;

  @UiThread
  public HnGuardFansActivity_ViewBinding(HnGuardFansActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id "recyclerview".
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwiperefresh'", PtrClassicFrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnGuardFansActivity target = this.target;
    // A repeated unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwiperefresh = null;
    target.loading = null;
  }
}
