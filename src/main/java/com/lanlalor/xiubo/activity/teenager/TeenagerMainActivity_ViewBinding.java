/*
 * Connects the four view fields of TeenagerMainActivity to views in the given source by id, using
 * findRequiredViewAsType so a missing id or a wrong view type fails at bind time. The rl_title and
 * home_viewpager ids map to the differently named fields rlTitle and mHomeViewpager. unbind()
 * nulls those fields and drops the target, and a second call throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class TeenagerMainActivity_ViewBinding implements Unbinder {
  public TeenagerMainActivity target;

  @UiThread
  public TeenagerMainActivity_ViewBinding(TeenagerMainActivity target, View source) {
    this.target = target;

    target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mSlidTab, "field 'mSlidTab'", SlidingTabLayout.class);
    target.mIvSet = Utils.findRequiredViewAsType(source, R.id.mIvSet, "field 'mIvSet'", AppCompatImageButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidTab = null;
    target.mIvSet = null;
    target.rlTitle = null;
    target.mHomeViewpager = null;
  }
}
