/*
 * Wires the intro screen's two views into an activity using the ButterKnife binding pattern. The
 * constructor looks the views up under a source view and stores them in the activity's fields.
 * unbind() clears those fields again.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentIntroActivity_ViewBinding implements Unbinder
{
    public HnRentIntroActivity target;

    @UiThread
    public HnRentIntroActivity_ViewBinding(HnRentIntroActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'etIntro'", EditText.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        HnRentIntroActivity target = this.target;
        if (target == null)
        {
            // Unbinding is one-shot: a second call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etIntro = null;
        target.tvLimit = null;
    }
}
