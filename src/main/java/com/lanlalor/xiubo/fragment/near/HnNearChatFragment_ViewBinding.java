/*
 * Wires four views of an inflated layout into fields of the chat fragment. The constructor looks
 * each one up by id and assigns it, and unbind later nulls the same fields so the fragment stops
 * holding the views.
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

public class HnNearChatFragment_ViewBinding implements Unbinder {
    public HnNearChatFragment target;

    @UiThread
    public HnNearChatFragment_ViewBinding(HnNearChatFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, makes the call throw,
        // with the quoted field name in the message.
        target.mRlPer = Utils.findRequiredViewAsType(source, R.id.mRlPer, "field 'mRlPer'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnNearChatFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlPer = null;
        target.mRecyclerView = null;
        target.mPtr = null;
        target.mLoading = null;
    }
}
