/*
 * Binds ten views of HnPersionalTagsActivity's layout to its fields by resource ID and clears them
 * in unbind. No click listeners are set here; tag clicks and the save action are wired inside the
 * activity. The Utils lookups throw if a required ID is absent or of the wrong type, and unbind
 * throws if the bindings were already cleared.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.loadstate.HnLoadingLayout;

public class HnPersionalTagsActivity_ViewBinding implements Unbinder {
  public HnPersionalTagsActivity target;

  @UiThread
  public HnPersionalTagsActivity_ViewBinding(HnPersionalTagsActivity target, View source) {
    this.target = target;

    target.tvHasSLTagsNum = Utils.findRequiredViewAsType(source, R.id.tvHasSLTagsNum, "field 'tvHasSLTagsNum'", TextView.class);
    target.flSelectTag = Utils.findRequiredViewAsType(source, R.id.flSelectTag, "field 'flSelectTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
    target.tvHasSLTagsHint = Utils.findRequiredViewAsType(source, R.id.tvHasSLTagsHint, "field 'tvHasSLTagsHint'", TextView.class);
    // VH1 and VH2 are bound as plain View, so no cast is made for them.
    target.VH1 = Utils.findRequiredView(source, R.id.VH1, "field 'VH1'");
    target.tvSysTagHint = Utils.findRequiredViewAsType(source, R.id.tvSysTagHint, "field 'tvSysTagHint'", TextView.class);
    target.flSysTag = Utils.findRequiredViewAsType(source, R.id.flSysTag, "field 'flSysTag'", TagFlowLayout.class);
    target.VH2 = Utils.findRequiredView(source, R.id.VH2, "field 'VH2'");
    target.tvCustomTagHint = Utils.findRequiredViewAsType(source, R.id.tvCustomTagHint, "field 'tvCustomTagHint'", TextView.class);
    target.flCustomTag = Utils.findRequiredViewAsType(source, R.id.flCustomTag, "field 'flCustomTag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnPersionalTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.tvHasSLTagsNum = null;
    target.flSelectTag = null;
    target.mLoading = null;
    target.tvHasSLTagsHint = null;
    target.VH1 = null;
    target.tvSysTagHint = null;
    target.flSysTag = null;
    target.VH2 = null;
    target.tvCustomTagHint = null;
    target.flCustomTag = null;
  }
}
