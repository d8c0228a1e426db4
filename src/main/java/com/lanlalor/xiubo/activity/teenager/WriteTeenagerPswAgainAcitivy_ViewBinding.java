/*
 * Copies five views from the source view into public fields of WriteTeenagerPswAgainAcitivy when
 * constructed, and nulls them again in unbind. Each lookup is required, so a missing id or a view
 * of another type fails during construction with a message naming the field.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.PwdEditText;

public class WriteTeenagerPswAgainAcitivy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  public WriteTeenagerPswAgainAcitivy target;

  @UiThread
  public WriteTeenagerPswAgainAcitivy_ViewBinding(WriteTeenagerPswAgainAcitivy target, View source) {
    this.target = target;

    // The source view must already contain the inflated layout holding all five ids.
    target.tvPswTitle = Utils.findRequiredViewAsType(source, R.id.tvPswTitle, "field 'tvPswTitle'", TextView.class);
    target.tvPswTitleHint = Utils.findRequiredViewAsType(source, R.id.tvPswTitleHint, "field 'tvPswTitleHint'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", PwdEditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTeenagerPswAgainAcitivy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPswTitle = null;
    target.tvPswTitleHint = null;
    target.etPsw = null;
    target.tvNext = null;
    target.tvForget = null;
  }
}
