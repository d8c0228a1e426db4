/*
 * Fills an activity's view fields from a source view hierarchy and routes debounced taps on the
 * cancel view to its onClick; unbind undoes both. unbind works only once, because a second call
 * finds the target already cleared and throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

public class HnMusicSearchActivity_ViewBinding implements Unbinder {
  public HnMusicSearchActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  public View cancelView;

  @UiThread
  public HnMusicSearchActivity_ViewBinding(final HnMusicSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", HnEditText.class);
    target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.mTvUsed, "field 'mTvUsed'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
    cancelView = view;
    // Quick repeated taps on cancel collapse into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMusicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvUsed = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mLoadingLayout = null;

    // The listener holds the target, so removing it stops the view from keeping the activity
    // reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
