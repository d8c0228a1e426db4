/*
 * Binds the edit field, the character counter and the price hint of EditStoreInfoActivity by id,
 * throwing at bind time if a view is missing or of the wrong type. unbind clears all three fields
 * and throws IllegalStateException if the bindings were already cleared, so it must run exactly
 * once.
 */
package com.lanlalor.xiubo.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class EditStoreInfoActivity_ViewBinding implements Unbinder {
  public EditStoreInfoActivity target;

  @UiThread
  public EditStoreInfoActivity_ViewBinding(EditStoreInfoActivity target, View source) {
    this.target = target;

    target.mEdSingle = Utils.findRequiredViewAsType(source, R.id.mEdSingle, "field 'mEdSingle'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
    // The price hint is bound in every mode, though the activity only makes it visible in the
    // price mode.
    target.tvUnitPriceHint = Utils.findRequiredViewAsType(source, R.id.tvUnitPriceHint, "field 'tvUnitPriceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdSingle = null;
    target.mTvNum = null;
    target.tvUnitPriceHint = null;
  }
}
