/*
 * A screen with a single upload image. Tapping it checks camera and microphone first, then storage
 * read and write permissions. Only when all of them pass does it start video recording with fixed
 * arguments. Otherwise it shows a bottom toast saying what to enable. getInitData does nothing,
 * because the screen loads no data.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.dalriro.activity.TXVideoRecordActivity;

import app.permission.PermissionUtils;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;


public class HnRentTalentShowActivity extends BaseActivity {
    public ImageView ivUpload;



    @Override
    public int getContentViewId() {
        return R.layout.act_rent_upload_video;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.talent_show_title, true);

        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in sequence, so a user missing both camera and storage access sees
                // only the camera or microphone toast until that one is resolved.
                if(PermissionUtils.isCameraAvailable() && PermissionUtils.isMicrophoneAvailable()) {
                    //有相机权限,检查存储权限
                    boolean isStore = PermissionUtils.hasPermissions(HnRentTalentShowActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    if(isStore) {
                        TXVideoRecordActivity.launchRecord(HnRentTalentShowActivity.this,"2", "达人视频", "1");
                    } else {
                        ToastUtil.showBottomToast("请开启存储权限");
                    }
                } else {
                    ToastUtil.showBottomToast("请开启相机或录音权限");
                }
            }
        });
    }

    @Override
    public void getInitData() {
    }



}
