/*
 * Fills SimpleDetailActivity's public view fields by looking up required views by id and type in a
 * source view, and clears them again. The one-argument constructor uses the activity's decor view
 * as the source. unbind nulls every field it set and throws if it is called a second time.
 */
package com.lanlalor.xiubo.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;
import com.hn.library.view.VideoPlayer;

public class SimpleDetailActivity_ViewBinding implements Unbinder {
    public SimpleDetailActivity target;

    @UiThread
    public SimpleDetailActivity_ViewBinding(SimpleDetailActivity target) {
        // The decor view holds the content view, so every id set by setContentView can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleDetailActivity_ViewBinding(SimpleDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has a
        // different type.
        target.mRlScreen = Utils.findRequiredViewAsType(source, R.id.mRlScreen, "field 'mRlScreen'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", VideoPlayer.class);
        target.mEdInput = Utils.findRequiredViewAsType(source, R.id.mEdInput, "field 'mEdInput'", HnEditText.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.mTvSend, "field 'mTvSend'", TextView.class);
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
        target.edit_top_view = Utils.findRequiredView(source, R.id.edit_top_view, "field 'edit_top_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleDetailActivity target = this.target;
        // Clearing target first makes a second call to unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlScreen = null;
        target.mIvBack = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.mPlayer = null;
        target.mEdInput = null;
        target.mTvSend = null;
        target.mHnLoadingLayout = null;
        target.edit_top_view = null;
    }
}
