/*
 * Binds the invitation order list screen's views into the target and wires the four tab containers
 * to the target's onViewClicked; unbind clears both. The constructor looks up each required view
 * in source and keeps each clickable container in a field of its own. It gives each container a
 * debouncing click listener that forwards the clicked view. unbind works only once: it nulls the
 * target's fields, then removes the listeners through the stored container references.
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

public class HnMyInvitationOrderActivity_ViewBinding implements Unbinder {
  public HnMyInvitationOrderActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's own fields have been nulled.
   */
  public View rlAllOrderView;
  public View rlOnGoingOrderView;
  public View rlWDealOrderView;
  public View rlEndOrderView;

  @UiThread
  public HnMyInvitationOrderActivity_ViewBinding(final HnMyInvitationOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable container: found once, cast into the target's field, stored in its
    // own field here, then given its listener.
    View view;
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.vAllOrder = Utils.findRequiredView(source, R.id.vAllOrder, "field 'vAllOrder'");
    view = Utils.findRequiredView(source, R.id.rlAllOrder, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rlAllOrder, "field 'rlAllOrder'", RelativeLayout.class);
    rlAllOrderView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a burst of
    // taps on a tab does not fire several onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final so this anonymous listener can reach it; the clicked view's id selects
        // the tab branch in onViewClicked.
        target.onViewClicked(clickedView);
      }
    });
    target.tvOnGoingOrder = Utils.findRequiredViewAsType(source, R.id.tvOnGoingOrder, "field 'tvOnGoingOrder'", TextView.class);
    target.vOnGoingOrder = Utils.findRequiredView(source, R.id.vOnGoingOrder, "field 'vOnGoingOrder'");
    view = Utils.findRequiredView(source, R.id.rlOnGoingOrder, "field 'rlOnGoingOrder' and method 'onViewClicked'");
    target.rlOnGoingOrder = Utils.castView(view, R.id.rlOnGoingOrder, "field 'rlOnGoingOrder'", RelativeLayout.class);
    rlOnGoingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWDealOrder = Utils.findRequiredViewAsType(source, R.id.tvWDealOrder, "field 'tvWDealOrder'", TextView.class);
    target.vWDealOrder = Utils.findRequiredView(source, R.id.vWDealOrder, "field 'vWDealOrder'");
    view = Utils.findRequiredView(source, R.id.rlWDealOrder, "field 'rlWDealOrder' and method 'onViewClicked'");
    target.rlWDealOrder = Utils.castView(view, R.id.rlWDealOrder, "field 'rlWDealOrder'", RelativeLayout.class);
    rlWDealOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndOrder = Utils.findRequiredViewAsType(source, R.id.tvEndOrder, "field 'tvEndOrder'", TextView.class);
    target.vEndOrder = Utils.findRequiredView(source, R.id.vEndOrder, "field 'vEndOrder'");
    view = Utils.findRequiredView(source, R.id.rlEndOrder, "field 'rlEndOrder' and method 'onViewClicked'");
    target.rlEndOrder = Utils.castView(view, R.id.rlEndOrder, "field 'rlEndOrder'", RelativeLayout.class);
    rlEndOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain required lookups with no listeners; a missing id or a view of the wrong class throws
    // here.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMyInvitationOrderActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrder = null;
    target.vAllOrder = null;
    target.rlAllOrder = null;
    target.tvOnGoingOrder = null;
    target.vOnGoingOrder = null;
    target.rlOnGoingOrder = null;
    target.tvWDealOrder = null;
    target.vWDealOrder = null;
    target.rlWDealOrder = null;
    target.tvEndOrder = null;
    target.vEndOrder = null;
    target.rlEndOrder = null;
    target.llTop = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoading = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity; the stored container fields are then cleared.
    rlAllOrderView.setOnClickListener(null);
    rlAllOrderView = null;
    rlOnGoingOrderView.setOnClickListener(null);
    rlOnGoingOrderView = null;
    rlWDealOrderView.setOnClickListener(null);
    rlWDealOrderView = null;
    rlEndOrderView.setOnClickListener(null);
    rlEndOrderView = null;
  }
}
