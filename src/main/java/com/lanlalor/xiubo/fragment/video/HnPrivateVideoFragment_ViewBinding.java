/*
 * Looks up the four required views of a HnPrivateVideoFragment by resource id in the given root
 * view and assigns them to its public fields. unbind clears those fields and may run only once per
 * binding.
 */
package com.lanlalor.xiubo.fragment.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnPrivateVideoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null means the bindings were already cleared.
     */
    public HnPrivateVideoFragment target;

    @UiThread
    public HnPrivateVideoFragment_ViewBinding(HnPrivateVideoFragment target, View source) {
        this.target = target;

        // The lookup gets the field description so that a missing or wrongly typed view can be
        // reported by field name.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
        target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnPrivateVideoFragment target = this.target;
        // A second unbind call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old views, and after that
        // its methods that use mLoading return early.
        target.mRecyclerView = null;
        target.mPtr = null;
        target.mLoading = null;
        target.mRlPer = null;
    }
}
