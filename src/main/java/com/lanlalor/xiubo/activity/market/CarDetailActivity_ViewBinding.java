/*
 * Connects CarDetailActivity's view fields to the inflated layout by id and routes taps on the
 * send and buy views to its onClick. The constructor performs every lookup at once. Each lookup is
 * a required one, so a missing id or a wrong view type throws at construction. unbind reverses the
 * work by nulling the fields and detaching both click listeners, and it may run only once.
 */
package com.lanlalor.xiubo.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.RatingBar;
import com.hn.library.loadstate.HnLoadingLayout;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null target marks the binding as already undone.
   */
  private CarDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the matching field on the target is
   * nulled separately.
   */
  private View viewSend;

  private View viewBuy;

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.vpTop = Utils.findRequiredViewAsType(source, R.id.vpTop, "field 'vpTop'", ViewPager.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRare = Utils.findRequiredViewAsType(source, R.id.tvRare, "field 'tvRare'", TextView.class);
    target.rbEv = Utils.findRequiredViewAsType(source, R.id.rbEv, "field 'rbEv'", RatingBar.class);
    target.vHint = Utils.findRequiredView(source, R.id.vHint, "field 'vHint'");
    target.tvCarIntroHint = Utils.findRequiredViewAsType(source, R.id.tvCarIntroHint, "field 'tvCarIntroHint'", TextView.class);
    target.tvCarIntro = Utils.findRequiredViewAsType(source, R.id.tvCarIntro, "field 'tvCarIntro'", TextView.class);
    target.tvCarCost = Utils.findRequiredViewAsType(source, R.id.tvCarCost, "field 'tvCarCost'", TextView.class);
    // For a clickable view, one lookup serves three uses: it is cast into the field, kept in
    // viewSend and given the listener.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    viewSend = view;
    // DebouncingOnClickListener drops a click that arrives right after another, guarding against
    // double sends and buys.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
    // Routed the same way as tvSend; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.ivCarType, "field 'ivCarType'", ImageView.class);
    target.loPageTurningPoint = Utils.findRequiredViewAsType(source, R.id.loPageTurningPoint, "field 'loPageTurningPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTop = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.tvTime = null;
    target.tvRare = null;
    target.rbEv = null;
    target.vHint = null;
    target.tvCarIntroHint = null;
    target.tvCarIntro = null;
    target.tvCarCost = null;
    target.tvSend = null;
    target.tvBuy = null;
    target.loading = null;
    target.ivCarType = null;
    target.loPageTurningPoint = null;

    // Detaching the listeners drops their references to target, so these views no longer hold the
    // activity after unbind.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
