/*
 * Butter Knife binding for SearchStoreActivity that finds the search field, the result label, the
 * recycler, the refresh layout and the loading layout in source. It assigns each one to the
 * matching public field of the activity. No click listeners are bound here, so unbind only has to
 * null the fields and drop the target.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

public class SearchStoreActivity_ViewBinding implements Unbinder {
  public SearchStoreActivity target;

  @UiThread
  public SearchStoreActivity_ViewBinding(SearchStoreActivity target, View source) {
    this.target = target;

    target.etSearchStore = Utils.findRequiredViewAsType(source, R.id.etSearchStore, "field 'etSearchStore'", HnEditText.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchStoreActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null. This
    // keeps a cleared binding from being torn down twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchStore = null;
    target.tvSearchResult = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;
  }
}
