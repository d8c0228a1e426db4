// Stand-in for the TRTC demo's VideoCommuBiz (1-to-1 call signalling): accept/refuse go to the peer as IM C2C custom messages {"type":"acceptVC"|"refuseVC"}.
package com.tencent.liteav.trtc.biz;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import net.elrarix.RequestCallback;

public class VideoCommuBiz {
    private final Context context;
    private RequestCallback listener;

    public VideoCommuBiz(Context context) {
        this.context = context;
    }

    public void setBaseRequestStateListener(RequestCallback listener) {
        this.listener = listener;
    }

    public void acceptVC(String peerUid) {
        signal("acceptVC", peerUid);
    }

    public void refuseVC(String peerUid) {
        signal("refuseVC", peerUid);
    }

    private void signal(final String type, String peerUid) {
        if (listener != null) {
            listener.requesting();
        }
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("{\"type\":\"" + type + "\"}").getBytes());
        elem.setDesc(type);
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerUid).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.requestFail(type, code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (listener != null) {
                    listener.requestSuccess(type, "", sent);
                }
            }
        });
    }
}
