/*
 * Finds three views under a root view, stores them in fields of the activity, and clears them
 * again on unbind. The constructor fills the fields; unbind nulls both them and the stored target.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnSystemMessageActivity_ViewBinding implements Unbinder {
  public HnSystemMessageActivity target;

  @UiThread
  public HnSystemMessageActivity_ViewBinding(HnSystemMessageActivity target, View view) {
    this.target = target;

    // Fails if the id is missing or the view has the wrong type; the quoted text names the field
    // in the error.
    target.mListview = Utils.findRequiredViewAsType(view, R.id.listview, "field 'mListview'", ListView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(view, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(view, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnSystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.ptrRefresh = null;
    target.mHnLoadingLayout = null;
  }
}
