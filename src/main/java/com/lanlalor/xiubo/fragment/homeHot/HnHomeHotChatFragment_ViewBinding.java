/*
 * Connects four views of HnHomeHotChatFragment to ids in its inflated layout: the list, the
 * pull-to-refresh frame, the loading layout and mRlPer. unbind clears the same four fields and
 * drops the target reference, so a second call throws.
 */
package com.lanlalor.xiubo.fragment.homeHot;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnHomeHotChatFragment_ViewBinding implements Unbinder {
  public HnHomeHotChatFragment target;

  @UiThread
  public HnHomeHotChatFragment_ViewBinding(HnHomeHotChatFragment target, View source) {
    this.target = target;

    // Each field is looked up by id and cast; a missing id or a view of another type makes
    // construction fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHomeHotChatFragment target = this.target;
    // Only the first unbind can pass this check, because this.target is set to null right after
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment holds no references into the old view hierarchy.
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.mRlPer = null;
  }
}
