// Stand-in for Tencent UGCKit join listeners: told when joining videos into one ends.
package com.tencent.qcloud.ugckit.module.join;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoJoinKit {
    interface OnVideoJoinListener {
        void onJoinCompleted(UGCKitResult result);

        void onJoinCanceled();
    }
}
