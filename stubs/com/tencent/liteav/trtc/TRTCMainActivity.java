// Stand-in for the Tencent TRTC demo's TRTCMainActivity: the 1-to-1 video call screen (peer name, two empty video views, hang up); the caller (CreateRoom) signals the peer over IM; no media flows.
package com.tencent.liteav.trtc;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.liteav.trtc.biz.VideoCommuBiz;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Unlike the TRTC demo screen, which enters a TRTC room, this stub enters no room for caller or
 * callee; the only traffic is the IM signals sent through VideoCommuBiz.
 */
public class TRTCMainActivity extends Activity implements TIMMessageListener {
    public TXCloudVideoView remoteView;
    public TXCloudVideoView localView;
    public TextView peerName;
    public TextView hangUp;
    public String otherUserId;
    /** For the caller: true until the peer accepts, refuses or the caller hangs up. */
    public boolean ringing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(this);
        remoteView = new TXCloudVideoView(this);
        root.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        localView = new TXCloudVideoView(this);
        FrameLayout.LayoutParams small = new FrameLayout.LayoutParams(pad * 6, pad * 8, Gravity.TOP | Gravity.END);
        root.addView(localView, small);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        bar.setPadding(pad, pad, pad, pad);
        peerName = new TextView(this);
        String name = getIntent().getStringExtra("userName");
        peerName.setText(!TextUtils.isEmpty(name) ? name : getIntent().getStringExtra("otherUserId"));
        bar.addView(peerName);
        hangUp = new TextView(this);
        hangUp.setText("挂断");
        hangUp.setPadding(pad, pad, pad, pad);
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ringing) {
                    ringing = false;
                    new VideoCommuBiz(TRTCMainActivity.this).cancelVC(otherUserId);
                }
                finish();
            }
        });
        bar.addView(hangUp);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        otherUserId = getIntent().getStringExtra("otherUserId");
        if (getIntent().getBooleanExtra("CreateRoom", false) && !TextUtils.isEmpty(otherUserId)) {
            ringing = true;
            TIMManager.getInstance().addMessageListener(this);
            new VideoCommuBiz(this).reqVC(otherUserId);
        }
    }

    /** The peer's answer: a refusal ends the call, an acceptance stops the ringing. */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (!ringing || msg.isSelf() || !otherUserId.equals(msg.getSender())) {
                continue;
            }
            String signal = VideoCommuBiz.signalOf(msg);
            if ("refuseVC".equals(signal)) {
                ringing = false;
                finish();
            } else if ("acceptVC".equals(signal)) {
                ringing = false;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(this);
        remoteView.onDestroy();
        localView.onDestroy();
        super.onDestroy();
    }
}
