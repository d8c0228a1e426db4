/*
 * Connects HnHomeNearAppointFragment to its inflated layout. The constructor looks up each view by
 * id in source, casts it to the field's type and stores it on the fragment. For clNear,
 * clRecommend, clMember, iv_change_sex and tv_go_detail it also installs a click listener that
 * forwards to the fragment's onClick, and keeps those five views so unbind can remove the
 * listeners. unbind clears every view field on the fragment and may run only once.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.NoScrollRecyclerView;

/**
 * Holds the fragment until unbind; a null target marks the binding as already cleared.
 */
public class HnHomeNearAppointFragment_ViewBinding implements Unbinder {
    public HnHomeNearAppointFragment target;

    /**
     * These five clickable views are kept only so unbind can detach their listeners.
     */
    public View clNearView;
    public View clRecommendView;
    public View clMemberView;
    public View ivChangeSexView;
    public View tvGoDetailView;

    /**
     * Must run on the UI thread before the fragment touches any of its view fields. Butter Knife's
     * findRequiredView throws an IllegalStateException naming the field when an id is missing from
     * source, so a layout without any of these ids fails here.
     */
    @UiThread
    public HnHomeNearAppointFragment_ViewBinding(final HnHomeNearAppointFragment target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", ConvenientBanner.class);
        target.vNear = Utils.findRequiredView(source, R.id.vNear, "field 'vNear'");
        target.vRecommend = Utils.findRequiredView(source, R.id.vRecommend, "field 'vRecommend'");
        target.vMember = Utils.findRequiredView(source, R.id.vMember, "field 'vMember'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", NoScrollRecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtr'", PtrClassicFrameLayout.class);
        // The description string is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.clNear, "field 'clNear' and method 'onClick'");
        target.clNear = Utils.castView(view, R.id.clNear, "field 'clNear'", ConstraintLayout.class);
        clNearView = view;
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the main
        // thread has finished handling the first one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRecommend, "field 'clRecommend' and method 'onClick'");
        target.clRecommend = Utils.castView(view, R.id.clRecommend, "field 'clRecommend'", ConstraintLayout.class);
        clRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clMember, "field 'clMember' and method 'onClick'");
        target.clMember = Utils.castView(view, R.id.clMember, "field 'clMember'", ConstraintLayout.class);
        clMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvNear = Utils.findRequiredViewAsType(source, R.id.tvNear, "field 'tvNear'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        // Same pattern as the tabs: the sex toggle and tv_go_detail both route into the fragment's
        // single onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_change_sex, "field 'iv_change_sex' and method 'onClick'");
        target.iv_change_sex = Utils.castView(view, R.id.iv_change_sex, "field 'iv_change_sex'", ImageView.class);
        ivChangeSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_detail, "field 'tv_go_detail' and method 'onClick'");
        target.tv_go_detail = Utils.castView(view, R.id.tv_go_detail, "field 'tv_go_detail'", TextView.class);
        tvGoDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lay_info = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'lay_info'", ConstraintLayout.class);
        target.lay_info_view = Utils.findRequiredView(source, R.id.lay_info_view, "field 'lay_info_view'");
    }

    /**
     * Throws on a second call. Afterwards the fragment's requestSuccess returns early, because
     * vNear is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HnHomeNearAppointFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBanner = null;
        target.vNear = null;
        target.vRecommend = null;
        target.vMember = null;
        target.mRecyclerView = null;
        target.mPtr = null;
        target.clNear = null;
        target.clRecommend = null;
        target.clMember = null;
        target.tvNear = null;
        target.tvRecommend = null;
        target.tvMember = null;
        target.rlEmpty = null;
        target.iv_change_sex = null;
        target.tv_go_detail = null;
        target.lay_info = null;
        target.lay_info_view = null;

        // Detaching the listeners stops these views from reaching the fragment through the
        // anonymous listener classes, which capture target.
        clNearView.setOnClickListener(null);
        clNearView = null;
        clRecommendView.setOnClickListener(null);
        clRecommendView = null;
        clMemberView.setOnClickListener(null);
        clMemberView = null;
        ivChangeSexView.setOnClickListener(null);
        ivChangeSexView = null;
        tvGoDetailView.setOnClickListener(null);
        tvGoDetailView = null;
    }
}
