// Stand-in for Tencent UGCKit UGCKitVideoMixRecord: the chorus screen; "选择视频" asks the host for a track, "完成" finishes with the first track (nothing is recorded).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.module.mixrecord.IVideoMixRecordKit;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordActionData;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordConfigBuildInfo;

import java.util.ArrayList;
import java.util.List;

public class UGCKitVideoMixRecord extends UGCKitView {
    private IVideoMixRecordKit.OnMixRecordListener listener;
    private final List<String> tracks = new ArrayList<>();
    private int recordIndex;
    private FragmentActivity activity;

    public UGCKitVideoMixRecord(Context context) {
        this(context, null);
    }

    public UGCKitVideoMixRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("选择视频").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    MixRecordActionData data = new MixRecordActionData();
                    data.mRecordIndex = recordIndex;
                    listener.onMixRecordAction(IVideoMixRecordKit.MixRecordActionT.MIX_RECORD_ACTION_T_SELECT, data);
                }
            }
        });
        addButton("完成").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !tracks.isEmpty()) {
                    listener.onMixRecordCompleted(resultFor(tracks.get(0)));
                }
            }
        });
    }

    public void setFragmentActivityContext(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setMixRecordInfo(MixRecordConfigBuildInfo info) {
        tracks.clear();
        tracks.addAll(info.videoPaths);
        recordIndex = info.recordIndex;
    }

    /** Replaces track index (or the recording track for -1) with path. */
    public void updateMixFile(int index, String path) {
        int i = index < 0 ? recordIndex : index;
        if (i >= 0 && i < tracks.size()) {
            tracks.set(i, path);
        } else {
            tracks.add(path);
        }
    }

    public void setOnMixRecordListener(IVideoMixRecordKit.OnMixRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Empty, as is stop: unlike UGCKit, no camera is opened and no recording starts, so "完成" hands
     * back the first input track unchanged.
     */
    public void start() {
    }

    public void stop() {
    }

    public void release() {
        listener = null;
    }

    public void screenOrientationChange() {
    }

    public void backPressed() {
        if (listener != null) {
            listener.onMixRecordCanceled();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
