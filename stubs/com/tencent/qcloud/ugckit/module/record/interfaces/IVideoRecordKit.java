// Stand-in for Tencent UGCKit IVideoRecordKit: the record screen's listeners.
package com.tencent.qcloud.ugckit.module.record.interfaces;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoRecordKit {
    interface OnRecordListener {
        void onRecordCanceled();

        void onRecordCompleted(UGCKitResult result);
    }

    interface OnMusicChooseListener {
        void onChooseMusic(int position);
    }

    interface OnPicListener {
        void onGotoPic();
    }

    interface OnLocalVideoListener {
        void onGotoLocalVideo();
    }

    interface OnChorusListener {
        void onGotoChorus();
    }
}
