/*
 * Assigns VideoMiniFragment's mRecycler, mRefresh and mHnLoadingLayout from the inflated view by
 * id and type, and sets them to null again on unbind.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class VideoMiniFragment_ViewBinding implements Unbinder {
  public VideoMiniFragment target;

  @UiThread
  public VideoMiniFragment_ViewBinding(VideoMiniFragment target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name goes into the error raised when the view is
    // missing or has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoMiniFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
