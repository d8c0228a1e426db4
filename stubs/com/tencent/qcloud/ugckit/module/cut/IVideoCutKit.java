// Stand-in for Tencent UGCKit IVideoCutKit: the cutter's listener.
package com.tencent.qcloud.ugckit.module.cut;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoCutKit {
    interface OnCutListener {
        void onCutterCompleted(UGCKitResult result);

        void onCutterCanceled();
    }
}
