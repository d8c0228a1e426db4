/*
 * Finds the achievement screen's main RecyclerView in the source view and stores it on the
 * activity. getInitData uses that field, so this binding has to run first. The grid inside the
 * header is looked up separately there. unbind nulls the field, and calling it twice throws
 * IllegalStateException.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnWearAchievementActivity_ViewBinding implements Unbinder {
  public HnWearAchievementActivity target;

  @UiThread
  public HnWearAchievementActivity_ViewBinding(HnWearAchievementActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HnWearAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
