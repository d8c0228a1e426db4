/*
 * Binds HnMineGuardActivity's title bar, list and pull layout from the content layout by id, and
 * clears them in unbind.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnMineGuardActivity_ViewBinding implements Unbinder {
  public HnMineGuardActivity target;

  @UiThread
  public HnMineGuardActivity_ViewBinding(HnMineGuardActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. mPtr is looked up
    // under ptr_refresh rather than under its field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRules = Utils.findRequiredViewAsType(source, R.id.ivRules, "field 'ivRules'", ImageView.class);
    target.rlImmersionTitle = Utils.findRequiredViewAsType(source, R.id.rlImmersionTitle, "field 'rlImmersionTitle'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target has already been cleared. The activity's fields are
    // set to null so it no longer holds the views.
    HnMineGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivRules = null;
    target.rlImmersionTitle = null;
    target.recyclerview = null;
    target.mPtr = null;
  }
}
