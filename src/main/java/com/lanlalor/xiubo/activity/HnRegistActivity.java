/*
 * Registration screen whose lifecycle and request callbacks are all empty; getContentViewId
 * returns 0, so it supplies no layout resource id.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;

import com.hn.library.base.BaseActivity;

import net.elrarix.RequestCallback;

public class HnRegistActivity  extends BaseActivity  implements RequestCallback {
	@Override
	public int getContentViewId () {
		return 0;
	}

	@Override
	public void onCreateNew (Bundle savedInstanceState) {

	}

	@Override
	public void getInitData () {

	}

	@Override
	public void requesting () {

	}

	@Override
	public void requestSuccess (String tag, String retCode, Object object) {

	}

	@Override
	public void requestFail (String tag, int retType, String message) {

	}

}
