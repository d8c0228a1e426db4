/*
 * Binds the six views of HnClassifyItemActivity's layout into its public fields and nulls them on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time, not
 * later.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.FrescoImageView;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public class HnClassifyItemActivity_ViewBinding implements Unbinder {
  public HnClassifyItemActivity target;

  @UiThread
  public HnClassifyItemActivity_ViewBinding(HnClassifyItemActivity target, View source) {
    this.target = target;

    // This image view shows the category logo that onCreateNew loads through FrescoUtils.
    target.fivCategory = Utils.findRequiredViewAsType(source, R.id.fivCategory, "field 'fivCategory'", FrescoImageView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvClassifyHint = Utils.findRequiredViewAsType(source, R.id.tvClassifyHint, "field 'tvClassifyHint'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // mPtr and mLoading come from ids ptr_refresh and loading, which do not match their field
    // names.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnClassifyItemActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivCategory = null;
    target.tvClassify = null;
    target.tvClassifyHint = null;
    target.recyclerview = null;
    target.mPtr = null;
    target.mLoading = null;
  }
}
