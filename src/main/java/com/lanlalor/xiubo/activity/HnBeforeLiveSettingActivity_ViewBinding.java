/*
 * Connects HnBeforeLiveSettingActivity's view fields to views in an inflated layout, and sends
 * clicks on eleven of them to the activity's single onClick(View). The constructor looks up each
 * view by id in source and casts it into the matching activity field. For each clickable view, it
 * also keeps the View in a field here and attaches a listener. unbind later nulls the activity
 * fields and uses the stored Views to detach those listeners. The constructor runs on the UI
 * thread, and unbind can succeed only once.
 */
package com.lanlalor.xiubo.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.view.HnEditText;

/**
 * target holds the activity so unbind can reach it; it is null after unbind has run, and that is
 * how a second call is detected.
 */
public class HnBeforeLiveSettingActivity_ViewBinding implements Unbinder {
    public HnBeforeLiveSettingActivity target;

    /**
     * The view* fields keep the clickable views so unbind can still detach their listeners after
     * the activity's own fields are nulled. Views bound without a click handler (tvTitle,
     * view_hide_vis, mGLSurfaceView) get no field here.
     */
    public View viewTvCity;
    public View viewIvClose;
    public View viewTvStart;
    public View viewMTvLiveType;
    public View viewMRbQq;
    public View viewMRbWx;
    public View viewMRbWxCri;
    public View viewMRbSina;
    public View viewMTvAgree;
    public View viewIvAvatar;
    public View viewMRbQqZone;

    @UiThread
    public HnBeforeLiveSettingActivity_ViewBinding(HnBeforeLiveSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source, and the
        // quoted description names the field in that message; castView throws the same way if the
        // view is not a TextView, so layout and activity must agree on both.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on start or close reaches onClick once. All bound views
        // share one onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle is cast and stored only, with no click handler, so no View is kept for it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HnEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        viewTvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvLiveType, "field 'mTvLiveType' and method 'onClick'");
        target.mTvLiveType = Utils.castView(view, R.id.mTvLiveType, "field 'mTvLiveType'", TextView.class);
        viewMTvLiveType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio buttons get the same wiring; a RadioButton checks itself inside performClick
        // before the listener runs, so onClick only learns of the click and does not decide the
        // checked state.
        view = Utils.findRequiredView(source, R.id.mRbQq, "field 'mRbQq' and method 'onClick'");
        target.mRbQq = Utils.castView(view, R.id.mRbQq, "field 'mRbQq'", RadioButton.class);
        viewMRbQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbWx, "field 'mRbWx' and method 'onClick'");
        target.mRbWx = Utils.castView(view, R.id.mRbWx, "field 'mRbWx'", RadioButton.class);
        viewMRbWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbWxCri, "field 'mRbWxCri' and method 'onClick'");
        target.mRbWxCri = Utils.castView(view, R.id.mRbWxCri, "field 'mRbWxCri'", RadioButton.class);
        viewMRbWxCri = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbSina, "field 'mRbSina' and method 'onClick'");
        target.mRbSina = Utils.castView(view, R.id.mRbSina, "field 'mRbSina'", RadioButton.class);
        viewMRbSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAgree, "field 'mTvAgree' and method 'onClick'");
        target.mTvAgree = Utils.castView(view, R.id.mTvAgree, "field 'mTvAgree'", TextView.class);
        viewMTvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view_hide_vis is bound as a plain View with no cast and no click handler.
        target.view_hide_vis = Utils.findRequiredView(source, R.id.view_hide_vis, "field 'view_hide_vis'");

        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRbQqZone, "field 'mRbQqZone' and method 'onClick'");
        target.mRbQqZone = Utils.castView(view, R.id.mRbQqZone, "field 'mRbQqZone'", RadioButton.class);
        viewMRbQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id video_view, not the field name mGLSurfaceView, decides which view is found; it is
        // bound last and has no click handler.
        target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mGLSurfaceView'", GLSurfaceView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target to a local and nulls the field first, so a second call fails at the check
        // instead of reaching the view fields below, which would already be null.
        HnBeforeLiveSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all fourteen activity fields the constructor set, including the three that have no
        // click handler.
        target.tvCity = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvStart = null;
        target.mTvLiveType = null;
        target.mRbQq = null;
        target.mRbWx = null;
        target.mRbWxCri = null;
        target.mRbSina = null;
        target.mTvAgree = null;
        target.view_hide_vis = null;
        target.iv_avatar = null;
        target.mRbQqZone = null;
        target.mGLSurfaceView = null;

        // Each listener captured target, so removing it cuts the view's reference back to the
        // activity; the stored View is then dropped too.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewMTvLiveType.setOnClickListener(null);
        viewMTvLiveType = null;
        viewMRbQq.setOnClickListener(null);
        viewMRbQq = null;
        viewMRbWx.setOnClickListener(null);
        viewMRbWx = null;
        viewMRbWxCri.setOnClickListener(null);
        viewMRbWxCri = null;
        viewMRbSina.setOnClickListener(null);
        viewMRbSina = null;
        viewMTvAgree.setOnClickListener(null);
        viewMTvAgree = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewMRbQqZone.setOnClickListener(null);
        viewMRbQqZone = null;
    }
}
