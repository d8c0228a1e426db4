/*
 * Binds a HnMusicLoclActivity's views from an inflated layout into its fields and routes taps on
 * the cancel view to the activity's onClick. The constructor looks up each view by id and throws
 * if one is missing or has the wrong type. unbind later nulls those fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

public class HnMusicLoclActivity_ViewBinding implements Unbinder {
    public HnMusicLoclActivity target;

    /**
     * Kept so unbind can remove the click listener, whose anonymous class captures target.
     */
    public View cancelView;

    @UiThread
    public HnMusicLoclActivity_ViewBinding(final HnMusicLoclActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", HnEditText.class);
        target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.mTvUsed, "field 'mTvUsed'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);

        View view;
        // The description string only labels the error thrown when no view with this id exists.
        view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
        cancelView = view;
        // The debouncing listener ignores clicks that follow too closely, so a quick double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnMusicLoclActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw rather than run again.
        this.target = null;

        target.mEtSearch = null;
        target.mTvUsed = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.mLoadingLayout = null;

        // Detaching the listener drops the view's last path to the activity through the captured
        // target.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
