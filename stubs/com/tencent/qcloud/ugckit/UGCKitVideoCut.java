// Stand-in for Tencent UGCKit UGCKitVideoCut: the cut screen; "完成" hands back the whole video (no trimming or preview here).
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;

public class UGCKitVideoCut extends UGCKitView {
    private final ProgressBar loadingLayout;
    private IVideoCutKit.OnCutListener cutListener;
    private String videoPath;

    public UGCKitVideoCut(Context context) {
        this(context, null);
    }

    public UGCKitVideoCut(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingLayout = new ProgressBar(context);
        loadingLayout.setVisibility(GONE);
        addView(loadingLayout);
        addButton("完成").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cutListener != null && videoPath != null) {
                    cutListener.onCutterCompleted(resultFor(videoPath));
                }
            }
        });
    }

    public View getLoadingLayout() {
        return loadingLayout;
    }

    /** Status 4 shows the loading view; other states hide it. */
    public void setLoadViewState(int status, View loading) {
        loading.setVisibility(status == 4 ? VISIBLE : GONE);
    }

    /**
     * Only keeps the path for "完成": no video is loaded, unlike UGCKit, so the loading view is
     * hidden at once.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        loadingLayout.setVisibility(GONE);
    }

    public void setOnCutListener(IVideoCutKit.OnCutListener listener) {
        this.cutListener = listener;
    }

    public void startPlay() {
    }

    public void stopPlay() {
    }

    public void release() {
        cutListener = null;
    }
}
