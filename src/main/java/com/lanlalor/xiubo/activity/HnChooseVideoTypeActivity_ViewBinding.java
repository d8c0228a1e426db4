/*
 * Binds the layout views of HnChooseVideoTypeActivity into its public fields by id, and clears
 * them again on unbind. The constructor must run once the content view exists. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time. unbind may be called
 * only once per binding.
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

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public class HnChooseVideoTypeActivity_ViewBinding implements Unbinder {
  public HnChooseVideoTypeActivity target;

  @UiThread
  public HnChooseVideoTypeActivity_ViewBinding(HnChooseVideoTypeActivity target, View source) {
    this.target = target;

    target.mTvNowType = Utils.findRequiredViewAsType(source, R.id.mTvNowType, "field 'mTvNowType'", TextView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.mTvHead, "field 'mTvHead'", TextView.class);
    target.mTvHind = Utils.findRequiredViewAsType(source, R.id.mTvHind, "field 'mTvHind'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    target.mRG = Utils.findRequiredViewAsType(source, R.id.mRG, "field 'mRG'", RadioGroup.class);
    // The two radio button fields take their views from ids mRb1 and mRb2, so field names and ids
    // differ; rename both sides together.
    target.mRbLive = Utils.findRequiredViewAsType(source, R.id.mRb1, "field 'mRbLive'", RadioButton.class);
    target.mRbGame = Utils.findRequiredViewAsType(source, R.id.mRb2, "field 'mRbGame'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnChooseVideoTypeActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can never be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNowType = null;
    target.mTvHead = null;
    target.mTvHind = null;
    target.mRecycler = null;
    target.mLoadingLayout = null;
    target.mRG = null;
    target.mRbLive = null;
    target.mRbGame = null;
  }
}
