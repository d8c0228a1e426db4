/*
 * Binds the invitation detail screen's views into the target's fields, and unbind releases them,
 * following the ButterKnife Unbinder pattern. The constructor looks up each required view in the
 * given source view and assigns it to the target. unbind nulls the same fields. The constructor
 * must run on the UI thread before the target reads any of these fields, and unbind works only
 * once per binding.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.NoScrollRecyclerView;

public class HnMyInvitationDetailAcitvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  public HnMyInvitationDetailAcitvity target;

  @UiThread
  public HnMyInvitationDetailAcitvity_ViewBinding(HnMyInvitationDetailAcitvity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the given class, so a layout missing any of these ids fails at bind time
    // rather than leaving a null field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    // The tvOrderStatus field is filled from the tvOrderOngoing id; the quoted text names the
    // field, not the id.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderOngoing, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'", TextView.class);
    target.tvInviteAppler = Utils.findRequiredViewAsType(source, R.id.tvInviteAppler, "field 'tvInviteAppler'", TextView.class);
    target.tvAppointmentContent = Utils.findRequiredViewAsType(source, R.id.tvAppointmentContent, "field 'tvAppointmentContent'", TextView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tvStarTime, "field 'tvStarTime'", TextView.class);
    target.tvMeetAddr = Utils.findRequiredViewAsType(source, R.id.tvMeetAddr, "field 'tvMeetAddr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", NoScrollRecyclerView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tvOverdue, "field 'tvOverdue'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tvOrderHint, "field 'tvOrderHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared so the views can still be nulled
    // below; a second call sees null and throws.
    HnMyInvitationDetailAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the target's references to the view tree, so the views can be
    // released with the screen.
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvOrderCreateTime = null;
    target.tvInviteAppler = null;
    target.tvAppointmentContent = null;
    target.tvStarTime = null;
    target.tvMeetAddr = null;
    target.mRecyclerView = null;
    target.tvOverdue = null;
    target.tvRefuse = null;
    target.tvConfirm = null;
    target.rlBottom = null;
    target.tvRemark = null;
    target.tvOrderHint = null;
  }
}
