/*
 * Attaches the four views of the small-video layout to SmallVideoNewFragment's fields, and nulls
 * them again on unbind. No listeners are set here, because the fragment wires its own handlers in
 * initEvent. The nulling is what lets the fragment's mRecycler and mLoading checks skip responses
 * that arrive after release.
 */
package com.lanlalor.xiubo.fragment.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class SmallVideoNewFragment_ViewBinding implements Unbinder {
  public SmallVideoNewFragment target;

  @UiThread
  public SmallVideoNewFragment_ViewBinding(SmallVideoNewFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRecyclerVideoCategory = Utils.findRequiredViewAsType(source, R.id.mRecyclerVideoCategory, "field 'mRecyclerVideoCategory'", RecyclerView.class);
  }

  /**
   * May be called once; a second call finds target null and throws IllegalStateException. Only the
   * fragment's fields are cleared, not the views themselves.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmallVideoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRecyclerVideoCategory = null;
  }
}
