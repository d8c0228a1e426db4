/*
 * Finds each widget of the fragment's layout by resource id in source and assigns it to the
 * matching field of HnHomeMineFrag. It also wires six views (settings button, home icon, care row,
 * fans row, balance row and the vVip view) to the fragment's single onViewClicked handler. The
 * constructor must run on the UI thread once the layout has been inflated. unbind reverses
 * everything exactly once: it nulls the fragment's fields and detaches the listeners, using the
 * view references kept here.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.view.NoScrollRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnHomeMineFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared, and
     * unbind tests for it to reject a second call.
     */
    public HnHomeMineFrag target;

    /**
     * Kept only so unbind can detach the listeners. Each of these six fields holds a view that
     * received a click listener in the constructor.
     */
    public View ivSetView;
    public View mTvHomeView;
    public View mLLCareView;
    public View mLLFansView;
    public View mLBalanceView;
    public View vVipView;

    @UiThread
    public HnHomeMineFrag_ViewBinding(final HnHomeMineFrag target, View source) {
        this.target = target;

        // The view is fetched untyped first, so the same reference can be cast into the field and
        // also stored for later listener removal.
        View view = Utils.findRequiredView(source, R.id.mIvSet, "field 'mIvSet' and method 'onViewClicked'");
        target.mIvSet = Utils.castView(view, R.id.mIvSet, "field 'mIvSet'", AppCompatImageButton.class);
        ivSetView = view;
        // The debouncing listener drops repeated clicks that arrive before the main thread
        // re-enables clicks. The anonymous class captures target, which is why unbind must remove
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes into this same handler, so the fragment must tell
                // them apart by v's id.
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.mIvSex, "field 'mIvSex'", ImageView.class);
        target.tvAnchorLevel = Utils.findRequiredViewAsType(source, R.id.tv_anchor_level, "field 'tvAnchorLevel'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvHome, "field 'mTvHome' and method 'onViewClicked'");
        // mTvHome is cast to ImageView here, so the fragment's field type and the layout's view
        // must both fit ImageView or castView throws.
        target.mTvHome = Utils.castView(view, R.id.mTvHome, "field 'mTvHome'", ImageView.class);
        mTvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCare = Utils.findRequiredViewAsType(source, R.id.mTvCare, "field 'mTvCare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLLCare, "field 'mLLCare' and method 'onViewClicked'");
        target.mLLCare = Utils.castView(view, R.id.mLLCare, "field 'mLLCare'", LinearLayout.class);
        mLLCareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.mTvFans, "field 'mTvFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLLFans, "field 'mLLFans' and method 'onViewClicked'");
        target.mLLFans = Utils.castView(view, R.id.mLLFans, "field 'mLLFans'", LinearLayout.class);
        mLLFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLBalance, "field 'mLBalance' and method 'onViewClicked'");
        target.mLBalance = Utils.castView(view, R.id.mLBalance, "field 'mLBalance'", LinearLayout.class);
        mLBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
        target.tagInfo = Utils.findRequiredViewAsType(source, R.id.tag_info, "field 'tagInfo'", RelativeLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
        target.mRecyclerViewLive = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLive, "field 'mRecyclerViewLive'", NoScrollRecyclerView.class);
        target.clLive = Utils.findRequiredViewAsType(source, R.id.clLive, "field 'clLive'", ConstraintLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
        target.tvBuyVip = Utils.findRequiredViewAsType(source, R.id.tvBuyVip, "field 'tvBuyVip'", TextView.class);
        target.mRecyclerViewOther = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewOther, "field 'mRecyclerViewOther'", NoScrollRecyclerView.class);
        target.clOther = Utils.findRequiredViewAsType(source, R.id.clOther, "field 'clOther'", ConstraintLayout.class);
        // vVip gets only a click handler and no field on the fragment. For that reason unbind
        // clears its listener but has no target field to null.
        view = Utils.findRequiredView(source, R.id.vVip, "method 'onViewClicked'");
        vVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method clear this.target first and still null the fragment's
        // fields through the copy.
        HnHomeMineFrag target = this.target;
        // A second unbind call lands here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling every field assigned in the constructor stops the fragment from keeping a
            // destroyed view tree reachable.
            target.mIvSet = null;
            target.mTvName = null;
            target.mIvSex = null;
            target.tvAnchorLevel = null;
            target.mTvId = null;
            target.mTvHome = null;
            target.mTvCare = null;
            target.mLLCare = null;
            target.mTvFans = null;
            target.mLLFans = null;
            target.mLBalance = null;
            target.mTvBalance = null;
            target.tagInfo = null;
            target.mIvHead = null;
            target.tvLive = null;
            target.mRecyclerViewLive = null;
            target.clLive = null;
            target.tvOther = null;
            target.tvBuyVip = null;
            target.mRecyclerViewOther = null;
            target.clOther = null;
            // Removing each listener breaks the view-to-fragment reference held by the captured
            // target. Otherwise a view kept alive elsewhere would still reach the fragment.
            ivSetView.setOnClickListener(null);
            ivSetView = null;
            mTvHomeView.setOnClickListener(null);
            mTvHomeView = null;
            mLLCareView.setOnClickListener(null);
            mLLCareView = null;
            mLLFansView.setOnClickListener(null);
            mLLFansView = null;
            mLBalanceView.setOnClickListener(null);
            mLBalanceView = null;
            vVipView.setOnClickListener(null);
            vVipView = null;
        }
    }
}
