/*
 * Binds the category picker's recycler and loading layout into the activity, and nulls them in
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.lanlalor.xiubo.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;

public class ChooseSmallVideoTypeActivity_ViewBinding implements Unbinder {
  public ChooseSmallVideoTypeActivity target;

  @UiThread
  public ChooseSmallVideoTypeActivity_ViewBinding(ChooseSmallVideoTypeActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSmallVideoTypeActivity_ViewBinding(ChooseSmallVideoTypeActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.mLoading, "field 'mLoading'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSmallVideoTypeActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLoading = null;
  }
}
