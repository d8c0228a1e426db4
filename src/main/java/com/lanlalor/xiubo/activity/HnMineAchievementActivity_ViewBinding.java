/*
 * Binds HnMineAchievementActivity's eight view fields from its layout by id, and clears them again
 * in unbind.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

public class HnMineAchievementActivity_ViewBinding implements Unbinder {
  public HnMineAchievementActivity target;

  @UiThread
  public HnMineAchievementActivity_ViewBinding(HnMineAchievementActivity target, View source) {
    this.target = target;

    target.fivHead = Utils.findRequiredViewAsType(source, R.id.fivHead, "field 'fivHead'", FrescoImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvWear = Utils.findRequiredViewAsType(source, R.id.tvWear, "field 'tvWear'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.rcvWear = Utils.findRequiredViewAsType(source, R.id.rcvWear, "field 'rcvWear'", NoScrollRecyclerView.class);
    target.rcvAchievement = Utils.findRequiredViewAsType(source, R.id.rcvAchievement, "field 'rcvAchievement'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: a second call finds target null and throws. The activity's fields
    // are set to null so it no longer holds the views.
    HnMineAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivHead = null;
    target.tvNick = null;
    target.tvWear = null;
    target.tvDesignation = null;
    target.tvExperience = null;
    target.tvLevel = null;
    target.rcvWear = null;
    target.rcvAchievement = null;
  }
}
