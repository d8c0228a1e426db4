package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

import e.c.c_2;

/**
 * Same binding pattern for the about screen. Field names must match the activity's fields, and the
 * ids must exist in its layout.
 */
public class HnAboutActivity_ViewBinding implements Unbinder {
  public HnAboutActivity target;

  @UiThread
  public HnAboutActivity_ViewBinding(HnAboutActivity target, View source) {
    this.target = target;

    target.ivIcon = c_2.b(source, R.id.iv_icon, "field 'ivIcon'", FrescoImageView.class);
    target.tvVersion = c_2.b(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.mRecycler = c_2.b(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnAboutActivity target = this.target;
    // A second unbind() throws, so call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvVersion = null;
    target.mRecycler = null;
  }
}
