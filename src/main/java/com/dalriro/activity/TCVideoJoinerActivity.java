/*
 * Turns the serialized "multi_video" list into file paths for the join view and waits on its
 * listener. On success openVideoCut passes the output path, with five named extras copied from the
 * caller, to TCVideoCutActivity and finishes. A failed join shows a toast and the screen stays
 * open, while cancel or back finishes it. The kit is released in onDestroy.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.tencent.qcloud.ugckit.UGCKitVideoJoin;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.join.IVideoJoinKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;
import java.util.List;

import app.permission.ToastUtil;

/**
 * Joins the videos picked together ("multi_video") into one, then hands it to the cutter with the
 * caller's category and publish extras, from where it goes on to the editor or the store upload.
 */
public class TCVideoJoinerActivity extends FragmentActivity {

    public UGCKitVideoJoin joinKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.EditerActivityTheme);
        setContentView(R.layout.activity_video_joiner);
        joinKit = findViewById(R.id.video_joiner_layout);
        joinKit.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Paths are taken in the order the list holds them.
        joinKit.setInputList(getInputList());
        joinKit.setOnVideoJoinListener(new IVideoJoinKit.OnVideoJoinListener() {
            @Override
            public void onJoinCompleted(UGCKitResult result) {
                // A non-zero errorCode means failure. The toast adds the kit's description, and no
                // cut screen opens.
                if (result.errorCode != 0) {
                    ToastUtil.showBottomToast("合成失败" + result.descMsg);
                    return;
                }
                openVideoCut(result.outputPath);
            }

            @Override
            public void onJoinCanceled() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        joinKit.release();
    }

    @SuppressWarnings("unchecked")
    public List<String> getInputList() {
        List<String> paths = new ArrayList<>();
        // A missing extra gives null, and that case returns an empty path list.
        ArrayList<TCVideoFileInfo> videos = (ArrayList<TCVideoFileInfo>) getIntent().getSerializableExtra("multi_video");
        if (videos != null) {
            for (TCVideoFileInfo video : videos) {
                paths.add(video.getFilePath());
            }
        }
        return paths;
    }

    /**
     * Unlike the picture joiner, only these five extras are copied. Absent string extras pass on
     * as null, and absent booleans as false.
     */
    public final void openVideoCut(String videoPath) {
        Intent intent = new Intent(this, TCVideoCutActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false));
        intent.putExtra("isPublishStore", getIntent().getBooleanExtra("isPublishStore", false));
        startActivity(intent);
        // Finishing here means back from the cutter does not return to this screen.
        finish();
    }
}
