package com.lanlalor.xiubo.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Auto-play in a list: when scrolling stops, the first row whose player (view playId) lies wholly
 * between rangeTop and rangeBottom on screen starts playing, unless it already plays.
 */
public class ScrollCalculatorHelper {

    public int playId;
    public int rangeTop;
    public int rangeBottom;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int[] location = new int[2];
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (!(player instanceof StandardGSYVideoPlayer)) {
                continue;
            }
            player.getLocationOnScreen(location);
            if (location[1] >= rangeTop && location[1] + player.getHeight() <= rangeBottom) {
                StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) player;
                if (video.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    video.startPlayLogic();
                }
                return;
            }
        }
    }
}
