/*
 * Binds the two RecyclerViews and the loading layout of HnProfessionSLActivity from a root view by
 * resource id, and fails if any of them is missing or of another type. unbind nulls those three
 * activity fields and throws if it is called a second time.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

import butterknife.internal.Utils;

public class HnProfessionSLActivity_ViewBinding implements Unbinder {
  public HnProfessionSLActivity target;

  @UiThread
  public HnProfessionSLActivity_ViewBinding(HnProfessionSLActivity target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnProfessionSLActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.loading = null;
  }
}
