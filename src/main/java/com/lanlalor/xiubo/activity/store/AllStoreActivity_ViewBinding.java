/*
 * Binds the three views AllStoreActivity uses: the tab strip, the loading layout and the view
 * pager. Each lookup throws at bind time if its id is missing or the view is of the wrong type.
 * unbind clears the fields and throws IllegalStateException when called a second time.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.tab.SlidingTabLayout;

public class AllStoreActivity_ViewBinding implements Unbinder {
  public AllStoreActivity target;

  @UiThread
  public AllStoreActivity_ViewBinding(AllStoreActivity target, View source) {
    this.target = target;

    // The field is named mSlidTab, but its view id is mTab.
    target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mSlidTab'", SlidingTabLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidTab = null;
    target.mLoading = null;
    target.viewPager = null;
  }
}
