/*
 * Binds the back text view of the publish-success screen into its activity and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentPublishSucActivity_ViewBinding implements Unbinder {
    public HnRentPublishSucActivity target;

    @UiThread
    public HnRentPublishSucActivity_ViewBinding(HnRentPublishSucActivity target, View source) {
        this.target = target;

        // Throws if the layout has no tvBack id or the view under it is not a TextView.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnRentPublishSucActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The link to the activity is cut before the field is nulled, so a repeat call fails the
        // check above.
        this.target = null;

        target.tvBack = null;
    }
}
