/*
 * Binds the gift screen's three tab labels, their three indicator views and the pager onto the
 * activity. Each label's click is wired to onViewClicked through a DebouncingOnClickListener. The
 * clickable views are also held here so that unbind can detach their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnMyGiftActivity_ViewBinding implements Unbinder {
    public HnMyGiftActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    public View liveTabView;
    public View friendTabView;
    public View sendTabView;

    @UiThread
    public HnMyGiftActivity_ViewBinding(final HnMyGiftActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and castView then checks that the view is
        // a TextView. The message names both the field and the click method for either failure.
        View liveView = Utils.findRequiredView(source, R.id.tvMyGetGift_live, "field 'tvMyGetGiftLive' and method 'onViewClicked'");
        target.tvMyGetGiftLive = Utils.castView(liveView, R.id.tvMyGetGift_live, "field 'tvMyGetGiftLive'", TextView.class);
        liveTabView = liveView;
        // The debouncing listener ignores further clicks until its re-enable has been posted back
        // to the main thread, so a quick double tap calls onViewClicked once.
        liveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The indicator is bound as a plain View because the activity only changes its visibility.
        target.vMyGetGiftLive = Utils.findRequiredView(source, R.id.vMyGetGift_live, "field 'vMyGetGiftLive'");

        View friendView = Utils.findRequiredView(source, R.id.tvMyGetGift_friend, "field 'tvMyGetGiftFriend' and method 'onViewClicked'");
        target.tvMyGetGiftFriend = Utils.castView(friendView, R.id.tvMyGetGift_friend, "field 'tvMyGetGiftFriend'", TextView.class);
        friendTabView = friendView;
        friendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.vMyGetGiftFriend = Utils.findRequiredView(source, R.id.vMyGetGift_friend, "field 'vMyGetGiftFriend'");

        View sendView = Utils.findRequiredView(source, R.id.tvMySendGift, "field 'tvMySendGift' and method 'onViewClicked'");
        target.tvMySendGift = Utils.castView(sendView, R.id.tvMySendGift, "field 'tvMySendGift'", TextView.class);
        sendTabView = sendView;
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.vMySendGift = Utils.findRequiredView(source, R.id.vMySendGift, "field 'vMySendGift'");

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnMyGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.tvMyGetGiftLive = null;
        target.vMyGetGiftLive = null;
        target.tvMyGetGiftFriend = null;
        target.vMyGetGiftFriend = null;
        target.tvMySendGift = null;
        target.vMySendGift = null;
        target.vp = null;

        // Each anonymous listener captured the final target, so removing it drops the views' last
        // path back to the activity.
        liveTabView.setOnClickListener(null);
        liveTabView = null;
        friendTabView.setOnClickListener(null);
        friendTabView = null;
        sendTabView.setOnClickListener(null);
        sendTabView = null;
    }
}
