// Stand-in for Tencent LiteAV TXLivePusher: accepts camera, push and BGM calls and reports connect/push-begin events; no camera or stream is used.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Context mContext;
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private OnBGMNotify bgmNotify;
    private VideoCustomProcessListener processListener;
    private TXCloudVideoView previewView;
    private boolean pushing;
    private boolean paused;
    private boolean mute;
    private boolean mirror;
    private boolean frontCamera = true;

    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    public TXLivePusher(Context context) {
        this.mContext = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        this.processListener = listener;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (clearLastFrame && previewView != null) {
            previewView.stop(true);
        }
        previewView = null;
    }

    /** Returns 0 and reports PUSH_EVT_CONNECT_SUCC then PUSH_EVT_PUSH_BEGIN; -1 for an empty url. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        pushing = true;
        paused = false;
        event(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected");
        event(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
        return 0;
    }

    private void event(final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && pushing) {
                    Bundle bundle = new Bundle();
                    bundle.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
                    listener.onPushEvent(code, bundle);
                }
            }
        });
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean setMirror(boolean enable) {
        this.mirror = enable;
        return true;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean turnOnFlashLight(boolean enable) {
        return !frontCamera;
    }

    public boolean setZoom(int value) {
        return true;
    }

    public void setExposureCompensation(float value) {
    }

    public boolean setMicVolume(float volume) {
        return true;
    }

    public void setReverb(int reverbType) {
    }

    public void setVoiceChangerType(int voiceChangerType) {
    }

    public void setBGMNofify(OnBGMNotify notify) {
        this.bgmNotify = notify;
    }

    /** Accepts an existing file and reports onBGMStart; nothing is played. */
    public boolean playBGM(String path) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bgmNotify != null) {
                    bgmNotify.onBGMStart();
                }
            }
        });
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    public boolean setBGMVolume(float volume) {
        return true;
    }

    public void setBGMPitch(float pitch) {
    }

    /** The file's duration in ms as the platform reads it, or -1. */
    public int getMusicDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? -1 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
