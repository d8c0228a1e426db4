/*
 * Binds the fragment's loading layout, list and pull-to-refresh container from its root view, and
 * releases them again in unbind(). Binding happens in the constructor, so all three fields are set
 * before any other code can use this binder.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnBillReceiveFragment_ViewBinding implements Unbinder {
  public HnBillReceiveFragment target;

  @UiThread
  public HnBillReceiveFragment_ViewBinding(HnBillReceiveFragment target, View source) {
    this.target = target;

    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    // The list field is named mLvBillRec but is found under the recyclerview id; the quoted text
    // names the field, not the id.
    target.mLvBillRec = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLvBillRec'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnBillReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind() into an IllegalStateException rather than a
    // silent no-op.
    this.target = null;

    target.mHnLoadingLayout = null;
    target.mLvBillRec = null;
    target.mSwipeRefresh = null;
  }
}
