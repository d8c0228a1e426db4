/*
 * Binds the achievement-detail layout's views into the fields of HnGrowthTrajectoryActivity. It
 * finds twelve views by id and sets no click listeners. Each lookup throws if the id is missing or
 * the view's type does not match, so the layout must be present in the source view. unbind nulls
 * every field that the constructor set. It can run once, and a second call throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

public class HnGrowthTrajectoryActivity_ViewBinding implements Unbinder {
  public HnGrowthTrajectoryActivity target;

  @UiThread
  public HnGrowthTrajectoryActivity_ViewBinding(HnGrowthTrajectoryActivity target, View source) {
    this.target = target;

    // Both FrescoImageView fields receive the achievement logo in requestSuccess.
    target.ivAchievementLogo = Utils.findRequiredViewAsType(source, R.id.ivAchievementLogo, "field 'ivAchievementLogo'", FrescoImageView.class);
    target.tvAchievementTopName = Utils.findRequiredViewAsType(source, R.id.tvAchievementTopName, "field 'tvAchievementTopName'", TextView.class);
    target.tvTopLv = Utils.findRequiredViewAsType(source, R.id.tvTopLv, "field 'tvTopLv'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", FrescoImageView.class);
    target.tvAchievementName = Utils.findRequiredViewAsType(source, R.id.tvAchievementName, "field 'tvAchievementName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tvSendGift, "field 'tvSendGift'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // vLock is taken as a plain View with no cast, because the activity only toggles its
    // visibility.
    target.vLock = Utils.findRequiredView(source, R.id.vLock, "field 'vLock'");
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    // The loading layout is bound here because the activity calls setStatus and
    // setOnReloadListener on it.
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnGrowthTrajectoryActivity target = this.target;
    // A null target means unbind already ran, so the call fails rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAchievementLogo = null;
    target.tvAchievementTopName = null;
    target.tvTopLv = null;
    target.ivLogo = null;
    target.tvAchievementName = null;
    target.tvLv = null;
    target.tvExperience = null;
    target.tvSendGift = null;
    target.tvProgress = null;
    target.vLock = null;
    target.ivLock = null;
    target.mHnLoadingLayout = null;
  }
}
