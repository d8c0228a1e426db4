/*
 * Binds DiscStoreFrag's recycler, refresh layout and loading layout from the inflated layout by
 * id, and clears them again on unbind.
 */
package com.lanlalor.xiubo.fragment.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class DiscStoreFrag_ViewBinding implements Unbinder {
    public DiscStoreFrag target;

    @UiThread
    public DiscStoreFrag_ViewBinding(DiscStoreFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so the layout must hold all three ids.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscStoreFrag target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // With these fields cleared, DiscStoreFrag's request callbacks find mLoading null and
        // return without touching views.
        target.mRecycler = null;
        target.mRefresh = null;
        target.mLoading = null;
    }
}
