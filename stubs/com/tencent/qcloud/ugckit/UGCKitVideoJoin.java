// Stand-in for Tencent UGCKit UGCKitVideoJoin: lists the inputs; "完成" hands back one new video file with a plain cover (no codec here, so the file is empty).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.join.IVideoJoinKit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UGCKitVideoJoin extends UGCKitView {
    private final TextView inputView;
    private final List<String> inputs = new ArrayList<>();
    private IVideoJoinKit.OnVideoJoinListener listener;

    public UGCKitVideoJoin(Context context) {
        this(context, null);
    }

    public UGCKitVideoJoin(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new TextView(context);
        addView(inputView);
        addButton("完成").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !inputs.isEmpty()) {
                    listener.onJoinCompleted(join());
                }
            }
        });
    }

    /** The files (paths or content URIs) to join, in order. */
    public void setInputList(List<String> paths) {
        inputs.clear();
        inputs.addAll(paths);
        StringBuilder text = new StringBuilder();
        for (String path : inputs) {
            text.append(new File(path).getName()).append('\n');
        }
        inputView.setText(text);
    }

    public void setOnVideoJoinListener(IVideoJoinKit.OnVideoJoinListener listener) {
        this.listener = listener;
    }

    public void backPressed() {
        if (listener != null) {
            listener.onJoinCanceled();
        }
    }

    public void release() {
        listener = null;
    }

    /**
     * The inputs are never read: unlike UGCKit, which joins them into one video, this only creates
     * a new cache file, and a failed create gives errorCode -1 with the exception message.
     */
    private UGCKitResult join() {
        File video = new File(getContext().getCacheDir(), "ugc_join_" + System.currentTimeMillis() + ".mp4");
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
}
