/*
 * Finds the fragment's sixteen views by resource id in the inflated root and stores them in its
 * public fields, then clears those fields on unbind. The constructor fills every field using
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind nulls the
 * same sixteen fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.NoScrollRecyclerView;

import butterknife.internal.Utils;

public class RentDetailInfoFrag_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null marks the bindings as cleared.
     */
    public RentDetailInfoFrag target;

    /**
     * Runs on the UI thread; source is the root view that holds every id looked up below.
     */
    @UiThread
    public RentDetailInfoFrag_ViewBinding(RentDetailInfoFrag target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when a view cannot be found or cast.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", NoScrollRecyclerView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rlHeight, "field 'rlHeight'", RelativeLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rlWeight, "field 'rlWeight'", RelativeLayout.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
        target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rlSchedule, "field 'rlSchedule'", RelativeLayout.class);
        target.tvOffenHome = Utils.findRequiredViewAsType(source, R.id.tvOffenHome, "field 'tvOffenHome'", TextView.class);
        target.rlOffenHome = Utils.findRequiredViewAsType(source, R.id.rlOffenHome, "field 'rlOffenHome'", RelativeLayout.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
        target.mRecyclerSign = Utils.findRequiredViewAsType(source, R.id.mRecyclerSign, "field 'mRecyclerSign'", NoScrollRecyclerView.class);
        target.ivHobby = Utils.findRequiredViewAsType(source, R.id.ivHobby, "field 'ivHobby'", ImageView.class);
        target.mRecyclerHobby = Utils.findRequiredViewAsType(source, R.id.mRecyclerHobby, "field 'mRecyclerHobby'", NoScrollRecyclerView.class);
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
        target.rlHobby = Utils.findRequiredViewAsType(source, R.id.rlHobby, "field 'rlHobby'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its views can still be
        // nulled below.
        RentDetailInfoFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference means the fragment no longer holds views once its view
        // hierarchy is torn down.
        target.mScrollView = null;
        target.mRecycler = null;
        target.tvHeight = null;
        target.rlHeight = null;
        target.tvWeight = null;
        target.rlWeight = null;
        target.tvSchedule = null;
        target.rlSchedule = null;
        target.tvOffenHome = null;
        target.rlOffenHome = null;
        target.ivSign = null;
        target.mRecyclerSign = null;
        target.ivHobby = null;
        target.mRecyclerHobby = null;
        target.rlSign = null;
        target.rlHobby = null;
    }
}
