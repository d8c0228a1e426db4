// Stand-in for Tencent LiteAV TXCloudVideoView: the video surface, here an ordinary empty view (nothing is rendered).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void removeVideoView() {
        removeAllViews();
    }

    public void stop(boolean clearLastFrame) {
        if (clearLastFrame) {
            removeAllViews();
        }
    }

    public void setLogMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
    }

    public void showLog(boolean show) {
    }
}
