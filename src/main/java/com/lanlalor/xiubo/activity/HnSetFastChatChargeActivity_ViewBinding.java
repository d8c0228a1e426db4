/*
 * Finds the money edit text and the coin-name text view in the root view and stores them on the
 * activity; unbind only nulls them again, since no click listeners are bound.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnSetFastChatChargeActivity_ViewBinding implements Unbinder {
  public HnSetFastChatChargeActivity target;

  @UiThread
  public HnSetFastChatChargeActivity_ViewBinding(HnSetFastChatChargeActivity target,
      View source) {
    this.target = target;

    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.mEtMoney, "field 'mEtMoney'", EditText.class);
    target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.mTvCoinName, "field 'mTvCoinName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSetFastChatChargeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mTvCoinName = null;
  }
}
