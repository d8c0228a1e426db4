/*
 * Binds two text inputs and one label of an activity layout into the activity's fields. The
 * constructor looks each one up by id and throws if one is missing or of the wrong class. Unbind
 * nulls the fields and fails on a second call. No listeners are set here, so unbind has nothing
 * else to undo.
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

public class HnEditNickInfoActivity_ViewBinding implements Unbinder {
  public HnEditNickInfoActivity target;

  @UiThread
  public HnEditNickInfoActivity_ViewBinding(HnEditNickInfoActivity target, View source) {
    this.target = target;

    target.mEdSign = Utils.findRequiredViewAsType(source, R.id.mEdSign, "field 'mEdSign'", EditText.class);
    target.mEdSingle = Utils.findRequiredViewAsType(source, R.id.mEdSingle, "field 'mEdSingle'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnEditNickInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdSign = null;
    target.mEdSingle = null;
    target.mTvNum = null;
  }
}
