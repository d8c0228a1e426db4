/*
 * ButterKnife view binding for HnBillStartLiveFragment that, on construction, writes the
 * RecyclerView, the pull-to-refresh frame and the loading layout found in the root view into the
 * fragment's fields, and clears the same three fields in unbind. Every lookup is required: a
 * missing id or a wrong view type stops construction with an error naming the field.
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

public class HnBillStartLiveFragment_ViewBinding implements Unbinder {
  public HnBillStartLiveFragment target;

  @UiThread
  public HnBillStartLiveFragment_ViewBinding(HnBillStartLiveFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillStartLiveFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null the fields of a
    // fragment no longer tracked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
