/*
 * Runs the full-screen video recorder, with all recording work done inside the UGCKitVideoRecord
 * view. onCreate configures that view and attaches listeners for cancel, completion, music choice
 * and the picture, local-video and chorus entry points. A finished recording either opens the
 * editor or, when isPublishStore is set, uploads the cover and posts the result over EventBus. The
 * camera starts in onStart only once CAMERA and RECORD_AUDIO are granted, or otherwise from the
 * permission callback, and stops in onStop. The extras cateid, cateName, is_main, isPublishDy and
 * isPublishStore are passed on to whichever screen comes next.
 */
package com.dalriro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.view.HnLoadingDialog;
import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordBottomLayout;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.ugc.TXRecordCommon;
import com.dalriro.eventbus.HnSelectMusicEvent;

import com.android.luyu168.lskk.R;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FileUtil;
import app.permission.RandomUtil;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.download.UploadUtil;
import app.image.BitmapFileSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频录制界面：所有视频录制功能处理均放在了UGCKitVideoRecord中
 */
public class TXVideoRecordActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Owns the camera session: started in onStart or onRequestPermissionsResult, stopped in onStop
     * and released in onDestroy.
     */
    public UGCKitVideoRecord recordKit;
    /**
     * Set to this in onCreate and used as the context for intents and the dialog, and as the
     * target finished by onEvent.
     */
    public Activity          hostActivity;
    public ProgressDialog    progressDialog;
    /**
     * Read from the isPublishStore extra; onRecordCompleted uses it to choose between uploading
     * and opening the editor.
     */
    public boolean publishStore;

    @Override
    public void onBackPressed() {
        // Back is handed to the kit instead of finishing directly; a cancel from the kit reaches
        // onRecordCanceled, which finishes the activity.
        recordKit.backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned first because the listeners and the progress dialog below use hostActivity.
        this.hostActivity = this;
        //透明顶部
        ScreenUtil.setTransparentStatusBar(TXVideoRecordActivity.this);
        // The theme must be set before setContentView so the recording layout is inflated with it.
        setTheme(R.style.RecordActivityTheme);
        setContentView(R.layout.activity_video_recordc);

        recordKit = findViewById(R.id.video_record_layout);//录制界面
        recordKit.setFragmentActivityContext(this);
        UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
        recordKit.setConfig(config);

        recordKit.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordKit.backPressed();
            }
        });

        recordKit.setOnRecordListener(new IVideoRecordKit.OnRecordListener() {
            @Override
            public void onRecordCanceled() {
                TXVideoRecordActivity.this.finish();
            }

            @Override
            public void onRecordCompleted(UGCKitResult result) {
                // publishStore is assigned at the end of onCreate, which has run before any
                // recording can complete, so the branch always sees the intent's value.
                if(publishStore){
                    uploadCoverAndVideo(result);
                }else {
                    openEditor(result);
                }

            }
        });

        recordKit.setOnMusicChooseListener(new IVideoRecordKit.OnMusicChooseListener() {
            @Override
            public void onChooseMusic(int position) {
                // Opens the music list by route with record=true; selectMusic below applies only
                // HnSelectMusicEvent instances whose isRecord() is true.
                ARouter.getInstance().build("/music/musicLoclActivity")
                        .withBoolean("record",true).navigation();
            }
        });

        recordKit.setOnPicListener(new IVideoRecordKit.OnPicListener() {
            @Override
            public void onGotoPic() {
                //选取图片
                openPickerPic();
            }
        });

        recordKit.setOnLocalVideoListener(new IVideoRecordKit.OnLocalVideoListener() {
            @Override
            public void onGotoLocalVideo() {
                //选取视频
                openPickerVideo();
            }
        });

        recordKit.setOnChorusListener(new IVideoRecordKit.OnChorusListener() {
            @Override
            public void onGotoChorus() {
                // The chorus picker gets fromVR=true and the category extras but not
                // isPublishStore; this activity then finishes, so it is not left behind the
                // picker.
                Intent  intent = new Intent(hostActivity, TCTripleRecordVideoPickerActivity.class);
                intent.putExtra("fromVR", true);
                intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
                intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
                intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
                intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false));
                startActivity(intent);
                TXVideoRecordActivity.this.finish();
            }
        });

        // The bottom layout has its own click listener, routed to the same two picker methods as
        // the kit's listeners above.
        recordKit.getRecordBottomLayout().setmOnItemClickListener(new RecordBottomLayout.OnItemClickListener() {
            @Override
            public void onGotoPic() {
                //选取图片
                openPickerPic();
            }

            @Override
            public void onGotoLocalVideo() {
                //选取视频
                openPickerVideo();
            }
        });

        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        EventBus.getDefault().register(this);
        // When publishing to the store, the right-hand layout is switched to its dealOnlyUp mode.
        publishStore = getIntent().getBooleanExtra("isPublishStore", false);
        if(publishStore){
            recordKit.getRecordRightLayout().dealOnlyUp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before release keeps events from reaching the kit after it has been torn
        // down.
        EventBus.getDefault().unregister(this);
        recordKit.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult result){
        // Any other message is ignored; only "FINSH" closes the recorder.
        if(result.getMessage().equals("FINSH")){
            hostActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // If a permission is missing, checkRecordPermissions has already requested it and start is
        // deferred to onRequestPermissionsResult.
        if (checkRecordPermissions()) {
            recordKit.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The torch is switched off together with the camera, so it does not stay lit while the
        // screen is hidden.
        recordKit.stop();
        recordKit.getRecordRightLayout().closeTorch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries a chosen background track; null data means nothing was chosen,
        // and a missing bgm_position becomes -1.
        if(requestCode == 1){
            if(data == null){
                return;
            }
            String path = data.getStringExtra("bgm_path");
            String name = data.getStringExtra("bgm_name");
            int position = data.getIntExtra("bgm_position", -1);

            MusicInfo musicInfo = new MusicInfo();
            musicInfo.path = path;
            musicInfo.name = name;
            musicInfo.position = position;
            recordKit.setRecordMusicInfo(musicInfo);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 屏幕旋转
        recordKit.screenOrientationChange();
    }

    /**
     * 跳转到录制页面
     *
     * @param activity      当前页面
     */
    public static void launchRecord(Activity activity,String cateid,String name,String ismain) {
        // Only the category extras are set, so isPublishDy and isPublishStore read as false in the
        // started recorder.
        Intent intent = new Intent(activity, TXVideoRecordActivity.class);
        intent.putExtra("cateid", cateid);
        intent.putExtra("cateName", name);
        intent.putExtra("is_main", ismain);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as when the request is interrupted, leaves the camera stopped; the
        // request code is not checked.
        if (grantResults == null || permissions == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Any denial prevents starting; for example, CAMERA granted but RECORD_AUDIO denied
        // returns here without calling start.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        recordKit.start();
    }

    /**
     * 检查权限
     */
    public final boolean checkRecordPermissions() {
        // Below Android M permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackPermission = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                lackPermission.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                lackPermission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (lackPermission.size() != 0) {
                // Only the missing permissions are requested, under request code 100; returning
                // false tells onStart not to start yet.
                ActivityCompat.requestPermissions(this, lackPermission.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    public final void openEditor(UGCKitResult result) {
        Intent editerIntent = new Intent(this, TXVideoEditerActivity.class);
        // The editor receives the recorded video and cover paths plus the category extras and
        // isPublishDy, but not isPublishStore.
        editerIntent.putExtra("key_video_editer_path", result.outputPath);
        editerIntent.putExtra("coverpath", result.coverPath);
        editerIntent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        editerIntent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        editerIntent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        editerIntent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false));
        startActivity(editerIntent);
    }

    public final void openPickerVideo() {
        // All five extras are forwarded, so the video picker keeps the same publish target.
        hostActivity.startActivity(new Intent(hostActivity, TCVideoPickerActivity.class)
                .putExtra("cateid", getIntent().getStringExtra("cateid"))
                .putExtra("cateName", getIntent().getStringExtra("cateName"))
                .putExtra("is_main", getIntent().getStringExtra("is_main"))
                .putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false))
                .putExtra("isPublishStore", getIntent().getBooleanExtra("isPublishStore", false)));
    }

    public final void openPickerPic() {
        // Same five extras as openPickerVideo, so the picture picker and its join screen keep the
        // publish target.
        hostActivity.startActivity(new Intent(hostActivity, TXPicturePickerActivity.class)
                .putExtra("cateid", getIntent().getStringExtra("cateid"))
                .putExtra("cateName", getIntent().getStringExtra("cateName"))
                .putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false))
                .putExtra("isPublishStore", getIntent().getBooleanExtra("isPublishStore", false))
                .putExtra("is_main", getIntent().getStringExtra("is_main")));
    }

    /**
     * 上传
     */
    public final void uploadCoverAndVideo(UGCKitResult result) {
        // The name is the current date in yyyyMMdd, then RandomUtil.encode applied to five random
        // characters, then ".png".
        String fileName = DateUtil.formatNow("yyyyMMdd").toUpperCase()+ RandomUtil.encode(AppInstallUtil.randomChars(false,5))+".png";
        Bitmap bitmap = BitmapFileSaver.load(result.coverPath);
        // The bitmap loaded from the recording's cover path is saved at quality 100 as the cover
        // file.
        File file = BitmapFileSaver.save(bitmap,fileName,100);
        HnLoadingDialog loadingDialog = AppInstallUtil.createLoadingDialog(this,"正在上传视频封面",null);
        loadingDialog.show();

        // The cover is uploaded with type 1 and "public"; the loading dialog stays up until one of
        // the callbacks below dismisses it.
        UploadUtil.upload(file,1,"public");
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String netUrl, Object model, int type) {
                loadingDialog.dismiss();
                // The result pairs the network cover URL with the local video path and is posted
                // as "UPLOAD_VIDEO" for whichever subscriber publishes it.
                TXRecordCommon.TXRecordResult resultData = new TXRecordCommon.TXRecordResult();
                resultData.coverPath = netUrl;
                resultData.videoPath = result.outputPath;
                EventBus.getDefault().post(new RequestResult(0,"UPLOAD_VIDEO",resultData));
                // The local cover copy is deleted after a successful upload, and then the recorder
                // closes.
                FileUtil.deleteFile(file);
                TXVideoRecordActivity.this.finish();
            }

            @Override
            public void uploadProgress(int progress, int type) {

            }

            @Override
            public void uploadError(int errCode, String message) {
                loadingDialog.dismiss();
                // On failure the dialog closes and the server message is shown after the word for
                // cover; the activity stays open.
                ToastUtil.showBottomToast("封面"+message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMusic(HnSelectMusicEvent event){
        // Null events and events not meant for recording are ignored; accepted tracks always get
        // position 0, unlike onActivityResult, which uses bgm_position.
        if(event == null||!event.isRecord()){
            return;
        }
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.path = event.getPath();
        musicInfo.name = event.getName();
        musicInfo.position = 0;
        recordKit.setRecordMusicInfo(musicInfo);
    }
}
