/*
 * Wires a fragment's views from an inflated layout in ButterKnife's binding pattern. The
 * constructor looks up each required view by id and stores it into the fragment's fields. For
 * eight clickable views it attaches a debouncing listener that forwards to the fragment's single
 * onClick(View), and it keeps those views in its own fields so unbind can detach the listeners.
 * Construction runs on the UI thread once the layout exists, and unbind is called once when the
 * view goes away.
 */
package com.lanlalor.xiubo.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.reslibrarytwo.HnSkinTextView;

public class HnMineFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  public HnMineFunctionFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose for their rows.
   */
  public View viewAnchorRelated;

  public View viewPlatFormList;

  public View viewMember;

  public View viewMyAccount;

  public View viewInvite;

  public View viewSign;

  public View viewHelp;

  public View viewSet;

  @UiThread
  public HnMineFunctionFragment_ViewBinding(final HnMineFunctionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing from source, so a layout without this view fails at bind time instead of later with
    // a NullPointerException.
    view = Utils.findRequiredView(source, R.id.mTvAnchorRelated, "field 'mTvAnchorRelated' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it, and throws if the
    // layout declares another type.
    target.mTvAnchorRelated = Utils.castView(view, R.id.mTvAnchorRelated, "field 'mTvAnchorRelated'", TextView.class);
    viewAnchorRelated = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // fast double tap reaches onClick once; the fragment tells rows apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPlatFormList, "field 'mTvPlatFormList' and method 'onClick'");
    target.mTvPlatFormList = Utils.castView(view, R.id.mTvPlatFormList, "field 'mTvPlatFormList'", TextView.class);
    viewPlatFormList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMember, "field 'mTvMember' and method 'onClick'");
    target.mTvMember = Utils.castView(view, R.id.mTvMember, "field 'mTvMember'", TextView.class);
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The account label is bound as a field only, with no listener; clicks are handled through the
    // rl_my_account row bound next.
    target.mTvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'mTvMyAccount'", HnSkinTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_account, "field 'mRlMyAccount' and method 'onClick'");
    target.mRlMyAccount = Utils.castView(view, R.id.rl_my_account, "field 'mRlMyAccount'", RelativeLayout.class);
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.mTvInvite, "field 'mTvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlInVite, "field 'mRlInVite' and method 'onClick'");
    target.mRlInVite = Utils.castView(view, R.id.mRlInVite, "field 'mRlInVite'", RelativeLayout.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sign row's three display views are bound as fields only; just the mRlSign container
    // below gets a listener.
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.mTvSign, "field 'mTvSign'", TextView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.mIvSign, "field 'mIvSign'", ImageView.class);
    target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.mTvSignState, "field 'mTvSignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlSign, "field 'mRlSign' and method 'onClick'");
    target.mRlSign = Utils.castView(view, R.id.mRlSign, "field 'mRlSign'", RelativeLayout.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", HnSkinTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'mRlHelp' and method 'onClick'");
    target.mRlHelp = Utils.castView(view, R.id.rl_help, "field 'mRlHelp'", RelativeLayout.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onClick'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll view is not clickable, so it has no view field here and unbind only clears the
    // fragment's reference.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing anything makes a second unbind throw instead of running
    // again.
    HnMineFunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the discarded view hierarchy be collected while the
    // fragment object lives on.
    target.mTvAnchorRelated = null;
    target.mTvPlatFormList = null;
    target.mTvMember = null;
    target.mTvMyAccount = null;
    target.mRlMyAccount = null;
    target.mTvInvite = null;
    target.mRlInVite = null;
    target.mTvSign = null;
    target.mIvSign = null;
    target.mTvSignState = null;
    target.mRlSign = null;
    target.mTvHelp = null;
    target.mRlHelp = null;
    target.rlSet = null;
    target.mScrollView = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the
    // view-to-fragment reference before the stored view is dropped.
    viewAnchorRelated.setOnClickListener(null);
    viewAnchorRelated = null;
    viewPlatFormList.setOnClickListener(null);
    viewPlatFormList = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
