/*
 * Lets the user pick one video and routes it according to the "fromVR" extra. When the extra is
 * set, the picked file opens the triple-screen activity, and the category and publish extras are
 * carried forward. Otherwise the file path goes back to the caller as an OK result and the screen
 * closes. The back button reopens the recording activity with the same extras. A "FINSH" message
 * on EventBus also closes the screen, so the registration in onCreateNew is paired with an
 * unregister in onDestroy.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hn.library.base.BaseActivity;
import com.android.luyu168.lskk.R;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;
import com.dalriro.view.TripleRecordVideoPicker;

import net.elrarix.RequestResult;
import app.permission.ScreenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TCTripleRecordVideoPickerActivity extends BaseActivity {
	private TripleRecordVideoPicker pickerView;
	private boolean fromVR;
	/**
	 * This is set once follow recording has started, so further picks in this activity do not open
	 * a second follow-record screen. It is cleared when this screen resumes.
	 */
	private boolean followStarted = false;

	@Override
	public int getContentViewId() {
		return com.android.luyu168.lskk.R.layout.activity_video_triple_picker;
	}

	@Override
	public void getInitData() {

	}

	@Override
	public void onCreateNew(Bundle savedInstanceState) {
		ScreenUtil.setTransparentStatusBar(this);
		setImmersionTitle(R.string.video_choose, true);
		setTheme(com.android.luyu168.lskk.R.style.PickerActivityTheme);

		fromVR = getIntent().getBooleanExtra("fromVR", false);

		pickerView = findViewById(com.android.luyu168.lskk.R.id.video_choose_layout);
		// The back arrow goes back to recording by starting TXVideoRecordActivity with the
		// incoming extras and then finishing, rather than just popping this screen.
		ivImmersionBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(TCTripleRecordVideoPickerActivity.this, TXVideoRecordActivity.class);
				intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
				intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
				intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
				intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy",false));
				mActivity.startActivity(intent);
				finish();
			}
		});

		pickerView.setOnPickerListener(new IPickerLayout.OnPickerListener() {
			@Override
			public void onPickedList(ArrayList picked) {
				// Only the first entry of the picked list is read, so the picker is expected to
				// deliver a non-empty list.
				TCVideoFileInfo videoFile = (TCVideoFileInfo) picked.get(0);

				Intent intent = new Intent();
				if (fromVR) {
					if (!followStarted) {
						intent.setClass(TCTripleRecordVideoPickerActivity.this, TCVideoTripleScreenActivity.class);
						intent.putExtra("key_video_editer_path", videoFile.getFilePath());
						intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
						intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
						intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
						intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy",false));
						startActivity(intent);
						followStarted = true;
					}

				} else {
					// The caller gets the path under "file" and receives no category extras in
					// this branch.
					intent.putExtra("file", videoFile.getFilePath());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		EventBus.getDefault().register(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The event is delivered on the main thread, so finishing the activity here is allowed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RequestResult event) {
		// Only the "FINSH" message closes this screen; TCVideoCutActivity posts it after a cover
		// upload succeeds.
		if (event.getMessage().equals("FINSH")) {
			mActivity.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Thumbnail loading stops while the screen is hidden, and onResume restarts it.
		pickerView.pauseRequestBitmap();
	}

	@Override
	protected void onResume() {
		super.onResume();
		followStarted = false;
		pickerView.resumeRequestBitmap();
	}
}
