/*
 * Binds the etTag edit text of HnRentAddTagActivity by id and sets it back to null on unbind,
 * which may run only once.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

public class HnRentAddTagActivity_ViewBinding implements Unbinder {
  public HnRentAddTagActivity target;

  @UiThread
  public HnRentAddTagActivity_ViewBinding(HnRentAddTagActivity target, View source) {
    this.target = target;

    // Fails if etTag is missing from the layout or is not a HnEditText.
    target.etTag = Utils.findRequiredViewAsType(source, R.id.etTag, "field 'etTag'", HnEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRentAddTagActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTag = null;
  }
}
