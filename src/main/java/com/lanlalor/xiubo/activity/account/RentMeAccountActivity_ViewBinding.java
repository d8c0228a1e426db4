/*
 * Butter Knife view binding for RentMeAccountActivity. The constructor assigns the tab strip, bill
 * view pager and two text views by id, and routes clicks on the back and withdraw views to the
 * activity's onClick. unbind undoes this and may run only once. Its ids must all exist in the
 * layout, because each lookup is a required one.
 */
package com.lanlalor.xiubo.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentMeAccountActivity_ViewBinding implements Unbinder {
  public RentMeAccountActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  public View backView;

  public View withdrawView;

  @UiThread
  public RentMeAccountActivity_ViewBinding(final RentMeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'mViewPager'", ViewPager.class);
    target.mTvCion = Utils.findRequiredViewAsType(source, R.id.mTvCion, "field 'mTvCion'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    backView = view;
    // Debouncing filters out rapid repeat clicks; both views share one onClick, so the activity
    // must tell them apart by the view passed in.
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

  @Override
  @CallSuper
  public void unbind() {
    RentMeAccountActivity target = this.target;
    // Nulling target first makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mTvCion = null;
    target.mTvBalance = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
