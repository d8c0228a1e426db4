/*
 * Finds the recycler, refresh layout and loading layout of CommentDyActivity by id in the given
 * root view and stores them on the target's public fields. unbind nulls those fields and drops the
 * target.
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

public class CommentDyActivity_ViewBinding implements Unbinder {
  public CommentDyActivity target;

  @UiThread
  public CommentDyActivity_ViewBinding(CommentDyActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDyActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
  }
}
