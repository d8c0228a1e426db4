/*
 * Binds the audience stop-live screen's views to an HnAudiStopLiveActivity and undoes that
 * binding. The constructor assigns eight activity fields from views found under source. Three
 * views, tv_start, tv_go_home and mTvHome, get debounced click listeners that all forward to the
 * activity's onClick. unbind clears the activity fields, removes those three listeners and marks
 * the binding spent so it cannot run twice.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.FrescoImageView;
import com.reslibrarytwo.HnSkinTextView;

public class HnAudiStopLiveActivity_ViewBinding implements Unbinder {
    public HnAudiStopLiveActivity target;
    /**
     * Click views kept only so unbind can remove their listeners.
     */
    public View viewStart;
    public View viewGoHome;
    public View viewHome;

    @UiThread
    public HnAudiStopLiveActivity_ViewBinding(final HnAudiStopLiveActivity target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", FrescoImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", HnSkinTextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // tv_start is both a field and a click target, so it is fetched once and then cast, rather
        // than looked up twice.
        View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        // castView throws if the view under tv_start is not an ImageView.
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", ImageView.class);
        this.viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onClick'");
        target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
        this.viewGoHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.mTvOnline, "field 'mTvOnline'", TextView.class);
        // mTvHome only gets a click listener; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.mTvHome, "method 'onClick'");
        this.viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shares onClick with the other two buttons, so the activity tells them apart by
                // v's id.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnAudiStopLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind fails at the null check above.
        this.target = null;
        target.ivIcon = null;
        target.tvNick = null;
        target.ivSex = null;
        target.tvLevel = null;
        target.llInfo = null;
        target.tvStart = null;
        target.tvGoHome = null;
        target.mTvOnline = null;
        // Detaching the listeners removes the views' references to the activity captured by each
        // anonymous listener.
        this.viewStart.setOnClickListener(null);
        this.viewStart = null;
        this.viewGoHome.setOnClickListener(null);
        this.viewGoHome = null;
        this.viewHome.setOnClickListener(null);
        this.viewHome = null;
    }
}
