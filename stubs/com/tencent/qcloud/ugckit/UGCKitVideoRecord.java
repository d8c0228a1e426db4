// Stand-in for Tencent UGCKit UGCKitVideoRecord: the record screen without a camera; "完成" hands back an empty video file with a plain cover.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordBottomLayout;
import com.tencent.qcloud.ugckit.module.record.RecordRightLayout;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;

import java.io.File;
import java.io.IOException;

public class UGCKitVideoRecord extends UGCKitView {
    private final RecordRightLayout rightLayout;
    private final RecordBottomLayout bottomLayout;
    private IVideoRecordKit.OnRecordListener recordListener;
    private IVideoRecordKit.OnMusicChooseListener musicChooseListener;
    private IVideoRecordKit.OnPicListener picListener;
    private IVideoRecordKit.OnLocalVideoListener localVideoListener;
    private IVideoRecordKit.OnChorusListener chorusListener;
    private FragmentActivity activity;
    private UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
    private MusicInfo musicInfo;
    private boolean started;

    public UGCKitVideoRecord(Context context) {
        this(context, null);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightLayout = new RecordRightLayout(context);
        addView(rightLayout);
        addButton("音乐").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicChooseListener != null) {
                    musicChooseListener.onChooseMusic(musicInfo == null ? -1 : musicInfo.position);
                }
            }
        });
        addButton("合拍").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chorusListener != null) {
                    chorusListener.onGotoChorus();
                }
            }
        });
        addButton("完成").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordListener != null && started) {
                    recordListener.onRecordCompleted(record());
                }
            }
        });
        bottomLayout = new RecordBottomLayout(context);
        addView(bottomLayout);
    }

    private UGCKitResult record() {
        File video = new File(getContext().getCacheDir(), "ugc_record_" + System.currentTimeMillis() + ".mp4");
        try {
            video.createNewFile();
        } catch (IOException e) {
            UGCKitResult failed = new UGCKitResult();
            failed.errorCode = -1;
            failed.descMsg = e.getMessage();
            return failed;
        }
        return resultFor(video.getAbsolutePath());
    }

    public void setFragmentActivityContext(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The config is kept but nothing in this stub reads it, unlike UGCKit, which applies it to the
     * recording.
     */
    public void setConfig(UGCKitRecordConfig config) {
        this.config = config;
    }

    public RecordRightLayout getRecordRightLayout() {
        return rightLayout;
    }

    public RecordBottomLayout getRecordBottomLayout() {
        return bottomLayout;
    }

    public void setRecordMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public void setOnRecordListener(IVideoRecordKit.OnRecordListener listener) {
        this.recordListener = listener;
    }

    public void setOnMusicChooseListener(IVideoRecordKit.OnMusicChooseListener listener) {
        this.musicChooseListener = listener;
    }

    /**
     * This listener and the local video listener are stored but never called in this stub, since
     * it has no picture or local video buttons.
     */
    public void setOnPicListener(IVideoRecordKit.OnPicListener listener) {
        this.picListener = listener;
    }

    public void setOnLocalVideoListener(IVideoRecordKit.OnLocalVideoListener listener) {
        this.localVideoListener = listener;
    }

    public void setOnChorusListener(IVideoRecordKit.OnChorusListener listener) {
        this.chorusListener = listener;
    }

    /**
     * Unlike UGCKit's start, which opens the camera preview, this only sets the flag that "完成"
     * checks, so "完成" does nothing until start has run and after stop or release.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        recordListener = null;
    }

    public void screenOrientationChange() {
    }

    public void backPressed() {
        if (recordListener != null) {
            recordListener.onRecordCanceled();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
