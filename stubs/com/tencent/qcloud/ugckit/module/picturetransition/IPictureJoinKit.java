// Stand-in for Tencent UGCKit's picture join listener: told when making one video of pictures ends.
package com.tencent.qcloud.ugckit.module.picturetransition;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IPictureJoinKit {
    interface OnPictureJoinListener {
        void onPictureJoinCompleted(UGCKitResult result);

        void onPictureJoinCanceled();
    }
}
