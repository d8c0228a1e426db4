/*
 * Binds the skill editor's labels, price field and two buttons to the activity's fields, and nulls
 * them on unbind. Click handling is not set up here; the activity attaches its own listener to
 * tvNext and tvDelete in getInitData, so those bindings must exist before that runs.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

public class HnRentEditSkillActivity_ViewBinding implements Unbinder {
  public HnRentEditSkillActivity target;

  @UiThread
  public HnRentEditSkillActivity_ViewBinding(HnRentEditSkillActivity target, View source) {
    this.target = target;

    target.tvSkillTypeHint = Utils.findRequiredViewAsType(source, R.id.tvSkillTypeHint, "field 'tvSkillTypeHint'", TextView.class);
    target.tvSkillType = Utils.findRequiredViewAsType(source, R.id.tvSkillType, "field 'tvSkillType'", TextView.class);
    target.tvSkillPriceHint = Utils.findRequiredViewAsType(source, R.id.tvSkillPriceHint, "field 'tvSkillPriceHint'", TextView.class);
    target.etSkillPrice = Utils.findRequiredViewAsType(source, R.id.etSkillPrice, "field 'etSkillPrice'", HnEditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRentEditSkillActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkillTypeHint = null;
    target.tvSkillType = null;
    target.tvSkillPriceHint = null;
    target.etSkillPrice = null;
    target.tvNext = null;
    target.tvDelete = null;
  }
}
