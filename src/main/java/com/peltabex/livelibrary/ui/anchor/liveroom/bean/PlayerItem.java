/*
 * Bundles one Tencent live player with its video view and play URL so that they can be paused,
 * resumed and released together. destroy tears the player down before the view. Every step is
 * guarded by a null check.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.bean;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayerItem {

    public TXCloudVideoView view;
    public TXLivePlayer player;
    public String play_url;
    public PlayerItem(TXCloudVideoView videoView, String playURL, TXLivePlayer player) {
        this.view = videoView;
        this.play_url = playURL;
        this.player = player;
    }

    /**
     * Nulls each field after releasing it, so a second destroy does nothing and later pause or
     * resume calls skip the released parts.
     */
    public void destroy() {
        if(player != null) {
            // Stops playback first, then recording, then clears the listener, so no callback
            // reaches a view that is about to be destroyed.
            player.stopPlay(true);
            player.stopRecord();
            player.setPlayListener(null);
            player = null;
        }
        if(view != null) {
            view.removeVideoView();
            view.onDestroy();
            view = null;
        }
        play_url = null;
    }

    /**
     * Pauses both the player and the view whenever they exist; the flag does not change which of
     * them is paused.
     */
    public void pause(boolean pauseVideo) {
        if (player != null)
            player.pause();
        if (view != null)
            view.onPause();
    }

    public void resume(boolean resumeVideo) {
        if (player != null)
            player.resume();
        if (view != null) {
            view.onResume();
        }
    }
}
