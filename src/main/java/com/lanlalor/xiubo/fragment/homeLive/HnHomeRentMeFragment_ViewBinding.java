/*
 * Copies three views from the inflated layout into the fragment's public fields, and sets them
 * back to null on unbind.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

import butterknife.internal.Utils;

public class HnHomeRentMeFragment_ViewBinding implements Unbinder {
    public HnHomeRentMeFragment target;

    @UiThread
    public HnHomeRentMeFragment_ViewBinding(HnHomeRentMeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", NoScrollRecyclerView.class);
        target.fivInvite = Utils.findRequiredViewAsType(source, R.id.fivInvite, "field 'fivInvite'", FrescoImageView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnHomeRentMeFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.fivInvite = null;
        target.mPtr = null;
    }
}
