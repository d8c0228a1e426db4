/*
 * Finds the video fragment's three views in the inflated root by id and stores them, then clears
 * them on unbind. The ids differ from the field names, for example mRecycler comes from
 * recyclerview. A second unbind throws IllegalStateException.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class RentDetailVideoFragment_ViewBinding implements Unbinder {
    public RentDetailVideoFragment target;

    @UiThread
    public RentDetailVideoFragment_ViewBinding(RentDetailVideoFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the requested type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentDetailVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
        target.mLoading = null;
    }
}
