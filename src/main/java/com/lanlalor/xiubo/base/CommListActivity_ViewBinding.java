/*
 * Looks up CommListActivity's list, header text, pull-to-refresh layout and loading layout in the
 * given root view and stores them in the activity's fields. unbind clears those fields again.
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package com.lanlalor.xiubo.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class CommListActivity_ViewBinding implements Unbinder {
    public CommListActivity target;

    @UiThread
    public CommListActivity_ViewBinding(CommListActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.mTvHead, "field 'mTvHead'", TextView.class);
        // The view with id mRefresh goes into the field mSpring, and the quoted names are used
        // only in error messages.
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mSpring'", PtrClassicFrameLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommListActivity target = this.target;
        // unbind works once: a second call finds target null and throws. Nulling the fields lets
        // the activity drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTvHead = null;
        target.mSpring = null;
        target.mLoadingLayout = null;
    }
}
