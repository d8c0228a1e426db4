/*
 * Finds the video show screen's banner, tab strip, view pager, scrollable container and
 * pull-to-refresh layout in the source view, and stores them on the activity. No click listeners
 * are set, so unbind only nulls those five fields and clears target. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.tab.SlidingTabLayout;

public class HnVideoShowActivity_ViewBinding implements Unbinder {
  public HnVideoShowActivity target;

  @UiThread
  public HnVideoShowActivity_ViewBinding(HnVideoShowActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    // The field names differ from the layout ids here (mViewPager reads view_pager, and
    // mScrollableLayout reads scrollable_layout), so renaming a field does not change the id it
    // looks up.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HnVideoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mRefresh = null;
  }
}
