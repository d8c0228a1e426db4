/*
 * Copies three views from the inflated layout into the expense-calendar activity's public fields,
 * and clears them again in unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type. unbind nulls mHnLoadingLayout, which the activity's requestFail checks before
 * touching the views.
 */
package com.lanlalor.xiubo.activity.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class MarketExpenseCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the bindings as cleared.
   */
  public MarketExpenseCalendarActivity activity;

  @UiThread
  public MarketExpenseCalendarActivity_ViewBinding(MarketExpenseCalendarActivity activity,
      View source) {
    this.activity = activity;
    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    activity.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    activity.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketExpenseCalendarActivity activity = this.activity;
    // unbind may run once; a second call throws instead of silently nulling fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mRecycler = null;
    activity.mRefresh = null;
    activity.mHnLoadingLayout = null;
  }
}
