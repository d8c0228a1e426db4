/*
 * Binds the rent-time screen's views to fields of an HnRentTimeActivity and wires up its clickable
 * rows. The constructor looks up each view by id in the given root and stores it on the target.
 * For six containers it also keeps the view in a field of its own and attaches a debouncing click
 * listener that forwards to target.onViewClicked. unbind reverses this by clearing every target
 * field and then detaching those six listeners, and it may be called only once.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.RentView;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

public class HnRentTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public HnRentTimeActivity target;

  /**
   * Kept, like the five view fields below, only so unbind can remove the click listener that was
   * set on this view.
   */
  public View baseInfoView;

  public View introductionView;

  public View scheduleView;

  public View skillsView;

  public View videoView;

  public View rentVideoView;

  @UiThread
  public HnRentTimeActivity_ViewBinding(final HnRentTimeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws an exception naming the field when the id is absent or the view
    // is not of the expected class, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    // Clickable containers are fetched untyped and cast separately, because the same view is also
    // needed to hold the listener and to be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.clBaseInfo, "field 'clBaseInfo' and method 'onViewClicked'");
    target.clBaseInfo = Utils.castView(view, R.id.clBaseInfo, "field 'clBaseInfo'", ConstraintLayout.class);
    baseInfoView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows share this one handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clIntroduction, "field 'clIntroduction' and method 'onViewClicked'");
    target.clIntroduction = Utils.castView(view, R.id.clIntroduction, "field 'clIntroduction'", ConstraintLayout.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clSchedule, "field 'clSchedule' and method 'onViewClicked'");
    target.clSchedule = Utils.castView(view, R.id.clSchedule, "field 'clSchedule'", ConstraintLayout.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSkills, "field 'clSkills' and method 'onViewClicked'");
    target.clSkills = Utils.castView(view, R.id.clSkills, "field 'clSkills'", ConstraintLayout.class);
    skillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clVideo, "field 'clVideo' and method 'onViewClicked'");
    target.clVideo = Utils.castView(view, R.id.clVideo, "field 'clVideo'", ConstraintLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the five rows above, this clickable area is bound as a RelativeLayout, so the
    // activity's field must be of that type.
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    rentVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only and get no listeners.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvSkillsHint = Utils.findRequiredViewAsType(source, R.id.tvSkillsHint, "field 'tvSkillsHint'", TextView.class);
    target.ivVideoArrow = Utils.findRequiredViewAsType(source, R.id.ivVideoArrow, "field 'ivVideoArrow'", ImageView.class);
    target.mRentView = Utils.findRequiredViewAsType(source, R.id.mRentView, "field 'mRentView'", RentView.class);
    target.fivVideo = Utils.findRequiredViewAsType(source, R.id.fivVideo, "field 'fivVideo'", FrescoImageView.class);
    target.flSkills = Utils.findRequiredViewAsType(source, R.id.flSkills, "field 'flSkills'", TagFlowLayout.class);
    target.flSchedule = Utils.findRequiredViewAsType(source, R.id.flSchedule, "field 'flSchedule'", TagFlowLayout.class);
    target.tvBaseInfoHint = Utils.findRequiredViewAsType(source, R.id.tvBaseInfoHint, "field 'tvBaseInfoHint'", TextView.class);
    target.tvIntoHint = Utils.findRequiredViewAsType(source, R.id.tvIntoHint, "field 'tvIntoHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRentTimeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.clBaseInfo = null;
    target.tvIntroduction = null;
    target.clIntroduction = null;
    target.tvSchedule = null;
    target.clSchedule = null;
    target.clSkills = null;
    target.clVideo = null;
    target.rlVideo = null;
    target.tvVideo = null;
    target.tvSkillsHint = null;
    target.ivVideoArrow = null;
    target.mRentView = null;
    target.fivVideo = null;
    target.flSkills = null;
    target.flSchedule = null;
    target.tvBaseInfoHint = null;
    target.tvIntoHint = null;

    // The listeners are detached through the binding's own fields, because the matching target
    // fields were already nulled above; without this the views would keep listeners that still
    // call into the activity.
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    skillsView.setOnClickListener(null);
    skillsView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    rentVideoView.setOnClickListener(null);
    rentVideoView = null;
  }
}
