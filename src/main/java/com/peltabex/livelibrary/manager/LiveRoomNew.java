/*
 * Runs one live room for the local user: it pushes the camera stream, plays the opposing pk stream
 * and a separate mic stream, and turns player events into calls on two callback views. The pk side
 * reports to pkPlayCallBack and the mic side to lmPlayCallBack, and the event handlers call them
 * without null checks, so setpkPlayListener and setlmPlayListener must run before playback starts.
 * Beauty processing hangs off listener, which builds the PkConfig renderer on the first texture
 * and releases it when the texture is destroyed; mOnFirstCreate is shared between the two.
 * stopLocalPreview ends pk and mic playback, the renderer and the pusher in one call.
 */
package com.peltabex.livelibrary.manager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.PullStreamBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.PlayerItem;

import app.crypto.PkConfig;
import app.pk.contract.PkLiveControlView;
import app.pk.contract.PkMarkerView;
import app.pk.contract.PkStreamView;
import app.pk.contract.PkTagView;

import com.hn.library.HnBaseApplication;
import app.permission.LogUtil;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新版直播房间实现类
 */
public class LiveRoomNew extends BaseRoom implements PkMarkerView, PkTagView {

    /**
     * Identity values fixed by the constructor; getAnchorId, getUserName and getUserIcon hand them
     * back unchanged.
     */
    public String myId;
    public String myName;
    public String myIcon;
    /**
     * Records the second URL passed to startPlayMicStream, while the mic player itself plays the
     * first URL.
     */
    public String playCMICUrl;
    /**
     * The mic guest's stream, stopped when the link ends or is started again.
     */
    public TXLivePlayer micPlayer;
    /**
     * 美颜管理
     */
    public PkConfig mFURenderer;
    /**
     * 首帧时需要初始化美颜
     */
    public boolean mOnFirstCreate = true;
    /**
     * Texture hook for the pusher: switchToForeground installs it only when both the pusher and
     * the renderer exist, and switchToBackground removes it.
     */
    public TXLivePusher.VideoCustomProcessListener listener = new TXLivePusher.VideoCustomProcessListener() {
        @Override
        public int onTextureCustomProcess(int textureId, int width, int height) {
            // True on the first frame after construction or after a texture destroy, so the
            // renderer is created and FACE_LIVE_START is posted once per texture lifetime.
            if (mOnFirstCreate) {
                mFURenderer.create();
                mOnFirstCreate = false;

                //开始处理原始数据
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.FACE_LIVE_START, null));
            }
            // The texture id returned here is what the pusher uses as the frame, so the renderer's
            // output replaces the camera texture.
            return mFURenderer.drawFrame(textureId, width, height);
        }


        @Override
        public void onDetectFacePoints(float[] floats) {

        }

        @Override
        public void onTextureDestoryed() {
            // Resetting the flag first means the next texture recreates the renderer and posts the
            // start event again.
            mOnFirstCreate = true;
            if (mFURenderer != null) {
                // Release runs only on a created renderer, so a destroy with no renderer, or
                // before any frame, just resets the flag.
                if (mFURenderer.isCreated()) {
                    LogUtil.debug("onTextureCustomProcess销毁推流");
                    mFURenderer.release();
                }
            }
        }
    };

    /**
     * addFail, addSuccess, deleteFail and deleteSuccess each forward one result to lmPlayCallBack;
     * for example a successful add calls onPausePk.
     */
    public void addFail() {
        lmPlayCallBack.showNotice("LM_MIX_ERROR");
    }

    /**
     * Plays the pk opponent's stream into playVideo with hardware decoding and full-fill
     * rendering, replacing the remote play already running. A missing bean, data or anchor id
     * shows a centered toast and returns before anything is stopped.
     */
    public void addRemoteView(@NonNull TXCloudVideoView playVideo, PullStreamBean pullStreamBean) {

        if (pullStreamBean == null ||
                pullStreamBean.getData() == null ||
                pullStreamBean.getData().getAnchor_user_id() == null) {

            ToastUtil.showCenterToast("拉流数据不存在");
            return;
        }

        //停止正在播放的视频
        removeAllPlayMap();

        // A fresh player is made on each call; pusherPlayer records the view, URL and player so
        // that setpkMute and later teardown can reach it.
        TXLivePlayer mTXLivePlayer = new TXLivePlayer(HnBaseApplication.getContext());

        playVideo.setVisibility(View.VISIBLE);
        mTXLivePlayer.setPlayerView(playVideo);
        mTXLivePlayer.enableHardwareDecode(true);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // Assigned before startPlay so that the setpkMute call on PLAY_EVT_PLAY_BEGIN already
        // finds this player.
        pusherPlayer = new PlayerItem(playVideo, pullStreamBean.getData().getPlay_url(), mTXLivePlayer);
        mTXLivePlayer.startPlay(pullStreamBean.getData().getPlay_url(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {

                LogUtil.debug("播放对方流---》" + event);

                // On begin the remote audio is muted first, and only then is the stream shown.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    setpkMute(true);
                    pkPlayCallBack.showStream(pullStreamBean);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    removeAllPlayMap();
                    pkPlayCallBack.onStreamError("PLAY_EVT_PLAY_END");
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    removeAllPlayMap();
                    pkPlayCallBack.onStreamError("PLAY_ERR_NET_DISCONNECT");
                } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {
                    removeAllPlayMap();
                    pkPlayCallBack.onStreamError("PLAY_WARNING_RECONNECT");
                } else if (event == TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL) {
                    removeAllPlayMap();
                    pkPlayCallBack.onStreamError("PLAY_ERR_GET_RTMP_ACC_URL_FAIL");
                }
                // Runs apart from the chain above, whether or not a branch matched, so any code
                // above 2014 or below zero is also sent as a tip; event -1, for example, yields
                // showStreamTip("-1").
                if (event > 2014 || event < 0) {
                    pkPlayCallBack.showStreamTip(event + "");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                // Every status bundle goes straight to onStreamRestore.
                pkPlayCallBack.onStreamRestore(bundle);
            }
        });
    }

    public void addSuccess() {
        lmPlayCallBack.onPausePk();
    }

    public void deleteFail() {
        lmPlayCallBack.onEndPk();
    }

    public void deleteSuccess() {
        lmPlayCallBack.onQuitPk();
    }

    /**
     * getAnchorId returns the local myId, not the opponent's id, and getAppid and getCurrRoomID
     * expose inherited room state.
     */
    public String getAnchorId() {
        return myId;
    }

    public long getAppid() {
        return mAppID;
    }

    public String getCurrRoomID() {
        return mCurrRoomID;
    }

    public String getUserIcon() {
        return myIcon;
    }

    public String getUserName() {
        return myName;
    }

    public void setlmPlayListener(PkLiveControlView lmPlayCallBack) {
        this.lmPlayCallBack = lmPlayCallBack;
    }

    /**
     * isMute is stored even when nothing is playing; the player is muted only when pusherPlayer
     * and its player both exist.
     */
    public void setpkMute(boolean mute) {
        this.isMute = mute;
        if (pusherPlayer != null) {
            if (pusherPlayer.player != null) {
                pusherPlayer.player.setMute(mute);
            }
        }
    }

    public void setpkPlayListener(PkStreamView pkPlayCallBack) {
        this.pkPlayCallBack = pkPlayCallBack;
    }

    /**
     * Pushing starts only when the inherited pusher exists, and mirroring is turned on after the
     * push begins.
     */
    public void startLive(String mCurrRoomID, String pushUrl) {
        if (mTXLivePusher != null) {
            //推流
            mSelfPushUrl = pushUrl;
            LogUtil.debugWithTag("本地推流地址", mSelfPushUrl);
            mTXLivePusher.startPusher(mSelfPushUrl);
            mTXLivePusher.setMirror(true);

        }
        // Keeps the first non-empty room id: a stored "1001" survives a later call with "2002",
        // while a null or "" id is replaced. This runs even when there is no pusher.
        if (this.mCurrRoomID == null || this.mCurrRoomID.length() <= 0) {
            this.mCurrRoomID = mCurrRoomID;
        }

    }

    /**
     * 连麦
     * 开始拉取混流
     */
    public void startPlayMicStream(String playCPKUrl, String playCMICUrl, TXCloudVideoView mTXCloudVideoView) {
        // The URL stored here is not the one played; startPlay below uses playCPKUrl.
        this.playCMICUrl = playCMICUrl;
        LogUtil.debugWithTag("直播间LM：", "开始连麦==：" + playCPKUrl);
        LogUtil.debugWithTag("直播间LM：", "开始连麦==：" + playCMICUrl);

        if (mTXLivePusher != null) {
            mTXLivePusher.isPushing();
        }
        // Stopping first keeps at most one player in micPlayer, so a repeat call replaces the old
        // player rather than stacking a second one.
        stopPlayLMStream();

        TXLivePlayer mTXLivePlayer = new TXLivePlayer(HnBaseApplication.getContext());
        // Stored before playback so that stopPlayLMStream can stop it at any point.
        micPlayer = mTXLivePlayer;

        mTXLivePlayer.setPlayerView(mTXCloudVideoView);
        mTXLivePlayer.enableHardwareDecode(true);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        mTXLivePlayer.startPlay(playCPKUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {

                // Stream begin resumes through onResumePk, while play end and the RTMP_ACC URL
                // failure both raise the LM_PLAY_ERROR notice.
                if (event == TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN) {
                    lmPlayCallBack.onResumePk();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    lmPlayCallBack.showNotice("LM_PLAY_ERROR");
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {

                } else if (event == TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL) {
                    lmPlayCallBack.showNotice("LM_PLAY_ERROR");
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {
                // Every status bundle goes to onRestore.
                lmPlayCallBack.onRestore(bundle);
            }
        });
    }

    /**
     * 停止本地推流与预览
     */
    public void stopLocalPreview() {
        // Full teardown: remote and mic playback go first, then the renderer, the disposable and
        // finally the pusher. The renderer, disposable and pusher steps are each null-checked, so
        // a partly built room can still be stopped.
        removeAllPlayMap();
        stopPlayLMStream();
        if (mFURenderer != null) {
            if (mFURenderer.isCreated()) {
                mFURenderer.release();
            }
        }
        if (disposable != null) {
            disposable.dispose();
        }

        if (mTXLivePusher != null) {
            // Clearing the push URL and both copies of the push listener leaves no push target or
            // callback behind once the pusher stops.
            mSelfPushUrl = "";
            mTXLivePusher.stopBGM();// 停止 BGM
            mTXLivePusher.stopPusher();// 停止 Pusher
            itxLivePushListener = null;
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopCameraPreview(true);
            mTXLivePushConfig.setPauseImg(null);// 清理设置的推流暂停图片
            LogUtil.debugWithTag("推流状态--》", "stopPusher");
        }
    }

    /**
     * Nulling micPlayer makes a second call a no-op and lets startPlayMicStream create a fresh
     * player.
     */
    public void stopPlayLMStream() {
        if (mTXLivePusher != null) {
            mTXLivePusher.isPushing();
        }
        if (micPlayer != null) {
            micPlayer.stopPlay(true);
            micPlayer = null;
        }
    }


    /**
     * 结束pk 的拉流
     */
    public void stopPlayPKStream() {
        // Runs the same remote teardown that addRemoteView runs on play errors, but without any
        // callback.
        removeAllPlayMap();
    }

    @Override
    public void switchToForeground() {
        // Restores the listener that switchToBackground removed, before the base class resumes; a
        // room without a pusher or a renderer has none to restore.
        if (mTXLivePusher != null && mFURenderer != null) {
            mTXLivePusher.setVideoProcessListener(listener);
        }
        super.switchToForeground();
    }

    @Override
    public void switchToBackground() {
        // Removes the beauty hook before the base class goes to background; switchToForeground
        // reinstalls it in the reverse order.
        if (mTXLivePusher != null) {
            mTXLivePusher.setVideoProcessListener(null);   // 进入后台前取消美颜
        }
        super.switchToBackground();
    }

    /**
     * Full constructor with a renderer. The three-argument one below leaves mFURenderer null, so
     * switchToForeground installs no listener and stopLocalPreview skips the release.
     */
    public LiveRoomNew(String myId, String myName, String myIcon, PkConfig mFURenderer) {
        LogUtil.debug("创建房间");
        this.myId = myId;
        this.myName = myName;
        this.myIcon = myIcon;
        this.mFURenderer = mFURenderer;
    }

    public LiveRoomNew(String myId, String myName, String myIcon) {
        this.myId = myId;
        this.myName = myName;
        this.myIcon = myIcon;
    }

}
