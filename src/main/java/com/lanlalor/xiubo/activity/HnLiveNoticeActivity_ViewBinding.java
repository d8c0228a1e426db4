/*
 * Binds four views of the notice activity's layout to the activity's fields by id, and clears them
 * again on unbind. The constructor looks up each view in the given source view and casts it to the
 * expected type. unbind may run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

public class HnLiveNoticeActivity_ViewBinding implements Unbinder {
    private HnLiveNoticeActivity activity;

    @UiThread
    public HnLiveNoticeActivity_ViewBinding(HnLiveNoticeActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails when the id is missing from source, and the quoted text
        // names the field in that error.
        activity.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        activity.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mRefreshView'", PtrClassicFrameLayout.class);
        activity.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
        activity.mTvSeting = Utils.findRequiredViewAsType(source, R.id.mTvSeting, "field 'mTvSeting'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HnLiveNoticeActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mRecyclerview = null;
        activity.mRefreshView = null;
        activity.mLoading = null;
        activity.mTvSeting = null;
    }
}
