/*
 * ButterKnife view binding for HnMyPhotoAlbumActivity. The constructor fills the activity's
 * mRecycler and mHnLoadingLayout from the source view, and unbind clears them once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class HnMyPhotoAlbumActivity_ViewBinding implements Unbinder {
    public HnMyPhotoAlbumActivity target;

    @UiThread
    public HnMyPhotoAlbumActivity_ViewBinding(HnMyPhotoAlbumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, naming the field in the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnMyPhotoAlbumActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mHnLoadingLayout = null;
    }
}
