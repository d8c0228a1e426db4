/*
 * Binds the skills screen's grid, pull-to-refresh frame and loading layout into
 * HnRentSLSkillsActivity and clears them on unbind; a repeated unbind throws.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnRentSLSkillsActivity_ViewBinding implements Unbinder {
    public HnRentSLSkillsActivity target;

    @UiThread
    public HnRentSLSkillsActivity_ViewBinding(HnRentSLSkillsActivity target, View source) {
        this.target = target;

        // mRecycler comes from the recyclerview id, ptrRefresh from ptr_refresh and mLoading from
        // loading, so field names and layout ids differ. Each lookup throws if its id is missing
        // or holds another view type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnRentSLSkillsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The link to the activity is cut before the fields are nulled, so a second unbind fails
        // the null check above.
        this.target = null;

        target.mRecycler = null;
        target.ptrRefresh = null;
        target.mLoading = null;
    }
}
