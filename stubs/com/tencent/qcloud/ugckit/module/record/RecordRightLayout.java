// Stand-in for Tencent UGCKit RecordRightLayout: the record screen's side tools (torch; upload-only mode).
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordRightLayout extends LinearLayout {
    private boolean torchOn;
    private boolean onlyUpload;

    public RecordRightLayout(Context context) {
        this(context, null);
    }

    public RecordRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Keeps only what an upload needs (no music, beauty or chorus). */
    public void dealOnlyUp() {
        onlyUpload = true;
    }

    public void closeTorch() {
        torchOn = false;
    }
}
