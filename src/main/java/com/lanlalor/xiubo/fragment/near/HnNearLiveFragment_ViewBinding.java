/*
 * Binds the live fragment's refresh frame, list, loading layout and RelativeLayout to its fields
 * by view id, then releases them on unbind. Construction has to run on the UI thread before the
 * fragment uses those fields.
 */
package com.lanlalor.xiubo.fragment.near;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnNearLiveFragment_ViewBinding implements Unbinder {
    public HnNearLiveFragment target;

    @UiThread
    public HnNearLiveFragment_ViewBinding(HnNearLiveFragment target, View source) {
        this.target = target;

        // Each of these four lookups throws right here if the layout lacks the id or holds a view
        // of another type, rather than leaving a null field.
        target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnNearLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any repeated unbind fail at the
        // check above.
        this.target = null;

        target.mRlPer = null;
        target.mRecyclerView = null;
        target.mPtr = null;
        target.mLoading = null;
    }
}
