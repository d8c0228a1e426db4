/*
 * Fills the skills screen's four public view fields by resource id under `source`, and `unbind`
 * nulls the same fields. Each lookup is required, so a layout missing one of these ids fails here,
 * at construction, instead of leaving a null field for the activity to hit later.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;


public class HnRentSkillsActivity_ViewBinding implements Unbinder {
    public HnRentSkillsActivity target;

    @UiThread
    public HnRentSkillsActivity_ViewBinding(HnRentSkillsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rlEmptySkills = Utils.findRequiredViewAsType(source, R.id.rlEmptySkills, "field 'rlEmptySkills'", RelativeLayout.class);
        target.tvAddSkills = Utils.findRequiredViewAsType(source, R.id.tvAddSkills, "field 'tvAddSkills'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HnRentSkillsActivity target = this.target;
        // unbind works once: the first call clears `target`, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are nulled, so the binding already reads as released
        // while that happens.
        this.target = null;

        target.mRecyclerView = null;
        target.rlEmptySkills = null;
        target.tvAddSkills = null;
        target.tvTop = null;
    }
}
