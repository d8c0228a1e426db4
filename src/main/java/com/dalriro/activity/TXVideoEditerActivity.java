/*
 * Receives the video and cover paths as intent extras, shows the cover, and on the title bar's
 * right-hand tap hands both paths on and closes. BaseActivity calls onCreateNew before
 * getInitData, so ivCover is looked up before the cover is decoded into it. next() reads only the
 * extras and the two path fields. videoDuration opens the file's metadata only when the publish
 * form needs the length.
 */
package com.dalriro.activity;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.tencent.ugc.TXRecordCommon;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import app.permission.ToastUtil;

/**
 * The editor after recording or cutting: shows the video's cover; "下一步" hands the video on. A
 * video for a post ("isPublishDy") goes back to the post screen as "UPLOAD_VIDEO"; any other goes
 * to the publish form with its duration and the category extras.
 */
public class TXVideoEditerActivity extends BaseActivity {

    public ImageView ivCover;
    public String videoPath;
    public String coverPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_editer;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("编辑", true);
        ivCover = findViewById(R.id.ivCover);
        setRightListener("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public void getInitData() {
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        coverPath = getIntent().getStringExtra("coverpath");
        if (!TextUtils.isEmpty(coverPath)) {
            // decodeFile returns null for an unreadable file, which leaves the cover blank instead
            // of failing.
            ivCover.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
    }

    public final void next() {
        // A missing or empty path stops here with a toast and leaves this screen open.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.showBottomToast("视频不存在");
            return;
        }
        if (getIntent().getBooleanExtra("isPublishDy", false)) {
            TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
            result.videoPath = videoPath;
            result.coverPath = coverPath;
            EventBus.getDefault().post(new RequestResult(0, "UPLOAD_VIDEO", result));
            // Both results are posted in this order: the video first, then FINSH.
            EventBus.getDefault().post(new RequestResult(0, "FINSH", true));
        } else {
            ARouter.getInstance().build("/app/publishVideoEditActivity")
                    .withString("key_video_editer_path", videoPath)
                    .withString("coverpath", coverPath)
                    .withLong("duration", videoDuration())
                    .withString("cateid", getIntent().getStringExtra("cateid"))
                    .withString("cateName", getIntent().getStringExtra("cateName"))
                    .withString("is_main", getIntent().getStringExtra("is_main"))
                    .navigation();
        }
        // Both branches close this editor, so going back from the next screen skips it.
        finish();
    }

    /**
     * The video's length in milliseconds, 0 when it cannot be read.
     */
    public final long videoDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // For example, "12345" gives 12345 ms. A non-numeric value throws
            // NumberFormatException, which is caught below and gives 0, as does a bad path in
            // setDataSource.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release is guarded because an exception thrown in finally would replace the duration
            // already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
