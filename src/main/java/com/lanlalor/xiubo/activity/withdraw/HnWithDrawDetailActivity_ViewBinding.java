/*
 * Binds the withdraw detail screen's back TextView and ListView from the inflated layout into the
 * activity's fields, and sends back-button clicks to the activity's no-argument onClick. The
 * constructor must run on the UI thread after the layout exists. unbind undoes every assignment
 * and may be called only once.
 */
package com.lanlalor.xiubo.activity.withdraw;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HnWithDrawDetailActivity_ViewBinding implements Unbinder {
    public HnWithDrawDetailActivity target;
    public View tvBackView;

    @UiThread
    public HnWithDrawDetailActivity_ViewBinding(final HnWithDrawDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the source view, and puts this
        // description string into the error message.
        View view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        this.tvBackView = view;
        // The debouncing listener drops a second click that arrives before the first click's
        // re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnWithDrawDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the activity reachable, so its fields can still be cleared after
        // the binding drops its own reference.
        this.target = null;
        target.mTvBack = null;
        target.mListView = null;
        // Clearing the listener stops the view from holding the anonymous listener, which captures
        // the activity.
        this.tvBackView.setOnClickListener(null);
        this.tvBackView = null;
    }
}
