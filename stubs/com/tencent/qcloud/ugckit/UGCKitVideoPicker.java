// Stand-in for Tencent UGCKit UGCKitVideoPicker: picks the device's videos.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

public class UGCKitVideoPicker extends UGCKitPickerView {
    public UGCKitVideoPicker(Context context) {
        this(context, null);
    }

    public UGCKitVideoPicker(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
