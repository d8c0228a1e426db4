/*
 * Binds the talent show screen's upload image by resource id as a required lookup, so a missing id
 * fails at construction. unbind nulls the field and throws if called a second time.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;


public class HnRentTalentShowActivity_ViewBinding implements Unbinder {
    public HnRentTalentShowActivity target;

    @UiThread
    public HnRentTalentShowActivity_ViewBinding(HnRentTalentShowActivity target, View source) {
        this.target = target;

        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HnRentTalentShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind sees the null and throws.
        this.target = null;

        target.ivUpload = null;
    }
}
