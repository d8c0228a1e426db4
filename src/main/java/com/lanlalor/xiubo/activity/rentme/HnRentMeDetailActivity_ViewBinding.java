/*
 * Binds HnRentMeDetailActivity's views to its fields and routes clicks on five views to
 * onViewClicked. The constructor looks up every view from source, failing on a missing id, then
 * attaches a debouncing listener to each click view. unbind reverses this: it clears the fields,
 * removes the listeners and marks the binding as used, so a second unbind throws.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.ImageView;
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
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.tab.SlidingTabLayout;

/**
 * ButterKnife binding for HnRentMeDetailActivity: its view fields, and onViewClicked for back,
 * more, private chat, book and gift.
 */
public class HnRentMeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    public HnRentMeDetailActivity target;

    /**
     * Keeps the five click views so unbind can remove exactly the listeners it added, including
     * rlMore, which has no field on the target.
     */
    public View[] clickViews;

    @UiThread
    public HnRentMeDetailActivity_ViewBinding(final HnRentMeDetailActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing from the
        // layout.
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.vpTop = Utils.findRequiredViewAsType(source, R.id.vpTop, "field 'vpTop'", ViewPager.class);
        // rlBottom is looked up without a type check, unlike the fields around it.
        target.rlBottom = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tvSendGift, "field 'tvSendGift' and method 'onViewClicked'", TextView.class);
        target.rlFaceCertification = Utils.findRequiredViewAsType(source, R.id.rlFaceCertification, "field 'rlFaceCertification'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.ivTitleBg, "field 'ivTitleBg'", ImageView.class);
        target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tvPrivate, "field 'tvPrivate' and method 'onViewClicked'", TextView.class);
        target.tvRentTA = Utils.findRequiredViewAsType(source, R.id.tvRentTA, "field 'tvRentTA' and method 'onViewClicked'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tvAttentionNum, "field 'tvAttentionNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.mTvLv = Utils.findRequiredViewAsType(source, R.id.mTvLv, "field 'mTvLv'", TextView.class);

        // rlMore is needed only for its click, so it stays in a local variable.
        View more = Utils.findRequiredView(source, R.id.rlMore, "method 'onViewClicked'");
        // Built after the fields are assigned because it reads target.ivBack and the others;
        // building it earlier would put nulls in the array.
        clickViews = new View[]{target.ivBack, more, target.tvPrivate, target.tvRentTA, target.tvSendGift};
        for (View view : clickViews) {
            // The debouncing listener drops a click that arrives before the previous one has been
            // handled, so a quick burst of taps does not act twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Every click view calls the same method with itself, so onViewClicked tells
                    // them apart by the view it is passed.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        HnRentMeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind hits the check above.
        this.target = null;

        // Every field assigned in the constructor is set back to null here.
        target.scrollableLayout = null;
        target.vpTop = null;
        target.rlBottom = null;
        target.ivSex = null;
        target.tvSendGift = null;
        target.rlFaceCertification = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivMore = null;
        target.ivTitleBg = null;
        target.tvPrivate = null;
        target.tvRentTA = null;
        target.mRefresh = null;
        target.mViewPager = null;
        target.mTab = null;
        target.tvNickName = null;
        target.tvAttentionNum = null;
        target.tvFansNum = null;
        target.tvDistance = null;
        target.tvTime = null;
        target.tvNum = null;
        target.mTvLv = null;

        for (View view : clickViews) {
            // Removing the listeners drops their references to target, so they cannot call
            // onViewClicked after unbinding.
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
