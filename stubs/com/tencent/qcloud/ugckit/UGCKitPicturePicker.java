// Stand-in for Tencent UGCKit UGCKitPicturePicker: picks the device's pictures.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

public class UGCKitPicturePicker extends UGCKitPickerView {
    public UGCKitPicturePicker(Context context) {
        this(context, null);
    }

    public UGCKitPicturePicker(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
