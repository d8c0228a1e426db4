/*
 * ButterKnife view binding for HnBillVideoChatEarnFragment. The constructor looks up the
 * RecyclerView, the pull-to-refresh frame and the loading layout in the root view and assigns them
 * to the fragment's fields; the fragment's initView then relies on all three being set. Each
 * lookup is required, so a missing id or a mismatched view type fails with an error naming the
 * field.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnBillVideoChatEarnFragment_ViewBinding implements Unbinder {
  public HnBillVideoChatEarnFragment target;

  @UiThread
  public HnBillVideoChatEarnFragment_ViewBinding(HnBillVideoChatEarnFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillVideoChatEarnFragment target = this.target;
    // unbind works only once; it clears target before the fields, so a second call throws instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
