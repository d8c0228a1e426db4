/*
 * Binds the views of a message fragment's layout into the fragment's fields and sends clicks on
 * the ignore text to the fragment's onClick. The constructor looks up each required view under the
 * source view and assigns it. unbind later clears those fields and detaches the click listener.
 * The constructor must run first, and unbind may run only once.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnMsgFragment_ViewBinding implements Unbinder {
  public HnMsgFragment target;

  // Clickable view that received the listener, cleared again in unbind()
  public View ignoreView;

  @UiThread
  public HnMsgFragment_ViewBinding(final HnMsgFragment target, View source) {
    this.target = target;

    View view;
    // If tv_ignore is absent, findRequiredView throws, and the description string names the field
    // and method in that error.
    target.mTvIgnore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onClick'"), R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    ignoreView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {

        target.onClick();
      }
    });
    target.mMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mMsgTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HnMsgFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind reach the check above.
    this.target = null;

    target.mTvIgnore = null;
    target.mMsgTitleTv = null;
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mHnLoadingLayout = null;
    target.mRlTitle = null;

    // Removing the listener drops the anonymous class's reference to the fragment from the view.
    ignoreView.setOnClickListener(null);
    ignoreView = null;
  }
}
