/*
 * Stores the search screen's edit text, view pager and tab layout, found in the given root view,
 * on the activity's fields, and sends taps on the cancel view to the activity's onClick. unbind
 * undoes both steps and may run only once, after the constructor.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.view.HnEditText;

public class HnSearchUserOrLiveActivity_ViewBinding implements Unbinder {
  public HnSearchUserOrLiveActivity target;

  /**
   * The binding keeps this view because the activity has no field for it, and unbind needs it to
   * remove the click listener.
   */
  public View cancelView;

  @UiThread
  public HnSearchUserOrLiveActivity_ViewBinding(final HnSearchUserOrLiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", HnEditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mSlidTab, "field 'mSlidTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener uses one flag shared by every instance, so after one click, clicks
    // on any bound view are dropped until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSearchUserOrLiveActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mViewPager = null;
    target.mSlidTab = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
