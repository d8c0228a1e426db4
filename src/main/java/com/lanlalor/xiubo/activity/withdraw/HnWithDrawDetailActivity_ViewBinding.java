package com.lanlalor.xiubo.activity.withdraw;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;

import e.c.b;
import e.c.c_2;

/**
 * Binds the back button and list of the withdraw detail screen to one target; unbind may run only
 * once per instance.
 */
public class HnWithDrawDetailActivity_ViewBinding implements Unbinder {
    public HnWithDrawDetailActivity target;
    public View tvBackView;

    @UiThread
    public HnWithDrawDetailActivity_ViewBinding(final HnWithDrawDetailActivity target, View source) {
        this.target = target;
        View view = c_2.a(source, R.id.mTvBack, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = c_2.a(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        this.tvBackView = view;
        // The anonymous listener captures target, so unbind must clear it to release the activity.
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mListView = c_2.b(source, R.id.mListView, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call finds target null and throws.
        HnWithDrawDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvBack = null;
        target.mListView = null;
        this.tvBackView.setOnClickListener(null);
        this.tvBackView = null;
    }
}
