package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's full-size video player view (title, back, fullscreen and play controls).
 */
public class VideoPlayer extends StandardGSYVideoPlayer {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
