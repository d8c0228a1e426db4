/*
 * Fills the view fields of HnMyScheduleOrderActivity from the layout through ButterKnife's Utils
 * lookups, and routes clicks on the four tab containers to onViewClicked. The four clickable views
 * are kept in fields so unbind can detach their listeners. unbind clears every bound field and can
 * run only once; a second call throws.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnMyScheduleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  public HnMyScheduleOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View allOrderView;

  public View onGoingOrderView;

  public View noEvaluateOrderView;

  public View endOrderView;

  @UiThread
  public HnMyScheduleOrderActivity_ViewBinding(final HnMyScheduleOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, using the quoted field description, if the id is missing from the
    // layout or has the wrong type.
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.vAllOrder = Utils.findRequiredView(source, R.id.vAllOrder, "field 'vAllOrder'");
    // The same view is cast to RelativeLayout for the field and kept untyped in allOrderView for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rlAllOrder, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rlAllOrder, "field 'rlAllOrder'", RelativeLayout.class);
    allOrderView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps on a tab call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and its id chooses the tab branch in onViewClicked.
        target.onViewClicked(clicked);
      }
    });
    target.tvOnGoingOrder = Utils.findRequiredViewAsType(source, R.id.tvOnGoingOrder, "field 'tvOnGoingOrder'", TextView.class);
    target.vOnGoingOrder = Utils.findRequiredView(source, R.id.vOnGoingOrder, "field 'vOnGoingOrder'");
    view = Utils.findRequiredView(source, R.id.rlOnGoingOrder, "field 'rlOnGoingOrder' and method 'onViewClicked'");
    target.rlOnGoingOrder = Utils.castView(view, R.id.rlOnGoingOrder, "field 'rlOnGoingOrder'", RelativeLayout.class);
    onGoingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.tvNoEvaluateOrder, "field 'tvNoEvaluateOrder'", TextView.class);
    target.vNoEvaluateOrder = Utils.findRequiredView(source, R.id.vNoEvaluateOrder, "field 'vNoEvaluateOrder'");
    view = Utils.findRequiredView(source, R.id.rlNoEvaluateOrder, "field 'rlNoEvaluateOrder' and method 'onViewClicked'");
    target.rlNoEvaluateOrder = Utils.castView(view, R.id.rlNoEvaluateOrder, "field 'rlNoEvaluateOrder'", RelativeLayout.class);
    noEvaluateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndOrder = Utils.findRequiredViewAsType(source, R.id.tvEndOrder, "field 'tvEndOrder'", TextView.class);
    target.vEndOrder = Utils.findRequiredView(source, R.id.vEndOrder, "field 'vEndOrder'");
    view = Utils.findRequiredView(source, R.id.rlEndOrder, "field 'rlEndOrder' and method 'onViewClicked'");
    target.rlEndOrder = Utils.castView(view, R.id.rlEndOrder, "field 'rlEndOrder'", RelativeLayout.class);
    endOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llTop, mRecycler, mRefresh and mLoading are bound without click handling.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyScheduleOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrder = null;
    target.vAllOrder = null;
    target.rlAllOrder = null;
    target.tvOnGoingOrder = null;
    target.vOnGoingOrder = null;
    target.rlOnGoingOrder = null;
    target.tvNoEvaluateOrder = null;
    target.vNoEvaluateOrder = null;
    target.rlNoEvaluateOrder = null;
    target.tvEndOrder = null;
    target.vEndOrder = null;
    target.rlEndOrder = null;
    target.llTop = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;

    // Listeners are removed from the kept views so these views no longer call into the activity.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    onGoingOrderView.setOnClickListener(null);
    onGoingOrderView = null;
    noEvaluateOrderView.setOnClickListener(null);
    noEvaluateOrderView = null;
    endOrderView.setOnClickListener(null);
    endOrderView = null;
  }
}
