// Stand-in for Tencent LiteAV TXLivePushConfig: pusher settings, kept as given.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public int pauseFlag;
    public boolean touchFocus = true;
    public Bitmap pauseImg;
    public int pauseTime = 300;
    public int pauseFps = 5;
    public boolean autoRotate;
    public boolean autoAdjustBitrate;
    public int videoEncodeGop = 3;
    public int videoResolution;
    public int volumeType;

    public void setPauseFlag(int pauseFlag) {
        this.pauseFlag = pauseFlag;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setPauseImg(Bitmap pauseImg) {
        this.pauseImg = pauseImg;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        this.autoRotate = enable;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        this.autoAdjustBitrate = enable;
    }

    public void setVideoEncodeGop(int gop) {
        this.videoEncodeGop = gop;
    }

    public void setVideoResolution(int resolution) {
        this.videoResolution = resolution;
    }

    public void setVolumeType(int volumeType) {
        this.volumeType = volumeType;
    }
}
