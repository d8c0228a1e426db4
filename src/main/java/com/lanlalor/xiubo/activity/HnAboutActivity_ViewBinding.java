/*
 * Binds the three views of HnAboutActivity, its icon, version text and list, from a root view into
 * the activity's fields, and unbind clears them again. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

import butterknife.internal.Utils;

public class HnAboutActivity_ViewBinding implements Unbinder {
  public HnAboutActivity target;

  @UiThread
  public HnAboutActivity_ViewBinding(HnAboutActivity target, View source) {
    this.target = target;

    // The layout ids use underscores (iv_icon, tv_version) while the fields use camel case, so
    // this line alone ties each field to its id.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", FrescoImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvVersion = null;
    target.mRecycler = null;
  }
}
