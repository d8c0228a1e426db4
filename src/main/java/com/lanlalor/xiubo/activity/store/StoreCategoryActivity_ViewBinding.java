/*
 * Binds StoreCategoryActivity's list and loading-layout fields from its layout and nulls them in
 * unbind(). Each lookup throws if the id is missing or the view is of another type, and a second
 * unbind() throws as well.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class StoreCategoryActivity_ViewBinding implements Unbinder {
  public StoreCategoryActivity target;

  @UiThread
  public StoreCategoryActivity_ViewBinding(StoreCategoryActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLoading = null;
  }
}
