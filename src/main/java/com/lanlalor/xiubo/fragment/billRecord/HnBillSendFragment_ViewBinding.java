/*
 * ButterKnife view binding for HnBillSendFragment: the constructor finds the loading layout, the
 * RecyclerView (id recyclerview) and the pull-to-refresh frame inside the given root view and
 * stores them in the fragment's fields, and unbind nulls those same fields. Each lookup is
 * required, so a missing id or a view of another type makes construction fail with a message
 * naming the field.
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

public class HnBillSendFragment_ViewBinding implements Unbinder {
  public HnBillSendFragment target;

  @UiThread
  public HnBillSendFragment_ViewBinding(HnBillSendFragment target, View source) {
    this.target = target;

    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.mLvBillRec = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLvBillRec'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillSendFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHnLoadingLayout = null;
    target.mLvBillRec = null;
    target.mSwipeRefresh = null;
  }
}
