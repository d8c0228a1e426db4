/*
 * Fills the view fields of HnMyFansActivity from views found by id under the source view, and sets
 * them back to null in unbind. Here the loading layout goes into a field named loading, not
 * mLoading, and unbind throws IllegalStateException once the bindings are already cleared.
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

public class HnMyFansActivity_ViewBinding implements Unbinder {
  public HnMyFansActivity target;

  @UiThread
  public HnMyFansActivity_ViewBinding(HnMyFansActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    // The same R.id.loading view is bound here as in the blacklist binding, but into the
    // differently named field loading.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshView = null;
    target.loading = null;
  }
}
