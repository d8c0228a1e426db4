package com.dalriro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;

/**
 * The video picker of follow (triple) recording: the device's videos; the first pick is the
 * video to record along with.
 */
public class TripleRecordVideoPicker extends UGCKitVideoPicker {

    public TripleRecordVideoPicker(Context context) {
        super(context);
    }

    public TripleRecordVideoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
