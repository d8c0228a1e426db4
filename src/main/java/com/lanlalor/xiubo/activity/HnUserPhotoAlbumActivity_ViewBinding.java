/*
 * Binds a RecyclerView and an HnLoadingLayout from the inflated layout into
 * HnUserPhotoAlbumActivity's fields through ButterKnife lookups that throw if either id is missing
 * or has the wrong type, and clears both again in unbind.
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

public class HnUserPhotoAlbumActivity_ViewBinding implements Unbinder {
  public HnUserPhotoAlbumActivity target;

  @UiThread
  public HnUserPhotoAlbumActivity_ViewBinding(HnUserPhotoAlbumActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnUserPhotoAlbumActivity target = this.target;
    // No listeners are attached here, so unbind only has to null the two fields; a second call
    // throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mHnLoadingLayout = null;
  }
}
