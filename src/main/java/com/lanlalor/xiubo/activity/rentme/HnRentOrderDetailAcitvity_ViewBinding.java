/*
 * Wires the rent order detail screen's views into HnRentOrderDetailAcitvity and later releases
 * them. The constructor looks up twenty-six views under the given root view and stores each in a
 * public field of the activity. unbind sets those fields back to null and drops the link to the
 * activity. The two calls pair up: one construction, then at most one unbind, because a second
 * unbind throws.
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
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

public class HnRentOrderDetailAcitvity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    public HnRentOrderDetailAcitvity target;

    /**
     * Must run on the UI thread. Each lookup goes through Utils.findRequiredViewAsType, which
     * finds the view by id under source and casts it to the given class. It throws, quoting the
     * field text in its message, if the id is absent or the view has another type. A layout change
     * that drops or retypes a view therefore fails here rather than at first use.
     */
    @UiThread
    public HnRentOrderDetailAcitvity_ViewBinding(HnRentOrderDetailAcitvity target, View source) {
        this.target = target;

        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        // The status field is read from the tvOrderOngoing id, not an id named after the field, so
        // a rename of that id in the layout must be matched here.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderOngoing, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'", TextView.class);
        target.tvAppointmentContent = Utils.findRequiredViewAsType(source, R.id.tvAppointmentContent, "field 'tvAppointmentContent'", TextView.class);
        target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tvStarTime, "field 'tvStarTime'", TextView.class);
        target.tvMeetAddr = Utils.findRequiredViewAsType(source, R.id.tvMeetAddr, "field 'tvMeetAddr'", TextView.class);
        // The layout must declare a NoScrollRecyclerView under this id, and a FrescoImageView
        // under mIvHead below, or the cast fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", NoScrollRecyclerView.class);
        target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tvOverdue, "field 'tvOverdue'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", FrescoImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
        target.tvPriceHour = Utils.findRequiredViewAsType(source, R.id.tvPriceHour, "field 'tvPriceHour'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
        target.tvAmountTotalHint = Utils.findRequiredViewAsType(source, R.id.tvAmountTotalHint, "field 'tvAmountTotalHint'", TextView.class);
        target.tvAdvanceHint = Utils.findRequiredViewAsType(source, R.id.tvAdvanceHint, "field 'tvAdvanceHint'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tvAdvancePrice, "field 'tvAdvancePrice'", TextView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
        target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tvSkills, "field 'tvSkills'", TextView.class);
        target.rlNeedPay = Utils.findRequiredViewAsType(source, R.id.rlNeedPay, "field 'rlNeedPay'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tvOrderHint, "field 'tvOrderHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing it, so the fields can still be nulled after
        // this.target is set to null.
        HnRentOrderDetailAcitvity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field lets the activity stop holding its view tree; code that
        // touches these fields after unbind sees null.
        target.tvOrderId = null;
        target.tvOrderStatus = null;
        target.tvOrderCreateTime = null;
        target.tvAppointmentContent = null;
        target.tvStarTime = null;
        target.tvMeetAddr = null;
        target.mRecyclerView = null;
        target.tvOverdue = null;
        target.tvConfirm = null;
        target.clBottom = null;
        target.mIvHead = null;
        target.tvNickName = null;
        target.ivSex = null;
        target.tvLv = null;
        target.tvPriceHour = null;
        target.tvPayTime = null;
        target.tvAmountTotalHint = null;
        target.tvAdvanceHint = null;
        target.tvTotalPrice = null;
        target.tvAdvancePrice = null;
        target.tvNeedPay = null;
        target.tvSkills = null;
        target.rlNeedPay = null;
        target.tvCancel = null;
        target.tvRemark = null;
        target.tvOrderHint = null;
    }
}
