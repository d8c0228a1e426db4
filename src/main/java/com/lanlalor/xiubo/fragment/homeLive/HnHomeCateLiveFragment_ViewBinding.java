/*
 * Binds four views from the fragment's layout into fields of HnHomeCateLiveFragment, and clears
 * them later. The constructor looks up each view by id and sets the matching field. unbind nulls
 * both the target reference and those fields. It can run only once: a second call finds no target
 * and throws IllegalStateException.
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

public class HnHomeCateLiveFragment_ViewBinding implements Unbinder {
  public HnHomeCateLiveFragment target;

  @UiThread
  public HnHomeCateLiveFragment_ViewBinding(HnHomeCateLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // class. The quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeCateLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRlPer = null;
  }
}
