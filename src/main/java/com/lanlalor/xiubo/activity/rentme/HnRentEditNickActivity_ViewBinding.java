/*
 * Binds the nickname editor's HnEditText to the activity's etNick field and clears it again on
 * unbind. A missing id or wrong view class fails when the binding is constructed.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

public class HnRentEditNickActivity_ViewBinding implements Unbinder {
  public HnRentEditNickActivity target;

  @UiThread
  public HnRentEditNickActivity_ViewBinding(HnRentEditNickActivity target, View source) {
    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", HnEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnRentEditNickActivity target = this.target;
    // A second call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
  }
}
