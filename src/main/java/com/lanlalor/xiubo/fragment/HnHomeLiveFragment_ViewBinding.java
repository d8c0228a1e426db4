/*
 * Binds the HnHomeLiveFragment layout: it finds the pager, the tab strip and two image buttons by
 * id, assigns them to the fragment's fields, and sends clicks on four views to the fragment's
 * onClick through debouncing listeners. The View fields keep the click targets so unbind can
 * detach their listeners. unbind clears everything and throws if the binding was already cleared.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class HnHomeLiveFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already cleared.
     */
    public HnHomeLiveFragment target;

    public View ivLeftView;

    public View ivTabView;

    public View rlSearchView;

    public View ivSmallVideoView;

    @UiThread
    public HnHomeLiveFragment_ViewBinding(final HnHomeLiveFragment target, View source) {
        this.target = target;

        View view;
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
        // mIvLeft and mIvTab are fields as well as click targets, so each is found as a View, cast
        // for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", AppCompatImageButton.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mSlidTab, "field 'mSlidTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvTab, "field 'mIvTab' and method 'onClick'");
        target.mIvTab = Utils.castView(view, R.id.mIvTab, "field 'mIvTab'", AppCompatImageButton.class);
        ivTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search row and the small-video icon are click targets only, and onClick tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.rl_rearch, "method 'onClick'");
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xiaoshiping, "method 'onClick'");
        ivSmallVideoView = view;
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
        // Nulling this.target before clearing the fields means a second unbind hits the exception
        // rather than running again.
        HnHomeLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeViewpager = null;
        target.mIvLeft = null;
        target.mSlidTab = null;
        target.mIvTab = null;

        // Clearing the listeners removes the anonymous classes' references to the fragment.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivTabView.setOnClickListener(null);
        ivTabView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        ivSmallVideoView.setOnClickListener(null);
        ivSmallVideoView = null;
    }
}
