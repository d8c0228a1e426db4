/*
 * Sets the three view fields of HnMyBlackListActivity from views looked up by id in the given
 * source view, and clears them again in unbind. unbind can run only once, because it sets target
 * to null first and a second call throws IllegalStateException.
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

public class HnMyBlackListActivity_ViewBinding implements Unbinder {
  public HnMyBlackListActivity target;

  @UiThread
  public HnMyBlackListActivity_ViewBinding(HnMyBlackListActivity target, View source) {
    this.target = target;

    // The string names the field, so a missing view or a view of the wrong type fails with an
    // error that points to it.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyBlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of quietly doing
    // nothing.
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshView = null;
    target.mLoading = null;
  }
}
