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

import e.c.b;
import e.c.c_2;

/**
 * Binds the views of an HnHomeMineFrag_old into its fields and sends clicks on six of them to
 * onViewClicked; unbind() undoes both.
 */
public class HnHomeMineFrag_old_ViewBinding implements Unbinder {
    public HnHomeMineFrag_old target;

    /**
     * Every view that gets a click listener is also kept here, so unbind() can remove the listener
     * after the target's fields are nulled.
     */
    public View ivSetView;
    public View mTvHomeView;
    public View mLLCareView;
    public View mLLFansView;
    public View mLBalanceView;
    public View vVipView;

    @UiThread
    public HnHomeMineFrag_old_ViewBinding(final HnHomeMineFrag_old target, View source) {
        this.target = target;

        View view = c_2.a(source, R.id.mIvSet, "field 'mIvSet' and method 'onViewClicked'");
        target.mIvSet = c_2.a(view, R.id.mIvSet, "field 'mIvSet'", AppCompatImageButton.class);
        ivSetView = view;
        // Every listener calls the same onViewClicked with the clicked view as its argument, so
        // one handler serves all six views.
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvName = c_2.b(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mIvSex = c_2.b(source, R.id.mIvSex, "field 'mIvSex'", ImageView.class);
        target.tvAnchorLevel = c_2.b(source, R.id.tv_anchor_level, "field 'tvAnchorLevel'", TextView.class);
        target.mTvId = c_2.b(source, R.id.mTvId, "field 'mTvId'", TextView.class);
        view = c_2.a(source, R.id.mTvHome, "field 'mTvHome' and method 'onViewClicked'");
        // The view under R.id.mTvHome is taken as a TextView here, so the layout must declare a
        // compatible type for that id.
        target.mTvHome = c_2.a(view, R.id.mTvHome, "field 'mTvHome'", TextView.class);
        mTvHomeView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCare = c_2.b(source, R.id.mTvCare, "field 'mTvCare'", TextView.class);
        view = c_2.a(source, R.id.mLLCare, "field 'mLLCare' and method 'onViewClicked'");
        target.mLLCare = c_2.a(view, R.id.mLLCare, "field 'mLLCare'", LinearLayout.class);
        mLLCareView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvFans = c_2.b(source, R.id.mTvFans, "field 'mTvFans'", TextView.class);
        view = c_2.a(source, R.id.mLLFans, "field 'mLLFans' and method 'onViewClicked'");
        target.mLLFans = c_2.a(view, R.id.mLLFans, "field 'mLLFans'", LinearLayout.class);
        mLLFansView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.a(source, R.id.mLBalance, "field 'mLBalance' and method 'onViewClicked'");
        target.mLBalance = c_2.a(view, R.id.mLBalance, "field 'mLBalance'", LinearLayout.class);
        mLBalanceView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBalance = c_2.b(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
        target.tagInfo = c_2.b(source, R.id.tag_info, "field 'tagInfo'", RelativeLayout.class);
        target.mIvHead = c_2.b(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        // The social, live and other sections each bind an icon, a title, a list and a container.
        // Any field added here must also be nulled in unbind().
        target.ivSocial = c_2.b(source, R.id.ivSocial, "field 'ivSocial'", ImageView.class);
        target.tvSocial = c_2.b(source, R.id.tvSocial, "field 'tvSocial'", TextView.class);
        target.mRecyclerViewSocial = c_2.b(source, R.id.mRecyclerViewSocial, "field 'mRecyclerViewSocial'", NoScrollRecyclerView.class);
        target.clSocial = c_2.b(source, R.id.clSocial, "field 'clSocial'", ConstraintLayout.class);
        target.ivLive = c_2.b(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
        target.tvLive = c_2.b(source, R.id.tvLive, "field 'tvLive'", TextView.class);
        target.mRecyclerViewLive = c_2.b(source, R.id.mRecyclerViewLive, "field 'mRecyclerViewLive'", NoScrollRecyclerView.class);
        target.clLive = c_2.b(source, R.id.clLive, "field 'clLive'", ConstraintLayout.class);
        target.ivOther = c_2.b(source, R.id.ivOther, "field 'ivOther'", ImageView.class);
        target.tvOther = c_2.b(source, R.id.tvOther, "field 'tvOther'", TextView.class);
        target.tvBuyVip = c_2.b(source, R.id.tvBuyVip, "field 'tvBuyVip'", TextView.class);
        target.mRecyclerViewOther = c_2.b(source, R.id.mRecyclerViewOther, "field 'mRecyclerViewOther'", NoScrollRecyclerView.class);
        target.clOther = c_2.b(source, R.id.clOther, "field 'clOther'", ConstraintLayout.class);
        // vVip is bound for its click only and has no target field, so vVipView is the only
        // reference kept to it.
        view = c_2.a(source, R.id.vVip, "method 'onViewClicked'");
        vVipView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it. A second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HnHomeMineFrag_old target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind() fail fast instead of nulling the
            // fields again.
            this.target = null;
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
            target.ivSocial = null;
            target.tvSocial = null;
            target.mRecyclerViewSocial = null;
            target.clSocial = null;
            target.ivLive = null;
            target.tvLive = null;
            target.mRecyclerViewLive = null;
            target.clLive = null;
            target.ivOther = null;
            target.tvOther = null;
            target.tvBuyVip = null;
            target.mRecyclerViewOther = null;
            target.clOther = null;
            // The listeners capture target, so removing them stops the views from keeping the
            // fragment reachable.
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
