// Stand-in for Tencent UGCKit IVideoMixRecordKit: the chorus (mix) recorder's listener.
package com.tencent.qcloud.ugckit.module.mixrecord;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoMixRecordKit {
    enum MixRecordActionT {
        MIX_RECORD_ACTION_T_SELECT
    }

    interface OnMixRecordListener {
        void onMixRecordCompleted(UGCKitResult result);

        void onMixRecordAction(MixRecordActionT type, Object action);

        void onMixRecordCanceled();
    }
}
