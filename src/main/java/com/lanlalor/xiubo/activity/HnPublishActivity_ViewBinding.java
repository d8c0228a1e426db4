/*
 * Binds the publish screen's views by resource ID and releases them. The constructor looks up each
 * required view and casts it to its field's type, failing if one is absent. unbind nulls those
 * fields so the activity's views can be released.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.NoScrollRecyclerView;

public class HnPublishActivity_ViewBinding implements Unbinder {
  private HnPublishActivity target;

  @UiThread
  public HnPublishActivity_ViewBinding(HnPublishActivity target, View source) {
    this.target = target;

    target.etPublish = Utils.findRequiredViewAsType(source, R.id.etPublish, "field 'etPublish'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", NoScrollRecyclerView.class);
    target.ivCanSee = Utils.findRequiredViewAsType(source, R.id.ivCanSee, "field 'ivCanSee'", ImageView.class);
    target.tvCanSeeArrow = Utils.findRequiredViewAsType(source, R.id.tvCanSeeArrow, "field 'tvCanSeeArrow'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.rlCanSee = Utils.findRequiredViewAsType(source, R.id.rlCanSee, "field 'rlCanSee'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublish = null;
    target.mRecycler = null;
    target.ivCanSee = null;
    target.tvCanSeeArrow = null;
    target.tvAddr = null;
    target.rlCanSee = null;
    target.ivLocation = null;
    target.rlLocation = null;
  }
}
