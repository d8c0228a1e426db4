/*
 * Wires the fragment's layout to its fields: the constructor finds each view by id inside the
 * given root, checks its type and stores it on the fragment. Seven views also get a debounced
 * click listener that forwards to the fragment's onClick. Those clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. Create it on the UI thread
 * once per inflated root, and call unbind exactly once afterwards, since a second call throws.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.view.FrescoImageView;
import com.reslibrarytwo.HnSkinTextView;

/**
 * As an Unbinder, this object lets the fragment release every view reference and listener it
 * handed out when the fragment's views go away.
 */
public class HnMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  public HnMineFragment target;

  /**
   * Each of these seven fields holds a view that received a click listener; unbind reads all of
   * them, so they must stay non-null until then.
   */
  public View viewIvSkin;

  public View viewLlCare;

  public View viewLlFans;

  public View viewTvUid;

  public View viewTvRecharge;

  public View viewRlHead;

  public View viewIvEdit;

  @UiThread
  public HnMineFragment_ViewBinding(final HnMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error; castView then checks the type before the view is stored.
    view = Utils.findRequiredView(source, R.id.iv_skin, "field 'ivSkin' and method 'onClick'");
    target.ivSkin = Utils.castView(view, R.id.iv_skin, "field 'ivSkin'", ImageView.class);
    viewIvSkin = view;
    // The debouncing listener drops taps that come too soon after an earlier one. Every clickable
    // view shares the same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Views that only need a reference use findRequiredViewAsType, which does the lookup and the
    // type check in one call and likewise throws on a missing or mismatched view.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", FrescoImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", HnSkinTextView.class);
    target.mTvAnchorLv = Utils.findRequiredViewAsType(source, R.id.mTvAnchorLv, "field 'mTvAnchorLv'", HnSkinTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_care, "field 'llCare' and method 'onClick'");
    target.llCare = Utils.castView(view, R.id.ll_care, "field 'llCare'", LinearLayout.class);
    viewLlCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // The layout id mTvId is stored in the field tvUid, so the id and the field name do not match
    // here.
    view = Utils.findRequiredView(source, R.id.mTvId, "field 'tvUid' and method 'onClick'");
    target.tvUid = Utils.castView(view, R.id.mTvId, "field 'tvUid'", TextView.class);
    viewTvUid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRecharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.mTvRecharge, "field 'mTvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.ivWithdrawalsuccessful = Utils.findRequiredViewAsType(source, R.id.iv_withdrawalsuccessful, "field 'ivWithdrawalsuccessful'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llEditUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_edit_user_info, "field 'llEditUserInfo'", LinearLayout.class);
    target.mRlCenter = Utils.findRequiredViewAsType(source, R.id.mRlCenter, "field 'mRlCenter'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    // mRlHead and mIvEdit get only a click listener and no fragment field, so the reference kept
    // here is unbind's only handle for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.mRlHead, "method 'onClick'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.mIvEdit, "method 'onClick'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    HnMineFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields after unbind, since each is null from here on.
    target.ivSkin = null;
    target.ivIcon = null;
    target.tvNick = null;
    target.ivSex = null;
    target.tvLevel = null;
    target.mTvAnchorLv = null;
    target.llInfo = null;
    target.llCare = null;
    target.llFans = null;
    target.tvCarNumber = null;
    target.tvFansNumber = null;
    target.mHnLoadingLayout = null;
    target.tvIntro = null;
    target.tvUid = null;
    target.mTvTitle = null;
    target.mTvRecharge = null;
    target.ivWithdrawalsuccessful = null;
    target.textView = null;
    target.llEditUserInfo = null;
    target.mRlCenter = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mRefresh = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener; the stored view reference is then released.
    viewIvSkin.setOnClickListener(null);
    viewIvSkin = null;
    viewLlCare.setOnClickListener(null);
    viewLlCare = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewTvUid.setOnClickListener(null);
    viewTvUid = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
