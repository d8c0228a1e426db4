/*
 * Fills MarketActivity's view fields from the layout by id and sends taps on the two tab
 * containers to onViewClicked. Every lookup is required, so a missing or mistyped view fails at
 * construction. unbind nulls every field and detaches the two tab listeners, and it throws if
 * called a second time.
 */
package com.lanlalor.xiubo.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View viewCarMarketTab;

  private View viewPrettyAccountTab;

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tvDeadline, "field 'tvDeadline'", TextView.class);
    // The field name and the layout id differ: mRecyclerView is bound to rvCarMarket.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCarMarket, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCarMarketTab = Utils.findRequiredViewAsType(source, R.id.tvCarMarketTab, "field 'tvCarMarketTab'", TextView.class);
    // Views used only for visibility are fetched as a plain View, with no cast.
    target.vCarMarketTab = Utils.findRequiredView(source, R.id.vCarMarketTab, "field 'vCarMarketTab'");
    view = Utils.findRequiredView(source, R.id.rlCarMarketTab, "field 'rlCarMarketTab' and method 'onViewClicked'");
    target.rlCarMarketTab = Utils.castView(view, R.id.rlCarMarketTab, "field 'rlCarMarketTab'", RelativeLayout.class);
    viewCarMarketTab = view;
    // Both tab containers share onViewClicked, which picks the pager page by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrettyAccountTab = Utils.findRequiredViewAsType(source, R.id.tvPrettyAccountTab, "field 'tvPrettyAccountTab'", TextView.class);
    target.vPrettyAccountTab = Utils.findRequiredView(source, R.id.vPrettyAccountTab, "field 'vPrettyAccountTab'");
    view = Utils.findRequiredView(source, R.id.rlPrettyAccountTab, "field 'rlPrettyAccountTab' and method 'onViewClicked'");
    target.rlPrettyAccountTab = Utils.castView(view, R.id.rlPrettyAccountTab, "field 'rlPrettyAccountTab'", RelativeLayout.class);
    viewPrettyAccountTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvDeadname = Utils.findRequiredViewAsType(source, R.id.tvDeadname, "field 'tvDeadname'", TextView.class);
    target.tvDeadtime = Utils.findRequiredViewAsType(source, R.id.tvDeadtime, "field 'tvDeadtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvDeadline = null;
    target.mRecyclerView = null;
    target.tvCarMarketTab = null;
    target.vCarMarketTab = null;
    target.rlCarMarketTab = null;
    target.tvPrettyAccountTab = null;
    target.vPrettyAccountTab = null;
    target.rlPrettyAccountTab = null;
    target.mViewPager = null;
    target.tvDeadname = null;
    target.tvDeadtime = null;

    // Removing the listeners ends their hold on target.
    viewCarMarketTab.setOnClickListener(null);
    viewCarMarketTab = null;
    viewPrettyAccountTab.setOnClickListener(null);
    viewPrettyAccountTab = null;
  }
}
