/*
 * Binds the views of SettingBusinessTimeActiviy's layout to that activity's public fields, and
 * clears them again. The constructor looks up each id under the given root view and writes the
 * typed result straight into the target, so those fields are usable only after the constructor has
 * run. unbind() drops the target and nulls the same sixteen fields, and it may be called only
 * once.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

/**
 * Holds the activity only between construction and the first unbind(); a null target marks the
 * binding as spent.
 */
public class SettingBusinessTimeActiviy_ViewBinding implements Unbinder {
  public SettingBusinessTimeActiviy target;

  @UiThread
  public SettingBusinessTimeActiviy_ViewBinding(SettingBusinessTimeActiviy target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view is not
    // of the given class. A layout edit that drops or retypes one of these views therefore breaks
    // the whole screen at bind time.
    target.tvMorningBTime = Utils.findRequiredViewAsType(source, R.id.tvMorningBTime, "field 'tvMorningBTime'", TextView.class);
    target.tvMorningBTimeStart = Utils.findRequiredViewAsType(source, R.id.tvMorningBTimeStart, "field 'tvMorningBTimeStart'", TextView.class);
    target.rlMorningBTimeStart = Utils.findRequiredViewAsType(source, R.id.rlMorningBTimeStart, "field 'rlMorningBTimeStart'", RelativeLayout.class);
    target.rlMorningDivider = Utils.findRequiredViewAsType(source, R.id.rlMorningDivider, "field 'rlMorningDivider'", RelativeLayout.class);
    target.tvMorningBTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvMorningBTimeEnd, "field 'tvMorningBTimeEnd'", TextView.class);
    target.rlMorningBTimeEnd = Utils.findRequiredViewAsType(source, R.id.rlMorningBTimeEnd, "field 'rlMorningBTimeEnd'", RelativeLayout.class);
    target.tvAfternoonBTime = Utils.findRequiredViewAsType(source, R.id.tvAfternoonBTime, "field 'tvAfternoonBTime'", TextView.class);
    target.tvAfternoonBTimeStart = Utils.findRequiredViewAsType(source, R.id.tvAfternoonBTimeStart, "field 'tvAfternoonBTimeStart'", TextView.class);
    target.rlAfternoonBTimeStart = Utils.findRequiredViewAsType(source, R.id.rlAfternoonBTimeStart, "field 'rlAfternoonBTimeStart'", RelativeLayout.class);
    target.rlAfternoonDivider = Utils.findRequiredViewAsType(source, R.id.rlAfternoonDivider, "field 'rlAfternoonDivider'", RelativeLayout.class);
    target.tvAfternoonBTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvAfternoonBTimeEnd, "field 'tvAfternoonBTimeEnd'", TextView.class);
    target.rlAfternoonBTimeEnd = Utils.findRequiredViewAsType(source, R.id.rlAfternoonBTimeEnd, "field 'rlAfternoonBTimeEnd'", RelativeLayout.class);
    target.tvBDayHint = Utils.findRequiredViewAsType(source, R.id.tvBDayHint, "field 'tvBDayHint'", TextView.class);
    // The day list is bound as a plain RecyclerView; its adapter and layout manager are left to
    // the activity.
    target.mRecyclerDay = Utils.findRequiredViewAsType(source, R.id.mRecyclerDay, "field 'mRecyclerDay'", RecyclerView.class);
    target.tvDayMA = Utils.findRequiredViewAsType(source, R.id.tvDayMA, "field 'tvDayMA'", TextView.class);
    target.tvDaySelect = Utils.findRequiredViewAsType(source, R.id.tvDaySelect, "field 'tvDaySelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBusinessTimeActiviy target = this.target;
    // A second unbind() is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity's references into the view tree be released;
    // activity code that touches these fields afterwards sees null.
    target.tvMorningBTime = null;
    target.tvMorningBTimeStart = null;
    target.rlMorningBTimeStart = null;
    target.rlMorningDivider = null;
    target.tvMorningBTimeEnd = null;
    target.rlMorningBTimeEnd = null;
    target.tvAfternoonBTime = null;
    target.tvAfternoonBTimeStart = null;
    target.rlAfternoonBTimeStart = null;
    target.rlAfternoonDivider = null;
    target.tvAfternoonBTimeEnd = null;
    target.rlAfternoonBTimeEnd = null;
    target.tvBDayHint = null;
    target.mRecyclerDay = null;
    target.tvDayMA = null;
    target.tvDaySelect = null;
  }
}
