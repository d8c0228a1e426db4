/*
 * Binds the three time-slot text views of the schedule screen into HnRentScheduleActivity and
 * routes their clicks to its onViewClicked. Each view is also kept in a field here, so that unbind
 * can remove its click listener after nulling the activity's fields and dropping the link to the
 * activity. The expected order is construction, then a single unbind; a second unbind throws.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnRentScheduleActivity_ViewBinding implements Unbinder {
    public HnRentScheduleActivity target;

    /**
     * Held only so unbind can take the click listeners off these views.
     */
    public View morningView;
    public View afternoonView;
    public View eveningView;

    @UiThread
    public HnRentScheduleActivity_ViewBinding(HnRentScheduleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a TextView; the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tvMorning, "field 'tvMorning' and method 'onViewClicked'");
        target.tvMorning = Utils.castView(view, R.id.tvMorning, "field 'tvMorning'", TextView.class);
        morningView = view;
        // DebouncingOnClickListener ignores a second tap arriving in quick succession, so a fast
        // double tap does not toggle the slot twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAfternoon, "field 'tvAfternoon' and method 'onViewClicked'");
        target.tvAfternoon = Utils.castView(view, R.id.tvAfternoon, "field 'tvAfternoon'", TextView.class);
        afternoonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEvening, "field 'tvEvening' and method 'onViewClicked'");
        target.tvEvening = Utils.castView(view, R.id.tvEvening, "field 'tvEvening'", TextView.class);
        eveningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HnRentScheduleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMorning = null;
        target.tvAfternoon = null;
        target.tvEvening = null;

        // Removing the listeners means a late click cannot call onViewClicked on an activity whose
        // fields are already null.
        morningView.setOnClickListener(null);
        morningView = null;
        afternoonView.setOnClickListener(null);
        afternoonView = null;
        eveningView.setOnClickListener(null);
        eveningView = null;
    }
}
