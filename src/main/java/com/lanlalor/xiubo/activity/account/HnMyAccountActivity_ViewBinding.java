/*
 * Connects the account screen's layout to HnMyAccountActivity. The constructor stores two required
 * text views in the activity's fields. It gives seven clickable views debouncing listeners that
 * all call target.onClick, so the activity tells the taps apart by view id. The clickable views
 * are also kept in this object's fields, because unbind needs them to detach those listeners.
 * unbind clears target first, so it works once and a second call finds target null and throws
 * IllegalStateException.
 */
package com.lanlalor.xiubo.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnMyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  public HnMyAccountActivity target;

  public View backView;

  public View toRechargeView;

  public View earningsView;

  public View expenseView;

  public View rechargeView;

  public View withdrawView;

  public View rentMeView;

  @UiThread
  public HnMyAccountActivity_ViewBinding(final HnMyAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is copied into its own field straight
    // after lookup, before view is overwritten.
    View view;
    // The quoted text names the field in the error raised when the id is absent from source.
    target.mTvCion = Utils.findRequiredViewAsType(source, R.id.mTvCion, "field 'mTvCion'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    backView = view;
    // Each listener reaches the activity through the final target parameter, which is why unbind
    // removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvToRecharge, "method 'onClick'");
    toRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEarnings, "method 'onClick'");
    earningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvExpense, "method 'onClick'");
    expenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWithdraw, "method 'onClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRentMe, "method 'onClick'");
    rentMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HnMyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.mTvCion = null;
    target.mTvBalance = null;

    // Removing each listener before dropping the view reference stops the view from still reaching
    // the activity through it.
    backView.setOnClickListener(null);
    backView = null;
    toRechargeView.setOnClickListener(null);
    toRechargeView = null;
    earningsView.setOnClickListener(null);
    earningsView = null;
    expenseView.setOnClickListener(null);
    expenseView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rentMeView.setOnClickListener(null);
    rentMeView = null;
  }
}
