/*
 * Reads the picture list from the intent and passes it to the picture-join view, then waits on its
 * listener. On success it opens TCVideoCutActivity with all of this screen's extras plus the
 * output path, and then finishes. On failure it shows a toast and stays open. Cancel and the back
 * button both finish the screen, and the kit is released in onDestroy.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.tencent.qcloud.ugckit.UGCKitPictureJoin;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.picturetransition.IPictureJoinKit;

import java.util.ArrayList;

import app.permission.ToastUtil;

/**
 * Makes one video of the pictures picked ("pic_list": file paths, or content URIs from Android 10
 * on) and hands it to the cutter with the caller's extras, like the video joiner.
 */
public class TCPictureJoinActivity extends FragmentActivity {

    public UGCKitPictureJoin pictureJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.EditerActivityTheme);
        setContentView(R.layout.activity_picture_join);
        pictureJoin = findViewById(R.id.picture_join_layout);
        pictureJoin.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("pic_list");
        // A missing extra becomes an empty list, not null.
        pictureJoin.setInputPictureList(pictures == null ? new ArrayList<String>() : pictures);
        pictureJoin.setOnPictureJoinListener(new IPictureJoinKit.OnPictureJoinListener() {
            @Override
            public void onPictureJoinCompleted(UGCKitResult result) {
                // A non-zero errorCode means the join failed. The toast adds the kit's
                // description, and the screen stays open.
                if (result.errorCode != 0) {
                    ToastUtil.showBottomToast("合成失败" + result.descMsg);
                    return;
                }
                // putExtras copies every extra of this intent, pic_list included, and the output
                // path is added after.
                Intent intent = new Intent(TCPictureJoinActivity.this, TCVideoCutActivity.class).putExtras(getIntent());
                intent.putExtra("key_video_editer_path", result.outputPath);
                startActivity(intent);
                // Finishing here means back from the cutter skips this screen.
                finish();
            }

            @Override
            public void onPictureJoinCanceled() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the kit on every destroy, whether the join finished or not.
        pictureJoin.release();
    }
}
