/*
 * Connects HnHaveBindPhoneActivity to its layout. It stores the phone text view on the activity
 * and makes taps on the change view call the activity's no-argument onClick. unbind undoes both
 * and throws if called twice.
 */
package com.lanlalor.xiubo.activity.bindPhone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnHaveBindPhoneActivity_ViewBinding implements Unbinder {
  public HnHaveBindPhoneActivity target;

  public View viewChange;

  @UiThread
  public HnHaveBindPhoneActivity_ViewBinding(final HnHaveBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    // The change view is needed only for its click, so no activity field holds it; viewChange
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.mTvChange, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnHaveBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
