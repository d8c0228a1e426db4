/*
 * Connects HnInviteFriendActivity to its layout: the constructor finds required views in source,
 * writes six of them into the activity's fields and gives four clickable views debounced listeners
 * that all forward to target.onClick. unbind undoes this, clearing the activity's fields and
 * detaching those listeners, and may run only once per binding.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;

public class HnInviteFriendActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind sets it to null.
     */
    public HnInviteFriendActivity target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners.
     */
    public View llCoin;
    public View llPeople;
    public View tvCopy;
    public View tvInvite;

    @UiThread
    public HnInviteFriendActivity_ViewBinding(final HnInviteFriendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted description names the field in that error.
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.mTvCode, "field 'mTvCode'", TextView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.mIvBanner, "field 'mIvBanner'", FrescoImageView.class);
        target.mTvCion = Utils.findRequiredViewAsType(source, R.id.mTvCion, "field 'mTvCion'", TextView.class);
        target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.mTvPeople, "field 'mTvPeople'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
        target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.mTvCoinName, "field 'mTvCoinName'", TextView.class);

        llCoin = Utils.findRequiredView(source, R.id.mLlCoin, "method 'onClick'");
        // The debouncing base class ignores repeat clicks that arrive before the previous one has
        // been handled.
        llCoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share one handler, so onClick must tell them apart by v's id.
                target.onClick(v);
            }
        });

        llPeople = Utils.findRequiredView(source, R.id.mLlPeople, "method 'onClick'");
        llPeople.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvCopy = Utils.findRequiredView(source, R.id.mTvCopy, "method 'onClick'");
        tvCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvInvite = Utils.findRequiredView(source, R.id.mTvInvite, "method 'onClick'");
        tvInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnInviteFriendActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCode = null;
        target.mIvBanner = null;
        target.mTvCion = null;
        target.mTvPeople = null;
        target.mTvHint = null;
        target.mTvCoinName = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        llCoin.setOnClickListener(null);
        llCoin = null;

        llPeople.setOnClickListener(null);
        llPeople = null;

        tvCopy.setOnClickListener(null);
        tvCopy = null;

        tvInvite.setOnClickListener(null);
        tvInvite = null;
    }
}
