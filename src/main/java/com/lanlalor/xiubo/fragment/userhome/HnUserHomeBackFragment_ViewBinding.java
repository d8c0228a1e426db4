/*
 * Binds HnUserHomeBackFragment's recycler, refresh layout and loading layout from the ids
 * recyclerview, ptr_refresh and loading, and clears the fields again on unbind.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnUserHomeBackFragment_ViewBinding implements Unbinder {
    public HnUserHomeBackFragment target;

    @UiThread
    public HnUserHomeBackFragment_ViewBinding(HnUserHomeBackFragment target, View source) {
        this.target = target;

        // The layout ids differ from the field names here, and the quoted string only names the
        // field in the exception thrown when a view is missing or has the wrong type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnUserHomeBackFragment target = this.target;
        // unbind can run only once, because target is cleared on the first call and any later call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the fragment from keeping references to views of a layout that
        // is no longer bound.
        target.mRecycler = null;
        target.mRefresh = null;
        target.mLoading = null;
    }
}
