/*
 * Finds the RecyclerView in the inflated layout and assigns it to the activity's mRecycler, then
 * clears that field again on unbind.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class HnPublishVRActivtity_ViewBinding implements Unbinder {
	private HnPublishVRActivtity target;

	@UiThread
	public HnPublishVRActivtity_ViewBinding (HnPublishVRActivtity target, View source) {
		this.target = target;

		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind () {
		HnPublishVRActivtity target = this.target;
		// unbind works only once; a second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecycler = null;
	}
}
