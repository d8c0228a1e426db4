/*
 * Wires the anchor's stop-live screen views into an HnAnchorStopLiveActivity and later detaches
 * them. The constructor finds fourteen views by id under a source root and assigns them to the
 * activity's fields. It also puts debounced click listeners on six more views, each forwarding to
 * the activity's onClick. Those six views are kept here so unbind can remove their listeners and
 * clear every reference, after which the binding cannot be used again.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.EditText;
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

public class HnAnchorStopLiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    public HnAnchorStopLiveActivity target;
    /**
     * Each click view is held here, not in the activity, so unbind can reach it to remove its
     * listener.
     */
    public View viewGoHome;
    public View viewWx;
    public View viewQq;
    public View viewWxCircle;
    public View viewSina;
    public View viewQqZone;

    /**
     * Must run on the UI thread, with source as a root that contains every listed id; a missing id
     * or a view of the wrong type makes the lookup throw, leaving the activity only partly bound.
     */
    @UiThread
    public HnAnchorStopLiveActivity_ViewBinding(final HnAnchorStopLiveActivity target, View source) {
        this.target = target;
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.mIvSex, "field 'mIvSex'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.mIvImg, "field 'mIvImg'", FrescoImageView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
        target.tvUPiao = Utils.findRequiredViewAsType(source, R.id.tv_u_piao, "field 'tvUPiao'", TextView.class);
        target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.mTvFocus, "field 'mTvFocus'", TextView.class);
        target.mTvShow = Utils.findRequiredViewAsType(source, R.id.mTvShow, "field 'mTvShow'", TextView.class);
        target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.mTvBackMoney, "field 'mTvBackMoney'", TextView.class);
        target.mEtBackMoney = Utils.findRequiredViewAsType(source, R.id.mEtBackMoney, "field 'mEtBackMoney'", EditText.class);
        target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.mTvCoinName, "field 'mTvCoinName'", TextView.class);
        // The lookup goes by id, so mTvLevel receives the view with id tv_live_level and
        // mTvAnchorLevel the one with tv_anchor_level.
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_live_level, "field 'mTvLevel'", TextView.class);
        target.mTvAnchorLevel = Utils.findRequiredViewAsType(source, R.id.tv_anchor_level, "field 'mTvAnchorLevel'", TextView.class);
        target.mLlBackMoney = Utils.findRequiredViewAsType(source, R.id.mLlBackMoney, "field 'mLlBackMoney'", LinearLayout.class);
        // The quoted text names what the view is bound for and appears in the exception message if
        // the id is absent.
        View view = Utils.findRequiredView(source, R.id.mTvGOHome, "method 'onClick'");
        this.viewGoHome = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onClick, so the activity must tell the buttons
                // apart by v's id; each listener also keeps a reference to the activity.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbWx, "method 'onClick'");
        this.viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbQq, "method 'onClick'");
        this.viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbWxCri, "method 'onClick'");
        this.viewWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbSina, "method 'onClick'");
        this.viewSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbQqZone, "method 'onClick'");
        this.viewQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared first while the activity's fields
        // below stay reachable.
        HnAnchorStopLiveActivity target = this.target;
        // A second call to unbind lands here and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvSex = null;
        target.mTvName = null;
        target.mIvImg = null;
        target.tvLiveTime = null;
        target.tvPeopleNumber = null;
        target.tvUPiao = null;
        target.mTvFocus = null;
        target.mTvShow = null;
        target.mTvBackMoney = null;
        target.mEtBackMoney = null;
        target.mTvCoinName = null;
        target.mTvLevel = null;
        target.mTvAnchorLevel = null;
        target.mLlBackMoney = null;
        // Removing each listener drops the view's link to the activity held by the anonymous
        // listener; then the view field is cleared.
        this.viewGoHome.setOnClickListener(null);
        this.viewGoHome = null;
        this.viewWx.setOnClickListener(null);
        this.viewWx = null;
        this.viewQq.setOnClickListener(null);
        this.viewQq = null;
        this.viewWxCircle.setOnClickListener(null);
        this.viewWxCircle = null;
        this.viewSina.setOnClickListener(null);
        this.viewSina = null;
        this.viewQqZone.setOnClickListener(null);
        this.viewQqZone = null;
    }
}
