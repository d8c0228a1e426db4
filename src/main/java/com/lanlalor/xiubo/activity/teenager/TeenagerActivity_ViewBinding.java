/*
 * Binds TeenagerActivity's three public view fields to views found by id under the given source
 * view, and unbind() clears them again. Each lookup uses findRequiredViewAsType, which fails at
 * bind time if an id is missing or the view has a different type; a second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class TeenagerActivity_ViewBinding implements Unbinder {
  public TeenagerActivity target;

  @UiThread
  public TeenagerActivity_ViewBinding(TeenagerActivity target, View source) {
    this.target = target;

    target.ivTeenager = Utils.findRequiredViewAsType(source, R.id.ivTeenager, "field 'ivTeenager'", ImageView.class);
    target.tvTeenTitle = Utils.findRequiredViewAsType(source, R.id.tvTeenTitle, "field 'tvTeenTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeenager = null;
    target.tvTeenTitle = null;
    target.tvCommit = null;
  }
}
