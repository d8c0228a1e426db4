/*
 * Binds the fragment's three @BindView fields to views found by id in the given root view. Each
 * lookup checks the view's type, and the error message names the field if the view is missing or
 * the type is wrong. unbind clears those fields and the stored target.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class RentMeWithdrawalRecordFragment_ViewBinding implements Unbinder {
  private RentMeWithdrawalRecordFragment target;

  @UiThread
  public RentMeWithdrawalRecordFragment_ViewBinding(RentMeWithdrawalRecordFragment target,
      View source) {
    this.target = target;

    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentMeWithdrawalRecordFragment target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call fails at the check above.
    this.target = null;

    target.mHnLoadingLayout = null;
    target.recyclerView = null;
    target.mSwipeRefresh = null;
  }
}
