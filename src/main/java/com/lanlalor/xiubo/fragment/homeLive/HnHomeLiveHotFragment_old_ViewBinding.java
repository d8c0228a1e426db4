/*
 * Sets four view fields of a HnHomeLiveHotFragment from views found by id under a given root,
 * using ButterKnife, and resets them to null in unbind. Construction belongs on the UI thread
 * after inflation, and each instance supports a single unbind.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnHomeLiveHotFragment_old_ViewBinding implements Unbinder {
  public HnHomeLiveHotFragment target;

  @UiThread
  public HnHomeLiveHotFragment_old_ViewBinding(HnHomeLiveHotFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is absent from
    // source or the found view cannot be cast to the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeLiveHotFragment target = this.target;
    // Because target is cleared just below, calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting these fields keeps the fragment from holding references to views of a destroyed
    // layout.
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRlPer = null;
  }
}
