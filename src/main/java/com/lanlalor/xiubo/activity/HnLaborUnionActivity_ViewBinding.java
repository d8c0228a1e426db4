/*
 * Binds the union list activity's five views from its root view and releases them again. The
 * constructor looks up each view by id with findRequiredViewAsType, which throws if a view is
 * missing or has another type. unbind nulls the same fields and the target, and a second unbind
 * call throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

import butterknife.internal.Utils;

public class HnLaborUnionActivity_ViewBinding implements Unbinder {
  public HnLaborUnionActivity target;

  @UiThread
  public HnLaborUnionActivity_ViewBinding(HnLaborUnionActivity target, View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", HnEditText.class);
    target.rlTi = Utils.findRequiredViewAsType(source, R.id.rl_ti, "field 'rlTi'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPtr, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnLaborUnionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.mSearchEt = null;
    target.rlTi = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mLoadingLayout = null;
  }
}
