/*
 * Looks up six views by id in a source view hierarchy and stores them, cast to their expected
 * types, in fields of a HnChooseLiveTypeActivity. unbind then nulls the same fields and drops the
 * stored target, so the two calls form a single bind-then-release pair.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class HnChooseLiveTypeActivity_ViewBinding implements Unbinder {
  public HnChooseLiveTypeActivity target;

  @UiThread
  public HnChooseLiveTypeActivity_ViewBinding(HnChooseLiveTypeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mTvNowType = Utils.findRequiredViewAsType(source, R.id.mTvNowType, "field 'mTvNowType'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    target.mRG = Utils.findRequiredViewAsType(source, R.id.mRG, "field 'mRG'", RadioGroup.class);
    // The ids mRb1 and mRb2 feed the fields mRbLive and mRbGame, so the id names differ from the
    // field names.
    target.mRbLive = Utils.findRequiredViewAsType(source, R.id.mRb1, "field 'mRbLive'", RadioButton.class);
    target.mRbGame = Utils.findRequiredViewAsType(source, R.id.mRb2, "field 'mRbGame'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChooseLiveTypeActivity target = this.target;
    // A second unbind hits this check, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNowType = null;
    target.mRecycler = null;
    target.mLoadingLayout = null;
    target.mRG = null;
    target.mRbLive = null;
    target.mRbGame = null;
  }
}
