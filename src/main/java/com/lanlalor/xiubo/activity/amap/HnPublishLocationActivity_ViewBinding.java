/*
 * Connects the activity's view fields to the inflated layout. The constructor looks up each
 * required view in source by id and assigns it to the matching field of target. Butter Knife's
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets the same
 * fields back to null and releases the target.
 */
package com.lanlalor.xiubo.activity.amap;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.HnEditText;

public class HnPublishLocationActivity_ViewBinding implements Unbinder {
    public HnPublishLocationActivity target;

    @UiThread
    public HnPublishLocationActivity_ViewBinding(HnPublishLocationActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", HnEditText.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
        target.ivAddr = Utils.findRequiredViewAsType(source, R.id.ivAddr, "field 'ivAddr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnPublishLocationActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.map = null;
        target.mRecycler = null;
        target.mHnLoadingLayout = null;
        target.ivAddr = null;
    }
}
