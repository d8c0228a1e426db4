// Stand-in for the TRTC demo's VideoCommuBiz (1-to-1 call signalling): request/cancel/accept/refuse go to the peer as IM C2C custom messages {"type":"reqVC"|"cancelVC"|"acceptVC"|"refuseVC"}.
package com.tencent.liteav.trtc.biz;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideoCommuBiz {
    private final Context context;
    private RequestCallback listener;

    public VideoCommuBiz(Context context) {
        this.context = context;
    }

    public void setBaseRequestStateListener(RequestCallback listener) {
        this.listener = listener;
    }

    /** The caller asks peerUid for a call; the peer's app opens its incoming call screen. */
    public void reqVC(String peerUid) {
        signal("reqVC", peerUid);
    }

    /** The caller hangs up before the peer answered. */
    public void cancelVC(String peerUid) {
        signal("cancelVC", peerUid);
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

    /** The call signal a received message carries ("reqVC", "cancelVC", ...), or null. */
    public static String signalOf(TIMMessage msg) {
        if (msg.getElementCount() == 0 || !(msg.getElement(0) instanceof TIMCustomElem)) {
            return null;
        }
        String desc = ((TIMCustomElem) msg.getElement(0)).getDesc();
        return desc != null && desc.endsWith("VC") ? desc : null;
    }

    /**
     * What the call component does with signals that reach the callee: a request opens the app's
     * incoming call route "/app/VideoCommuHintAcitivty" (extras uid, userName, avatar), a cancel
     * posts "VC_CANCEL". The signals are marked read so they count as no chat message.
     */
    public static void dispatchIncoming(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            String signal = signalOf(msg);
            if (signal == null || msg.isSelf()) {
                continue;
            }
            if (msg.getConversation() != null) {
                msg.getConversation().setReadMessage(msg, null);
            }
            if ("reqVC".equals(signal)) {
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(msg.getSender());
                ARouter.getInstance().build("/app/VideoCommuHintAcitivty")
                        .withString("uid", msg.getSender())
                        .withString("userName", profile != null && profile.getNickName() != null ? profile.getNickName() : msg.getSender())
                        .withString("avatar", profile != null && profile.getFaceUrl() != null ? profile.getFaceUrl() : "")
                        .navigation();
            } else if ("cancelVC".equals(signal)) {
                EventBus.getDefault().post(new RequestResult(0, "VC_CANCEL", msg.getSender()));
            }
        }
    }
}
