/*
 * Runs a mixed recording session from a source video path taken from the launching Intent, then
 * hands the recorded output to TXVideoEditerActivity. The path is read before the layout is
 * inflated and is added twice to the config given to UGCKitVideoMixRecord. The kit starts in
 * onStart once camera and microphone permissions are present, or after they are granted. It stops
 * in onStop and is released in onDestroy. When the kit asks for a file selection,
 * TCTripleRecordVideoPickerActivity is started for a result, and the path it returns is fed back
 * into the kit.
 */
package com.dalriro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.UGCKitVideoMixRecord;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.mixrecord.IVideoMixRecordKit;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordActionData;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordConfigBuildInfo;

import com.android.luyu168.lskk.R;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TCVideoTripleScreenActivity extends FragmentActivity {
    /**
     * onActivityResult uses this value to recognise the result of the picker started for a file
     * selection.
     */
    public static int pickVideoRequestCode = 100;
    public UGCKitVideoMixRecord mixRecordKit;
    public String videoPath;

    /**
     * The anonymous listener calls this static wrapper, which simply delegates to openVideoEditer
     * on the given activity.
     */
    public static void launchVideoEditer(TCVideoTripleScreenActivity activity, UGCKitResult result) {
        activity.openVideoEditer(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickVideoRequestCode) {
            // When no result Intent comes back, for example because the picker closed without a
            // choice, the kit's files stay unchanged.
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("file");
            mixRecordKit.updateMixFile(-1, path);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not finish the activity, and the
        // kit handles the key instead.
        mixRecordKit.backPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mixRecordKit.screenOrientationChange();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setTransparentStatusBar(this);
        setTheme(R.style.MixRecordActivityTheme);
        // This must run before the list below is built, because videoPath is read there; it stays
        // null when there is no Intent.
        readVideoPath();
        setContentView(R.layout.activity_video_triple);
        mixRecordKit = findViewById(R.id.video_chorus);
        mixRecordKit.setFragmentActivityContext(this);
        List<String> listPaths = new ArrayList<>();
        // The same path is added twice, so the kit receives a two-entry list.
        listPaths.add(videoPath);
        listPaths.add(videoPath);
        MixRecordConfigBuildInfo info = new MixRecordConfigBuildInfo
                (listPaths, 1, 1080, 1920, 3);
        mixRecordKit.setMixRecordInfo(info);
        mixRecordKit.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mixRecordKit.setOnMixRecordListener(new IVideoMixRecordKit.
                OnMixRecordListener() {
            @Override
            public void onMixRecordCompleted(UGCKitResult result) {
                launchVideoEditer(TCVideoTripleScreenActivity.this, result);
            }

            @Override
            public void onMixRecordAction(IVideoMixRecordKit.MixRecordActionT type, Object action) {

                if (type == IVideoMixRecordKit.
                        MixRecordActionT.MIX_RECORD_ACTION_T_SELECT) {
                    MixRecordActionData data = (MixRecordActionData) action;
                    // The path chosen in this picker comes back through onActivityResult under
                    // pickVideoRequestCode.
                    Intent intent = new Intent(TCVideoTripleScreenActivity.this, TCTripleRecordVideoPickerActivity.class);
                    intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
                    intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
                    intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
                    startActivityForResult(intent, pickVideoRequestCode);
                }
            }

            @Override
            public void onMixRecordCanceled() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the kit once the activity is being destroyed; onStop has already stopped it by
        // this point.
        mixRecordKit.release();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked; recording starts when every requested permission is
        // granted.
        if (grantResults != null && grantResults.length > 0 && allGranted(grantResults)) {
            mixRecordKit.start();
        }
    }

    private static boolean allGranted(int[] results) {
        // Returns false at the first non-granted entry, while an empty array yields true, which is
        // why the caller also checks the length.
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If a permission is missing, checkRecordPermissions has already requested it, and the
        // start is deferred to onRequestPermissionsResult.
        if (checkRecordPermissions()) {
            mixRecordKit.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mixRecordKit.stop();
    }

    public final boolean checkRecordPermissions() {
        // Runtime permission checks apply only from API 23 onward; below that, permissions are
        // granted at install, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.CAMERA);
            }

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.RECORD_AUDIO);
            }

            // Only the missing permissions are requested, for example just RECORD_AUDIO when the
            // camera is already granted. Returning false tells onStart not to start yet.
            if (lackedPermission.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        lackedPermission.toArray(new String[0]),
                        100);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    public final void readVideoPath() {
        Intent intent = getIntent();
        if (intent == null) {
            TXCLog.e("TCVideoTripleScreenActivity", "intent is null");
            return;
        }
        videoPath = intent.getStringExtra("key_video_editer_path");
    }

    public final void openVideoEditer(UGCKitResult result) {
        Intent intent = new Intent(this, TXVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", result.outputPath);
        intent.putExtra("coverpath", result.coverPath);
        intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false));
        startActivity(intent);
        // Finishing here means pressing back in the editor does not return to this recording
        // screen.
        finish();
    }
}
