/*
 * Connects the earning-bill screen's layout to HnUserBillEarningActivity. The constructor fills
 * four required fields (tab strip, pager and two text views) and wires the back and withdraw views
 * to target.onClick through debouncing listeners. It keeps those two views so unbind can detach
 * their listeners. unbind clears target first and then nulls every bound field, so it runs once
 * and a repeat call throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class HnUserBillEarningActivity_ViewBinding implements Unbinder {
  public HnUserBillEarningActivity target;

  public View backView;

  public View withdrawView;

  @UiThread
  public HnUserBillEarningActivity_ViewBinding(final HnUserBillEarningActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    // The layout id vp_bill differs from the field name mVpBill; the quoted text names the field
    // for the error raised when the id is missing.
    target.mVpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
    target.mTvCion = Utils.findRequiredViewAsType(source, R.id.mTvCion, "field 'mTvCion'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    backView = view;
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
  }

  @CallSuper
  @Override
  public void unbind() {
    HnUserBillEarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVpBill = null;
    target.mTvCion = null;
    target.mTvBalance = null;

    // Listeners are removed before the references are nulled, since they still reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
