/*
 * Looks up the five views of the password layout by id and stores them in
 * WriteTeenagerPswAcitivy's public fields; findRequiredViewAsType fails at bind time if an id is
 * missing or the view has another type. The same layout is also used by
 * WriteTeenagerPswAgainAcitivy. unbind() clears all five fields and its own target reference, and
 * a second call throws IllegalStateException.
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

public class WriteTeenagerPswAcitivy_ViewBinding implements Unbinder {
  public WriteTeenagerPswAcitivy target;

  @UiThread
  public WriteTeenagerPswAcitivy_ViewBinding(WriteTeenagerPswAcitivy target, View source) {
    this.target = target;

    target.tvPswTitle = Utils.findRequiredViewAsType(source, R.id.tvPswTitle, "field 'tvPswTitle'", TextView.class);
    target.tvPswTitleHint = Utils.findRequiredViewAsType(source, R.id.tvPswTitleHint, "field 'tvPswTitleHint'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", PwdEditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTeenagerPswAcitivy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPswTitle = null;
    target.tvPswTitleHint = null;
    target.etPsw = null;
    target.tvNext = null;
    target.tvForget = null;
  }
}
