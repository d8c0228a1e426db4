/*
 * Keeps one shared TXLivePlayer for the room stream, with a status of idle, playing or paused.
 * play always stops the old player before starting a new one in the view given by startPreview.
 * pause and resume only move between playing and paused, and stop, reset and release each tear
 * down more state than the one before. Status changes and player events go to the current
 * ConnectListener, and setMicEnabled reports the viewer's mic link to the ConnectCallback.
 */
package app.live.library.connect.mic.core;

import android.os.Bundle;

import com.hn.library.HnBaseApplication;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays the room's stream for a viewer, one player at a time, and tells the room when the
 * viewer's own mic link starts or ends.
 */
public class ConnectManager {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final ConnectManager INSTANCE = new ConnectManager();

    public TXLivePlayer player;
    public TXCloudVideoView videoView;
    public ConnectListener listener;
    public ConnectCallback callback;
    public String playUrl;
    public boolean micEnabled;
    public int status = STATUS_IDLE;

    public interface ConnectCallback {
        void onEnter();

        void onLeave();
    }

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    public void startPreview(TXCloudVideoView view) {
        // Only stores the view; play attaches it to each new player.
        this.videoView = view;
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops whatever plays and starts url in the preview view; the listener hears the player's
     * events (begin as success, end and errors as error).
     */
    public void play(String url) {
        // Stopping first keeps a single player alive and detaches the old player's listener before
        // the new one starts.
        stop();
        playUrl = url;
        player = new TXLivePlayer(HnBaseApplication.getContext());
        player.setPlayerView(videoView);
        player.enableHardwareDecode(true);
        player.setRenderMode(0);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                String desc = bundle == null ? "" : bundle.getString(TXLiveConstants.EVT_DESCRIPTION, "");
                if (listener == null) {
                    return;
                }
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    listener.onSuccess(event, desc, null);
                } else if (event < 0 || event == TXLiveConstants.PLAY_EVT_PLAY_END || (event > 2100 && event < 2200)) {
                    listener.onError(event, desc, null);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        int result = player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        // A nonzero result from startPlay leaves the status idle and reports that result code as
        // an error, with the url as data.
        setStatus(result == 0 ? STATUS_PLAYING : STATUS_IDLE);
        if (result != 0 && listener != null) {
            listener.onError(result, "play failed", url);
        }
    }

    public void pause() {
        // Only acts from playing; a second pause, or a pause while idle, does nothing.
        if (player != null && status == STATUS_PLAYING) {
            player.pause();
            setStatus(STATUS_PAUSED);
        }
    }

    public void resume() {
        if (player != null && status == STATUS_PAUSED) {
            player.resume();
            setStatus(STATUS_PLAYING);
        }
    }

    public void stop() {
        if (player != null) {
            // The play listener is detached before stopping, so events from the stopped player are
            // not forwarded.
            player.setPlayListener(null);
            player.stopPlay(true);
            player = null;
        }
        // Runs even when no player existed, so the listener hears idle on every stop.
        setStatus(STATUS_IDLE);
    }

    /**
     * Before another room: stops the stream and forgets its url and the mic state.
     */
    public void reset() {
        stop();
        playUrl = null;
        micEnabled = false;
    }

    public void release() {
        // reset runs while the listener is still set, so it hears the final idle status before
        // being cleared.
        reset();
        videoView = null;
        listener = null;
        callback = null;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
        // Fires on every call, even when the value is unchanged.
        if (callback != null) {
            if (enabled) {
                callback.onEnter();
            } else {
                callback.onLeave();
            }
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }
}
