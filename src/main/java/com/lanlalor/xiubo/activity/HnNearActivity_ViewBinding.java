/*
 * Binds the tab strip and view pager of HnNearActivity's layout to its fields and wires the back
 * button to target.onViewClicked through a debounced click listener. unbind clears both fields and
 * the listener, and throws if called a second time.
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

public class HnNearActivity_ViewBinding implements Unbinder {
  public HnNearActivity target;

  public View backView;

  @UiThread
  public HnNearActivity_ViewBinding(final HnNearActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
    View view;
    // The back button has no field on the activity; only backView keeps it, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.mIbBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnNearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
