/*
 * Links the activity's recycler, refresh frame and loading layout fields to views found by id in
 * the given root view. Each lookup fails with an exception if the view is missing or of another
 * type. unbind clears all three fields and throws if called twice.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class LikeDyActivity_ViewBinding implements Unbinder {
    public LikeDyActivity target;

    @UiThread
    public LikeDyActivity_ViewBinding(LikeDyActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception raised when this required view
        // cannot be found or cast.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeDyActivity target = this.target;
        // Clearing target first makes the binding single-use; any later unbind sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
        target.mLoading = null;
    }
}
