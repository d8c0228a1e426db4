/*
 * Binds the HnHomeLiveFragment_old layout: the pager, tab strip, title bar and two image buttons
 * are found by id and assigned to the fragment, and clicks on the two buttons go to its onClick
 * through debouncing listeners. The two View fields exist so unbind can remove those listeners.
 * unbind clears all references once and throws on a second call.
 */
package com.lanlalor.xiubo.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.tab.SlidingTabLayout;

public class HnHomeLiveFragment_old_ViewBinding implements Unbinder {
    public HnHomeLiveFragment_old target;

    public View ivLeftView;

    public View ivTabView;

    @UiThread
    public HnHomeLiveFragment_old_ViewBinding(final HnHomeLiveFragment_old target, View source) {
        this.target = target;

        View view;
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
        // The button is found as a View so that one lookup serves both the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", AppCompatImageButton.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.mSlidTab, "field 'mSlidTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvTab, "field 'mIvTab' and method 'onClick'");
        target.mIvTab = Utils.castView(view, R.id.mIvTab, "field 'mIvTab'", AppCompatImageButton.class);
        ivTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlTitle is a plain field with no click handling.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field turns a repeated unbind into the
        // exception below.
        HnHomeLiveFragment_old target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeViewpager = null;
        target.mIvLeft = null;
        target.mSlidTab = null;
        target.mIvTab = null;
        target.rlTitle = null;

        // Detaching the listeners drops their references to the fragment.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivTabView.setOnClickListener(null);
        ivTabView = null;
    }
}
