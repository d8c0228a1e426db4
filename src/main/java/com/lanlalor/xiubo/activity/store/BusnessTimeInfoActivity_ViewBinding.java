/*
 * Binds the single RecyclerView of BusnessTimeInfoActivity by id, throwing at bind time if it is
 * missing or not a RecyclerView. unbind clears the field and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class BusnessTimeInfoActivity_ViewBinding implements Unbinder {
  public BusnessTimeInfoActivity target;

  @UiThread
  public BusnessTimeInfoActivity_ViewBinding(BusnessTimeInfoActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusnessTimeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
