/*
 * Binds the user-home info fragment's layout views into its fields and wires the clicks of two
 * views to the fragment's onClick, then undoes all of this in unbind. The constructor must run on
 * the UI thread after the layout has been inflated into source, because every lookup is required
 * and fails if an id is absent. The class holds the fragment and the two clickable views, so
 * unbind can clear the fields and detach the listeners. Calling unbind a second time throws.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnUserHomeInfoFragment_ViewBinding implements Unbinder {
  public HnUserHomeInfoFragment fragment;

  /**
   * Kept only so unbind can remove the gift row's click listener; the fragment also gets this same
   * view as mLlGift.
   */
  public View giftClickView;

  /**
   * The album row has no field on the fragment, so this reference is the only way unbind can reach
   * it to detach its listener.
   */
  public View albumClickView;

  @UiThread
  public HnUserHomeInfoFragment_ViewBinding(final HnUserHomeInfoFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Each lookup names the field in its message, so a missing or wrongly typed view reports which
    // binding failed.
    fragment.mRecyclerAblm = Utils.findRequiredViewAsType(source, R.id.mRecyclerAblm, "field 'mRecyclerAblm'", RecyclerView.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    fragment.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    fragment.mTvNick = Utils.findRequiredViewAsType(source, R.id.mTvNick, "field 'mTvNick'", TextView.class);
    fragment.mTvRegistTime = Utils.findRequiredViewAsType(source, R.id.mTvRegistTime, "field 'mTvRegistTime'", TextView.class);
    fragment.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTvAge, "field 'mTvAge'", TextView.class);
    fragment.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    fragment.mTvStar = Utils.findRequiredViewAsType(source, R.id.mTvStar, "field 'mTvStar'", TextView.class);
    fragment.mTvLove = Utils.findRequiredViewAsType(source, R.id.mTvLove, "field 'mTvLove'", TextView.class);
    fragment.mTvJob = Utils.findRequiredViewAsType(source, R.id.mTvJob, "field 'mTvJob'", TextView.class);
    fragment.mTvFelling = Utils.findRequiredViewAsType(source, R.id.mTvFelling, "field 'mTvFelling'", TextView.class);
    fragment.mTvSign = Utils.findRequiredViewAsType(source, R.id.mTvSign, "field 'mTvSign'", TextView.class);
    fragment.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.mTvGiftNum, "field 'mTvGiftNum'", TextView.class);
    fragment.mRecyclerGift = Utils.findRequiredViewAsType(source, R.id.mRecyclerGift, "field 'mRecyclerGift'", RecyclerView.class);
    // Looked up once as a plain View so the same instance serves as the typed mLlGift field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.mLlGift, "field 'mLlGift' and method 'onClick'");
    fragment.mLlGift = Utils.castView(view, R.id.mLlGift, "field 'mLlGift'", LinearLayout.class);
    giftClickView = view;
    // The debouncing listener collapses rapid repeated clicks before calling the fragment; both
    // rows share fragment.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlAlbm, "method 'onClick'");
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment reference is nulled before its fields are cleared, so a repeated call reaches
    // the guard and throws.
    HnUserHomeInfoFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    target.mRecyclerAblm = null;
    target.mScrollView = null;
    target.mTvId = null;
    target.mTvNick = null;
    target.mTvRegistTime = null;
    target.mTvAge = null;
    target.mTvArea = null;
    target.mTvStar = null;
    target.mTvLove = null;
    target.mTvJob = null;
    target.mTvFelling = null;
    target.mTvSign = null;
    target.mTvGiftNum = null;
    target.mRecyclerGift = null;
    target.mLlGift = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    giftClickView.setOnClickListener(null);
    giftClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
  }
}
