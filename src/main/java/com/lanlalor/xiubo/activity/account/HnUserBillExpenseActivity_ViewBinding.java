/*
 * Fills HnUserBillExpenseActivity's tab strip and pager fields from the layout and nulls them
 * again in unbind. There are no click bindings, so unbind only clears fields, and it throws
 * IllegalStateException if target was already cleared.
 */
package com.lanlalor.xiubo.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class HnUserBillExpenseActivity_ViewBinding implements Unbinder {
  public HnUserBillExpenseActivity target;

  @UiThread
  public HnUserBillExpenseActivity_ViewBinding(HnUserBillExpenseActivity target, View source) {
    // Kept so unbind can reach the activity's fields; unbind nulls it.
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mVpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HnUserBillExpenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVpBill = null;
  }
}
