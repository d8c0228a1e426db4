package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.loadstate.HnLoadingLayout;

/**
 * Binds HnHobbyActivity's tag layout and loading layout fields to views found by id under the
 * given root, failing if a view is missing or has another type. unbind clears both fields and the
 * stored target.
 */
public class HnHobbyActivity_ViewBinding implements Unbinder {
  public HnHobbyActivity target;

  @UiThread
  public HnHobbyActivity_ViewBinding(HnHobbyActivity target, View source) {
    this.target = target;

    target.flHoHobyTag = Utils.findRequiredViewAsType(source, R.id.flHoHobyTag, "field 'flHoHobyTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHobbyActivity target = this.target;
    // The stored target doubles as the bound flag: it is null after the first unbind, so a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHoHobyTag = null;
    target.mLoading = null;
  }
}
