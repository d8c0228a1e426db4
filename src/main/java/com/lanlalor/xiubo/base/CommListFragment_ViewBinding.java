/*
 * Looks up CommListFragment's list, pull-to-refresh layout and loading layout in the given root
 * view and stores them in the fragment's fields. unbind nulls those fields again. A missing or
 * wrongly typed id makes the constructor throw.
 */
package com.lanlalor.xiubo.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class CommListFragment_ViewBinding implements Unbinder {
    public CommListFragment target;

    @UiThread
    public CommListFragment_ViewBinding(CommListFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mSpring'", PtrClassicFrameLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw instead of silently
        // doing nothing.
        this.target = null;

        target.mRecycler = null;
        target.mSpring = null;
        target.mLoadingLayout = null;
    }
}
