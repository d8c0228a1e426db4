// Stand-in for GSYVideoPlayer GSYVideoManager: remembers the one player that is playing (its list position and tag) and pauses or releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that now plays (null: none); a different previous one is released. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current;
        current = player;
        if (previous != null && previous != player && player != null) {
            previous.release();
        }
    }

    public StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null || current.getPlayTag() == null ? "" : current.getPlayTag();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Leaves window fullscreen if the playing player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.quitWindowFullscreen();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Context context) {
        return INSTANCE.current != null && INSTANCE.current.isIfCurrentIsFullscreen();
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }
}
