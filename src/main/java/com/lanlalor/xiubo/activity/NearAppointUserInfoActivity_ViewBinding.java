/*
 * Looks up the views of NearAppointUserInfoActivity's layout inside a given root view, stores them
 * in the activity's fields, and wires eight clickable views to the activity's single onViewClicked
 * handler. The constructor does all the binding at once. unbind later reverses it by nulling each
 * activity field and removing each listener. The eight view fields held here exist so unbind can
 * reach the clicked views again, including rlMore, which has no activity field. The constructor is
 * annotated for the UI thread, and a second unbind throws.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.ObservableScrollView;
import com.hn.library.view.NoScrollRecyclerView;
import com.peltabex.livelibrary.widget.emoji.EmojiIndicatorView;

public class NearAppointUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    public NearAppointUserInfoActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can detach the
     * listener later. Unlike the activity fields, these are cleared only by unbind.
     */
    public View viewIvBack;
    public View viewIvShare;
    public View viewTvCopy;
    public View viewIvChat;
    public View viewTvChat;
    public View viewIvSendGift;
    public View viewTvSendGift;
    public View viewRlMore;

    /**
     * Each lookup searches source for the id and throws if the id is absent or, for typed lookups,
     * if the view is not of the requested class. The quoted description is what the error message
     * names. A layout missing any of these ids therefore fails here instead of leaving a null
     * field.
     */
    @UiThread
    public NearAppointUserInfoActivity_ViewBinding(final NearAppointUserInfoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable view: the view is looked up once, cast into
        // the activity field, remembered for unbind, then given its listener.
        View view;
        target.vpTop = Utils.findRequiredViewAsType(source, R.id.vpTop, "field 'vpTop'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", EmojiIndicatorView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
        target.mRecyclerUserInfo = Utils.findRequiredViewAsType(source, R.id.mRecyclerUserInfo, "field 'mRecyclerUserInfo'", NoScrollRecyclerView.class);
        target.mRecyclerIntent = Utils.findRequiredViewAsType(source, R.id.mRecyclerIntent, "field 'mRecyclerIntent'", NoScrollRecyclerView.class);
        target.mRecyclerTag = Utils.findRequiredViewAsType(source, R.id.mRecyclerTag, "field 'mRecyclerTag'", NoScrollRecyclerView.class);
        target.mRecyclerHobby = Utils.findRequiredViewAsType(source, R.id.mRecyclerHobby, "field 'mRecyclerHobby'", NoScrollRecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.ivTitleBg, "field 'ivTitleBg'", ImageView.class);
        // Clickable views are looked up untyped first, so the same reference can both be cast into
        // the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
        // has run again after the previous one. Rapid double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so one handler serves every button bound in this
                // constructor.
                target.onViewClicked(v);
            }
        });
        // ivMore is only stored and gets no click listener here.
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
        target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", ImageView.class);
        viewIvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
        viewTvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSendGift, "field 'ivSendGift' and method 'onViewClicked'");
        target.ivSendGift = Utils.castView(view, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
        viewIvSendGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSendGift, "field 'tvSendGift' and method 'onViewClicked'");
        target.tvSendGift = Utils.castView(view, R.id.tvSendGift, "field 'tvSendGift'", TextView.class);
        viewTvSendGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIntentHint = Utils.findRequiredViewAsType(source, R.id.tvIntentHint, "field 'tvIntentHint'", TextView.class);
        target.tvTagHint = Utils.findRequiredViewAsType(source, R.id.tvTagHint, "field 'tvTagHint'", TextView.class);
        target.tvHobbyHint = Utils.findRequiredViewAsType(source, R.id.tvHobbyHint, "field 'tvHobbyHint'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        // rlMore is bound only for its click. The activity has no field for it, so viewRlMore is
        // the only reference kept.
        view = Utils.findRequiredView(source, R.id.rlMore, "method 'onViewClicked'");
        viewRlMore = view;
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
        // Copying target into a local and nulling the field before clearing makes a second call
        // fail fast with IllegalStateException instead of touching the views again. @CallSuper
        // requires any subclass override to call this method.
        NearAppointUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field bound in the constructor, 27 in all, so the activity no
        // longer holds the layout's views.
        target.vpTop = null;
        target.indicator = null;
        target.tvNickName = null;
        target.ivSex = null;
        target.tvLv = null;
        target.mRecyclerUserInfo = null;
        target.mRecyclerIntent = null;
        target.mRecyclerTag = null;
        target.mRecyclerHobby = null;
        target.mScrollView = null;
        target.ivTitleBg = null;
        target.ivBack = null;
        target.ivMore = null;
        target.ivShare = null;
        target.tvAge = null;
        target.tvIntro = null;
        target.tvConstellation = null;
        target.tvCopy = null;
        target.llBottom = null;
        target.ivChat = null;
        target.tvChat = null;
        target.ivSendGift = null;
        target.tvSendGift = null;
        target.tvIntentHint = null;
        target.tvTagHint = null;
        target.tvHobbyHint = null;
        target.tvNum = null;

        // Removes each of the eight listeners before dropping its reference. Each listener holds
        // the activity, so leaving the listeners in place would keep the activity reachable from
        // the views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewTvChat.setOnClickListener(null);
        viewTvChat = null;
        viewIvSendGift.setOnClickListener(null);
        viewIvSendGift = null;
        viewTvSendGift.setOnClickListener(null);
        viewTvSendGift = null;
        viewRlMore.setOnClickListener(null);
        viewRlMore = null;
    }
}
