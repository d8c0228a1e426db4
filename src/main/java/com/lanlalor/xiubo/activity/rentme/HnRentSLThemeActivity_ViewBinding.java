/*
 * Binds the theme list RecyclerView into HnRentSLThemeActivity; on unbind it drops the activity
 * link and nulls the field, and unbinding twice throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentSLThemeActivity_ViewBinding implements Unbinder {
    public HnRentSLThemeActivity target;

    @UiThread
    public HnRentSLThemeActivity_ViewBinding(HnRentSLThemeActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks the mRecyclerView id or the view under it is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnRentSLThemeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
