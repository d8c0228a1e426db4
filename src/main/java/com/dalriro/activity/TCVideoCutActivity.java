/*
 * Hosts the UGCKit cut view for the video path passed in "key_video_editer_path". The
 * "isPublishStore" extra chooses one of two outcomes. Without it, the cut result opens the editor
 * with the output and cover paths plus the category extras. With it, the cover image is uploaded,
 * and on success the cover URL and the cut video path are posted on EventBus as "UPLOAD_VIDEO",
 * followed by "FINSH", which closes subscribing screens such as the video picker. The cut listener
 * and playback are active only between onResume and onPause.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hn.library.view.HnLoadingDialog;
import com.tencent.qcloud.ugckit.UGCKitVideoCut;
import com.tencent.qcloud.ugckit.basic.JumpActivityMgr;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;
import com.tencent.ugc.TXRecordCommon;

import com.android.luyu168.lskk.R;
import app.download.UploadUtil;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.permission.AppInstallUtil;
import net.elrarix.RequestResult;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频裁剪Activity，集成UGCKitVideoCut完成视频裁剪。
 * 裁剪完成后跳到编辑，或上传封面后通知发布。
 */
public class TCVideoCutActivity extends FragmentActivity {

	private UGCKitVideoCut cutterView;
	private String videoPath;
	private String logTag = "TCVideoCutActivity";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenUtil.setTransparentStatusBar(this);
		setTheme(R.style.EditerActivityTheme);
		setContentView(R.layout.activity_video_cut);

		cutterView = findViewById(R.id.video_cutter_layout);
		cutterView.setLoadViewState(4,cutterView.getLoadingLayout());

		videoPath = getIntent().getStringExtra("key_video_editer_path");
		cutterView.setVideoPath(videoPath);

		// The JumpActivityMgr flag mirrors the same extra that onCutterCompleted checks: it is
		// true unless this cut is for publishing.
		if (getIntent().getBooleanExtra("isPublishStore", false)){
			JumpActivityMgr.getInstance().setEditFlagFromCut(false);
		}else {
			JumpActivityMgr.getInstance().setEditFlagFromCut(true);
		}
		cutterView.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cutter's resources are released only here, after the listener was already detached
		// in onPause.
		cutterView.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		cutterView.stopPlay();
		// Removing the listener while paused means a cut that finishes in the background is not
		// acted on until the listener is set again in onResume.
		cutterView.setOnCutListener(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		cutterView.setOnCutListener(cutListener);
		cutterView.startPlay();
	}

	private IVideoCutKit.OnCutListener cutListener = new IVideoCutKit.OnCutListener() {
		@Override
		public void onCutterCompleted(UGCKitResult cutResult) {
			Log.i(logTag, "onCutterCompleted");
			// With the extra absent or false, the editor is opened; only an explicit true takes
			// the upload path.
			if (!getIntent().getBooleanExtra("isPublishStore", false)) {
				openEditer(cutResult);
			} else {
				//上传到服务器 视频发布用
				uploadCover(cutResult);
			}
		}

		@Override
		public void onCutterCanceled() {
			Log.i(logTag, "onCutterCanceled");
		}
	};

	private void openEditer(UGCKitResult result) {
		Intent intent = new Intent(this, TXVideoEditerActivity.class);
		intent.putExtra("key_video_editer_path", result.outputPath);
		intent.putExtra("coverpath", result.coverPath);
		intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
		intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
		intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
		intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy",false));
		startActivity(intent);

		// Finishing after starting the editor keeps the cut screen out of the back stack.
		finish();
	}

	private void uploadCover(final UGCKitResult cutResult) {
		// A loading dialog covers the screen during the upload, and both callbacks dismiss it.
		final HnLoadingDialog dialog = AppInstallUtil.createLoadingDialog(this, "正在上传视频封面", null);
		dialog.show();
		UploadUtil.upload(new File(cutResult.coverPath), 1, "public");
		UploadUtil.setCallback(new UploadUtil.UploadCallback() {
			@Override
			public void uploadError(int code, String msg) {
				dialog.dismiss();
				// The screen stays open after a failed upload, and the error message is shown with
				// a cover prefix.
				ToastUtil.showBottomToast("封面" + msg);
			}

			@Override
			public void uploadProgress(int current, int sum) {
			}

			@Override
			public void uploadSuccess(String url, Object info, int type) {
				dialog.dismiss();
				// The result mixes sources: coverPath holds the uploaded URL, while videoPath is
				// still the local cut output.
				TXRecordCommon.TXRecordResult recordResult = new TXRecordCommon.TXRecordResult();
				recordResult.coverPath = url;
				recordResult.videoPath = cutResult.outputPath;
				// "UPLOAD_VIDEO" is posted before "FINSH", so subscribers get the video data
				// before screens listening for "FINSH" close.
				EventBus.getDefault().post(new RequestResult(0, "UPLOAD_VIDEO", recordResult));
				EventBus.getDefault().post(new RequestResult(0, "FINSH",true));
				finish();
			}
		});

	}
}
