// Stand-in for Tencent UGCKit UGCKitPictureJoin: the joiner stand-in's list and "完成" over the pictures, told through the picture listener (no codec here, so the video file is empty).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.join.IVideoJoinKit;
import com.tencent.qcloud.ugckit.module.picturetransition.IPictureJoinKit;

import java.util.List;

public class UGCKitPictureJoin extends UGCKitVideoJoin {

    public UGCKitPictureJoin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pictures (file paths or content URIs) to show one after another, in order. */
    public void setInputPictureList(List<String> paths) {
        setInputList(paths);
    }

    public void setOnPictureJoinListener(final IPictureJoinKit.OnPictureJoinListener listener) {
        setOnVideoJoinListener(new IVideoJoinKit.OnVideoJoinListener() {
            @Override
            public void onJoinCompleted(UGCKitResult result) {
                listener.onPictureJoinCompleted(result);
            }

            @Override
            public void onJoinCanceled() {
                listener.onPictureJoinCanceled();
            }
        });
    }
}
