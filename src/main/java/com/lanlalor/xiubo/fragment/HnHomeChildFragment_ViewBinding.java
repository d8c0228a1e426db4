/*
 * Looks up the views of an HnHomeChildFragment layout by id, assigns them to the fragment's
 * fields, and routes clicks on five views to the fragment's single onClick method through
 * debouncing listeners. The constructor does all the binding at once and keeps its own references
 * to the clickable views, so that unbind can detach their listeners later. unbind clears the
 * fragment's fields and those references, and it can run once per binding: a second call throws.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.tab.SlidingTabLayout;

/**
 * Holds the target fragment until unbind, plus one View reference for each view that gets a click
 * listener.
 */
public class HnHomeChildFragment_ViewBinding implements Unbinder {
    public HnHomeChildFragment target;

    /**
     * Kept only so unbind can remove the listener set on the search icon; the other four View
     * fields do the same for their own views.
     */
    public View ivSearchView;

    public View tvSignInView;

    public View tvNearView;

    public View tvVideoShowView;

    public View tvInviteView;

    @UiThread
    public HnHomeChildFragment_ViewBinding(final HnHomeChildFragment target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", ConvenientBanner.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mViewHead = Utils.findRequiredView(source, R.id.mViewHead, "field 'mViewHead'");
        // The search icon is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // posted to the view re-enables them, so a double tap reaches onClick once. All five
        // listeners call the same onClick, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.mRlTop, "field 'mRlTop'", RelativeLayout.class);
        // The sign-in, near, video-show and invite views are click targets only, and no fragment
        // field receives them.
        view = Utils.findRequiredView(source, R.id.mTvSignIn, "method 'onClick'");
        tvSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvNear, "method 'onClick'");
        tvNearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvVideoShow, "method 'onClick'");
        tvVideoShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvInvite, "method 'onClick'");
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated unbind fail
        // fast with the exception below instead of clearing the fields twice.
        HnHomeChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBanner = null;
        target.mTab = null;
        target.mViewPager = null;
        target.mScrollableLayout = null;
        target.mRefresh = null;
        target.mViewHead = null;
        target.mIvSearch = null;
        target.mRlTop = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it reachable.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;
        tvNearView.setOnClickListener(null);
        tvNearView = null;
        tvVideoShowView.setOnClickListener(null);
        tvVideoShowView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
    }
}
