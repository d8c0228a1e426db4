/*
 * Wires the search screen's views and cancel button into HnSearchAdminActivity. The constructor
 * looks up four required views by id, assigns them to the activity's fields, and routes mTvCancel
 * clicks to target.onClick(). cancelView is kept so that unbind can detach that listener. unbind
 * nulls the fields and the listener, and it can run only once.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.HnEditText;

public class HnSearchAdminActivity_ViewBinding implements Unbinder {
	private HnSearchAdminActivity target;

	/**
	 * Kept only so unbind can remove the click listener later.
	 */
	private View cancelView;

	@UiThread
	public HnSearchAdminActivity_ViewBinding (final HnSearchAdminActivity target, View source) {
		this.target = target;

		View view;
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", HnEditText.class);
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
		target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
		target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mLoadingLayout'", HnLoadingLayout.class);
		// A required lookup throws if the id is missing from the layout, instead of returning
		// null.
		view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
		cancelView = view;
		// The debouncing listener collapses rapid repeated taps into a single onClick call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind () {
		HnSearchAdminActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call throw instead of clearing twice.
		this.target = null;

		target.mEtSearch = null;
		target.mRecycler = null;
		target.mRefresh = null;
		target.mLoadingLayout = null;

		// Detaching the listener stops a late tap from calling onClick on the captured activity
		// after unbind.
		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
