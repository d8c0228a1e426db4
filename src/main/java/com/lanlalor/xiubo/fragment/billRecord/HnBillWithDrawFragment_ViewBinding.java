/*
 * Binds the views of `HnBillWithDrawFragment`, looking each one up by id in the source view and
 * writing it into the fragment's fields. `unbind` clears those fields and the held target, and it
 * may run only once per binding.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import butterknife.internal.Utils;

public class HnBillWithDrawFragment_ViewBinding implements Unbinder {

    public HnBillWithDrawFragment target;

    @UiThread
    public HnBillWithDrawFragment_ViewBinding(HnBillWithDrawFragment target, View source) {
        this.target = target;

        // Each lookup needs a view with the given id and type. The quoted field name labels that
        // lookup's error. The ids recyclerview and ptr_refresh feed `mLvBillRec` and
        // `mSwipeRefresh`.
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
        target.mLvBillRec = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mLvBillRec'", RecyclerView.class);
        target.mSwipeRefresh = Utils
                .findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mSwipeRefresh'",
                        PtrClassicFrameLayout.class);
        target.mTvMoneyTotal=Utils.findRequiredViewAsType(source,R.id.mTvMoneyTotal,"field 'mTvMoneyTotal'",TextView.class);
        target.mLlTop= Utils.findRequiredViewAsType(source,R.id.mLlTop,"field 'mLlTop'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HnBillWithDrawFragment target = this.target;
        // A second call to `unbind` throws here, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding none of the bound views.
        target.mHnLoadingLayout = null;
        target.mLvBillRec = null;
        target.mSwipeRefresh = null;
        target.mTvMoneyTotal=null;
        target.mLlTop=null;
    }
}
