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

import e.c.c_2;

public class HnHomeLiveHotFragment_old_ViewBinding implements Unbinder {
  public HnHomeLiveHotFragment_old target;

  /**
   * Sets the same four view fields on HnHomeLiveHotFragment_old from source; UI thread only.
   */
  @UiThread
  public HnHomeLiveHotFragment_old_ViewBinding(HnHomeLiveHotFragment_old target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.b(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = c_2.b(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = c_2.b(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRlPer = c_2.b(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeLiveHotFragment_old target = this.target;
    // Throws on any repeat call, since the first unbind already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released once the binding is undone.
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRlPer = null;
  }
}
