/*
 * Screen for an incoming video call that shows the caller's avatar and name from Intent extras, a
 * muted local camera preview and a repeating vibration. The accept and refuse buttons (wired by
 * the view binding) and the back key call VideoCommuBiz. Its results come back through the
 * RequestCallback methods, which are told apart by request code. Accepting stops the preview and
 * opens TRTCMainActivity with room and signature data from the logged-in user; refusing finishes
 * the screen. An EventBus "VC_CANCEL" message closes it and reopens the chat with the peer. The
 * EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package com.lanlalor.xiubo.activity.videocommu;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.tencent.liteav.trtc.TRTCMainActivity;
import com.tencent.liteav.trtc.biz.VideoCommuBiz;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.permission.ScreenUtil;
import app.permission.FrescoUtils;
import app.permission.LogUtil;
import app.permission.PermissionManager;
import app.permission.ToastUtil;
import app.activity.ActivityStack;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.HnBaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:
 * 视频通讯提醒
 */
@Route(path = "/app/VideoCommuHintAcitivty", group = "app")
public class VideoCommuHintAcitivty extends BaseActivity implements RequestCallback {

    public TXCloudVideoView mVideoPush;

    public FrescoImageView ivAvatar;

    public TextView tvNickName;

    public ImageButton ivCancel;

    public TextView tvCancel;

    public ImageButton ivConfirm;

    public TextView tvConfirm;

    public TXLivePusher pusher;
    public Vibrator vibrator;

    /**
     * Created in onCreateNew; onViewClicked and onBackPressed call it, so they expect onCreateNew
     * to have run.
     */
    public VideoCommuBiz commuBiz;
    /**
     * Taken from the "uid" extra; it is used as the peer for accept and refuse, as the chat
     * target, and, parsed as an integer, as the TRTC room id.
     */
    public String peerUid;

    @Override
    public int getContentViewId() {
        return R.layout.act_video_communicate_hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The view fields such as ivAvatar and mVideoPush are used here and in initPusher, so
        // binding must already have filled them.
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);


        initPusher();

        String userName = getIntent().getStringExtra("userName");
        peerUid = getIntent().getStringExtra("uid");
        String avatar = getIntent().getStringExtra("avatar");

        ivAvatar.setController(FrescoUtils.getController(avatar));
        if (!TextUtils.isEmpty(userName)) {
            tvNickName.setText(userName);
        }

        // The pattern {1000, 2000} with repeat index 0 waits 1000 ms, vibrates 2000 ms and loops
        // from the start until vibrator.cancel in onDestroy.
        vibrator.vibrate(new long[]{1000, 2000}, 0);
        commuBiz = new VideoCommuBiz(this);
        commuBiz.setBaseRequestStateListener(this);

        // Asks for the camera and audio permissions; if they are denied the screen finishes, and
        // no grant callback is overridden here.
        PermissionManager.INSTANCE.requestPermissions(this, PermissionManager.INSTANCE.getAudioCameraPermissions(), new PermissionManager.PermissionGrantListener() {
            @Override
            public void onDenied() {
                finish();
            }
        });


    }

    @Override
    public void getInitData() {

    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the pusher and camera preview, destroys and drops the preview view, and stops the
        // vibration before the base teardown runs.
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        if (mVideoPush != null) {
            mVideoPush.removeVideoView();
            mVideoPush.onDestroy();
            mVideoPush = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called by the binding's click listeners; only cancel and confirm are dispatched, and each
     * starts a request whose outcome arrives in requestSuccess or requestFail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                commuBiz.refuseVC(peerUid);
                break;
            case R.id.ivConfirm:
                commuBiz.acceptVC(peerUid);
                break;
        }
    }

    /**
     * Null events and any message other than "VC_CANCEL" are ignored. On a cancel it waits 500 ms,
     * then finishes any open ChatActivity, opens a new one for peerUid and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult message) {
        if (message == null)
            return;

        if ("VC_CANCEL".equals(message.getMessage())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStack.getInstance().finishActivityByClass(ChatActivity.class);
                    ChatActivity.start(peerUid);
                    finish();
                }
            },500);
        }
    }

    /**
     * Back does not call super; it sends a refusal, and the screen finishes only when that request
     * succeeds, or stays open with a toast if it fails.
     */
    @Override
    public void onBackPressed() {
        commuBiz.refuseVC(peerUid);
    }

    /**
     * Starts only a muted local camera preview into mVideoPush, with touch focus off and
     * auto-rotate on; setVideoQuality's first argument is passed as is.
     */
    public final void initPusher() {
        pusher = new TXLivePusher(HnBaseApplication.getContext());
        pusher.setVideoQuality(5, false, false);
        pusher.setMute(true);
        TXLivePushConfig mLivePushConfig = pusher.getConfig();
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.enableScreenCaptureAutoRotate(true);
        pusher.setConfig(mLivePushConfig);
        pusher.startCameraPreview(mVideoPush);
    }

    /**
     * Pairs with requesting, which shows the please-wait dialog, and shows the failure message
     * while the screen stays open.
     */
    @Override
    public void requestFail(String requestCode, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String requestCode, String result, Object object) {
        done();
        if (requestCode.equals("acceptVC")) {
            // The pusher and preview are stopped before the call activity starts.
            if (pusher != null) {
                LogUtil.debugWithTag("mLMPusher", "mLMPusher");
                pusher.stopPusher();
                pusher.stopCameraPreview(true);
            }
            // With no logged-in user the accept result is dropped and the screen stays open.
            if (UserManager.getInstance().getUser() != null) {
                if (mActivity == null)
                    return;
                HnLoginBean.TRTCBean rav = UserManager.getInstance().getUser().getRav();
                Intent intent = new Intent(mActivity, TRTCMainActivity.class);
                // peerUid and the app id must be numeric strings, for example "10086" gives room
                // 10086; any other text makes Integer.valueOf throw NumberFormatException.
                intent.putExtra("roomId", Integer.valueOf(peerUid));
                intent.putExtra("otherUserId", peerUid);
                intent.putExtra("userId", rav.getAccount());
                intent.putExtra("userSig", rav.getSign());
                intent.putExtra("sdkAppId", Integer.valueOf(rav.getApp_id()));
                startActivity(intent);
                finish();
            }
        } else if (requestCode.equals("refuseVC")) {
            finish();
        }
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }
}
