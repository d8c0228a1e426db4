/*
 * Binds the search screen's views into fields of an HnHomeSearchActivity and routes taps on three
 * of them to its onClick, then undoes all of that in unbind. The constructor looks up each view by
 * id under the given root, casts it to the field's type, and keeps the three clickable views so
 * unbind can later detach their listeners. unbind is valid once per binding, after construction.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

public class HnHomeSearchActivity_ViewBinding implements Unbinder {
  public HnHomeSearchActivity target;

  /**
   * The clickable views are kept here only so unbind can clear their listeners; each is nulled
   * once that is done.
   */
  public View cancelView;
  public View searchView;
  public View deleteView;

  @UiThread
  public HnHomeSearchActivity_ViewBinding(HnHomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'mSearchCancel' and method 'onClick'");
    target.mSearchCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'mSearchCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated taps before forwarding one to target.onClick
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no listener, so it is not kept in a field here.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", HnEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrClassicFrameLayout.class);
    target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete_history, "field 'mRlDelete'", RelativeLayout.class);
    target.flsearchCustomTag = Utils.findRequiredViewAsType(source, R.id.flsearchCustomTag, "field 'flsearchCustomTag'", TagFlowLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HnHomeSearchActivity target = this.target;
    // target is nulled just below, so a second unbind throws here rather than clearing fields on
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchCancel = null;
    target.mSearchTv = null;
    target.mSearchEt = null;
    target.mTvDelete = null;
    target.mRecyclerSearch = null;
    target.mPtrRefresh = null;
    target.mRlDelete = null;
    target.flsearchCustomTag = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
