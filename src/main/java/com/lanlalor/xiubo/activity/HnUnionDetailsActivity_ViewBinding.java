/*
 * Binds the union detail screen's views. The constructor looks up each required view by id, writes
 * it into the activity's fields, and wires the edit icon's click to onViewClicked; unbind clears
 * all of them and detaches that listener.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.view.FrescoImageView;

public class HnUnionDetailsActivity_ViewBinding implements Unbinder {
  public HnUnionDetailsActivity target;

  /**
   * Kept apart from target.ivEdit so unbind can still remove the click listener after the
   * activity's fields are nulled.
   */
  public View ivEditView;

  @UiThread
  public HnUnionDetailsActivity_ViewBinding(final HnUnionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", FrescoImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Found as a plain View first because the same view is used both for the field cast and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // The debouncing listener filters repeated clicks, so a quick burst of taps does not open
    // several edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    target.ivShenheing = Utils.findRequiredViewAsType(source, R.id.iv_shenheing, "field 'ivShenheing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUnionDetailsActivity target = this.target;
    // A second call finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first and the local copy is used for clearing, so the views are released
    // through that copy.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvId = null;
    target.tvLevel = null;
    target.mTab = null;
    target.mViewPager = null;
    target.ivEdit = null;
    target.mLoadingLayout = null;
    target.ivShenheing = null;

    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
