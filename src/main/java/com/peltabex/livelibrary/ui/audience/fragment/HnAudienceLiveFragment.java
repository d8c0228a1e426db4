/*
 * Plays an anchor's live stream for an audience member and lets that viewer join a mic link by
 * pushing their own camera. Playback goes through the ConnectManager singleton into videoView. Its
 * onSuccess and onError callbacks hide the avatar cover or feed status messages into a debounced
 * toast stream, and its enter and leave callbacks resize videoView. The mic link uses a lazily
 * created TXLivePusher previewing into micVideoView, started and stopped by EventBus events and by
 * the close dialog. Room switches also arrive over EventBus: Update_Room_Info shows the new avatar
 * and loader, and Update_Room_Live swaps the pull URL and restarts playback. The host Activity
 * must implement LiveRoomProvider, because onAttach casts it and initData uses it.
 */
package com.peltabex.livelibrary.ui.audience.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hn.library.base.BaseFragment;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.ApplyConnectMICModel;
import com.peltabex.livelibrary.model.HnLiveListModel;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.LoginInfo;
import com.peltabex.livelibrary.widget.HnLoadingAnimView;

import app.permission.DisplayUtils;
import app.permission.FrescoUtils;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;
import com.peltabex.livelibrary.R;
import app.live.library.connect.mic.core.ConnectListener;
import app.live.library.connect.mic.core.ConnectManager;
import app.live.pk2.PkManager;
import app.pk.contract.LiveRoomProvider;
import app.pk.contract.PkLiveControlView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频直播
 */

public class HnAudienceLiveFragment extends BaseFragment implements ConnectListener, PkLiveControlView {
    /**
     * Pusher for the viewer's own camera during a mic link. It is created in startConnectMic and
     * set back to null when the link stops or the fragment is destroyed.
     */
    public TXLivePusher pusher;
    public HnLoadingAnimView loadingAnim;
    public LinearLayout loadingLayout;
    public TextView loadingText;
    public String avatarUrl;
    public FrescoImageView headerImage;
    public TXCloudVideoView videoView;
    public TXCloudVideoView micVideoView;
    public String pullUrl;
    public View micLayout;
    public View closeLayout;
    /**
     * Request whose push URL startConnectMic reads when START_LM arrives. It must be assigned
     * before that event, because it is dereferenced without a null check.
     */
    public ApplyConnectMICModel applyModel;
    /**
     * Cleared when a link starts and set again only when the delayed restore in toggleMicMode
     * runs. Its value is reported back on ALLOW_LM_REQUEST.
     */
    public boolean allowMic = true;//能否连麦
    public String anchorType; //主播类型
    public LiveRoomProvider activityListener;
    public Disposable disposable;
    /**
     * Pending two-second restore scheduled by toggleMicMode(false). It is disposed when a new link
     * starts or the fragment is destroyed.
     */
    private Disposable micTimer;
    /**
     * Status messages from onError. The debounce set up in initViews shows only the last one after
     * five quiet seconds, so a reconnect warning followed two seconds later by a disconnect
     * produces just the disconnect toast, five seconds after it arrived.
     */
    public PublishSubject<String> messageSubject = PublishSubject.create();
    public View pkLayout;

    /**
     * The bean is stored under "data", the key that initData reads back.
     */
    public static HnAudienceLiveFragment newInstance(HnLiveListModel.LiveListBean data) {
        HnAudienceLiveFragment fragment = new HnAudienceLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取布局Id
     *
     * @return 返回布局Id
     */
    @Override
    public int getContentViewId() {
        return R.layout.live_audience_live_fragment1;
    }

    @Override
    public void initData() {
        // Without arguments or a bean, avatarUrl, pullUrl and anchorType keep their current
        // values, which are null on a fresh fragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            HnLiveListModel.LiveListBean data=bundle.getParcelable("data");
            if (data != null) {
                avatarUrl = data.getAvator();
                pullUrl = data.getPullUrl();
                LogUtil.debugWithTag("当前流initData：", pullUrl);
                data.getUid();
                anchorType = data.getAnchor_type();
            }
        }
        final LoginInfo loginInfo = new LoginInfo();
        // Only a NumberFormatException from parsing the app id into a Long is caught; fields
        // assigned before it keep their values.
        try {
            loginInfo.accType = UserManager.getInstance().getUser().getTim().getAccount_type();
            loginInfo.userID = UserManager.getInstance().getUser().getUser_id();
            loginInfo.userSig = UserManager.getInstance().getUser().getTim().getSign();
            loginInfo.sdkAppID = Long.valueOf(UserManager.getInstance().getUser().getTim().getApp_id());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Relies on activityListener, which onAttach sets; the fragment lifecycle runs onAttach
        // before any view or data setup.
        activityListener.getLiveRoom().setlmPlayListener(this);
    }

    @Override
    public void onResumePk() {
        LogUtil.debug("取消lm混流失败失败---》");
    }

    /**
     * 初始化View
     *
     * @param inflater           把XML布局文件实例化呈View对象
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews();
    }

    public final void initViews() {
        // This registration is paired with the unregister at the end of onDestroy. Both subscriber
        // methods take HnLiveEvent, so every posted HnLiveEvent reaches both of them.
        EventBus.getDefault().register(this);
        Window window = mActivity.getWindow();
        // Keeps the screen on while the stream is watched.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RelativeLayout bg_relativelayout = mRootView.findViewById(R.id.live_frame_bg);
        videoView = mRootView.findViewById(R.id.video_view);
        headerImage = mRootView.findViewById(R.id.fiv_header);
        loadingAnim = (HnLoadingAnimView) mRootView.findViewById(R.id.mLoadAnim);
        loadingLayout = (LinearLayout) mRootView.findViewById(R.id.mLlLoad);
        loadingText = (TextView) mRootView.findViewById(R.id.mTvLoad);
        pkLayout = mRootView.findViewById(R.id.rlPK);
        micVideoView = mRootView.findViewById(R.id.micView);
        micLayout = mRootView.findViewById(R.id.llMic);
        closeLayout = mRootView.findViewById(R.id.rlColse);
        // The dialog's right button posts USER_CLOSE_LM with pos 1. onLiveEventBusCallBack treats
        // pos 1 as this user's own link and answers with stopConnectMic.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户取消连麦
                new CommonDialog.Builder(mActivity)
                        .setContent("确定取消连麦?")
                        .setRightText("结束")
                        .setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightClick() {
                                EventBus.getDefault().post(new HnLiveEvent(1, HnLiveConstants.EventBus.USER_CLOSE_LM, ""));
                            }
                        }).build().show();
            }
        });
        int height = mActivity.getWindowManager().getDefaultDisplay().getHeight() / 3;
        disposable = messageSubject.debounce(5L, TimeUnit.SECONDS).subscribe((Consumer<String>) (message) -> {
            ToastUtil.showBottomToast(message);
        });
    }

    @Override
    public void onEndPk() {

    }

    @Override
    public void onPausePk() {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onQuitPk() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host Activity does not implement LiveRoomProvider.
        activityListener = (LiveRoomProvider) context;
    }

    /**
     * Teardown order: end the mic timer and the pusher, detach both video views, dispose the toast
     * subscription, stop and then release the shared ConnectManager, and unregister from EventBus
     * last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoadingState(false, "");
        if (micTimer != null) {
            micTimer.dispose();
        }
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher.setPushListener(null);
            pusher = null;
        }
        if (null != videoView) {
            videoView.removeVideoView();
            videoView.onDestroy();
            videoView = null;
        }
        if (null != micVideoView) {
            micVideoView.removeVideoView();
            micVideoView.onDestroy();
            micVideoView = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        ConnectManager.getInstance().stop();
        ConnectManager.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(int code, String msg, Object data) {
        // Codes 2105 and 2104 and the reconnect warning only queue a toast; any other code is only
        // logged.
        LogUtil.logAll("HnAudienceLiveFragment", "当前流:----》失败" + code);
        if (code == 2105) {
            messageSubject.onNext("主播直播画面卡顿，提醒主播检查网络");
        } else if (code == 2104) {
            messageSubject.onNext("视频流不稳定，请检查网络");
        } else if (code == TXLiveConstants.PLAY_WARNING_RECONNECT) {
            messageSubject.onNext("主播网络已断开,正在尝试重新连接");
        } else if (code == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // Only the full disconnect also posts PLAY_LIVE_ERROR, so that other subscribers can
            // react to it.
            messageSubject.onNext("主播网络已彻底断开");
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.PLAY_LIVE_ERROR, ""));
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        LogUtil.logAll("HnAudienceLiveFragment", "当前流:----》成功" + code);
        // A successful play event removes the avatar cover and the loader put up by
        // Update_Room_Info or toggleMicMode.
        headerImage.setVisibility(View.GONE);
        setLoadingState(false, "");
    }

    /**
     * Runs on the main thread. It starts the viewer's push first and then enables mic mode in
     * ConnectManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(HnLiveEvent liveEvent) {
        if (null == liveEvent) {
            return;
        }
        if (HnLiveConstants.EventBus.START_LM.equals(liveEvent.getType())) {
            startConnectMic(applyModel);
            toggleMicMode(true);
        }
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and this method runs on whichever thread
     * posted the event.
     */
    @Subscribe
    public void onLiveEventBusCallBack(HnLiveEvent liveEvent) {
        if (liveEvent == null) return;
        if (HnLiveConstants.EventBus.Leave_Live_Room.equals(liveEvent.getType())) {
            LogUtil.logAll("当前流", "更新房间信息Leave_Live_Room");
            headerImage.setBackgroundResource(0);
            // Leaving the room stops the shared player without releasing it.
            ConnectManager.getInstance().stop();
        } else if (HnLiveConstants.EventBus.Update_Room_Live.equals(liveEvent.getType())) {
            //@描述 切换房间用新的直播流
            HnLiveListModel.LiveListBean vo = (HnLiveListModel.LiveListBean) liveEvent.getObj();
            if (vo != null) {
                LogUtil.logAll("当前流", "更新房间信息Update_Room_Live" + vo.toString());
                avatarUrl = vo.getAvator();
                LogUtil.debugWithTag("遮罩层1---》", avatarUrl);
                pullUrl = vo.getPullUrl();
                vo.getUid();
                // An empty anchor type keeps the previous value, which micListener.onLeave
                // consults.
                if (!TextUtils.isEmpty(vo.getAnchor_type())) {
                    anchorType = vo.getAnchor_type();
                }
                startPlayback();
            }
        } else if (HnLiveConstants.EventBus.Update_Room_Info.equals(liveEvent.getType())) {
            //@描述 //滚动房间更新房间信息
            HnLiveListModel.LiveListBean vo = (HnLiveListModel.LiveListBean) liveEvent.getObj();
            if (vo != null) {
                LogUtil.logAll("当前流", "更新房间信息Update_Room_Info--->" + vo.toString());
                headerImage.setBackgroundResource(0);//清除背景
                // Resets ConnectManager while the cover is shown; the new room's playback starts
                // later with Update_Room_Live.
                ConnectManager.getInstance().reset();
                avatarUrl = vo.getAvator();
                vo.getUid();

                // Returning here leaves the cover and loader unchanged when the fragment has no
                // activity.
                if (mActivity == null) {
                    return;
                }
                LogUtil.debugWithTag("遮罩层2---》", avatarUrl);
                headerImage.setController(FrescoUtils.getController(avatarUrl));
                headerImage.setVisibility(View.VISIBLE);
                setLoadingState(true, "");
            }
        } else if (HnLiveConstants.EventBus.Scroll_viewPager.equals(liveEvent.getType())) {
            // getObj must be a Boolean or this cast throws. Playback pauses only when the value is
            // false and pos is not 1001.
            if (!(boolean) liveEvent.getObj() && 1001 != liveEvent.getPos()) {
                ConnectManager.getInstance().pause();
                LogUtil.logAll("当前流", "更新房间信息Scroll_viewPager");
            }
        } else if (HnLiveConstants.EventBus.USER_CLOSE_LM.equals(liveEvent.getType())) {
            // Pos 1 comes from this fragment's own posts (the close dialog and showNotice) and
            // always stops the link. Otherwise the object's string must equal the current user id.
            if (liveEvent.getPos() == 1 || liveEvent.getObj().toString().equals(UserManager.getInstance().getUser().getUser_id())) {
                stopConnectMic();
            }
        } else if ("change".equals(liveEvent.getType())) {
            // "change" only schedules the delayed view restore; it does not stop the pusher.
            toggleMicMode(false);
        } else if (HnLiveConstants.EventBus.RESET_LM.equals(liveEvent.getType())) {
            //重置当前状态，停止lm混流
            LogUtil.debug("用户直播间连麦：重置LM停止连麦RESET_LM");
            stopConnectMic();
        } else if (HnLiveConstants.EventBus.ALLOW_LM_REQUEST.equals(liveEvent.getType())) {
            // Answers with allowMic, which stays false from the start of a link until the restore
            // timer runs.
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.ALLOW_LM_RESPOMSE, allowMic));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onStop, so playback and any running push pause and resume together.
        ConnectManager.getInstance().resume();
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ConnectManager.getInstance().pause();
        if (pusher != null) {
            pusher.pausePusher();
        }
    }

    /**
     * Shows the loader first, then binds videoView as the preview before play. After that it hooks
     * onSuccess and onError through setListener and the enter and leave layout changes through
     * micListener.
     */
    public void startPlayback() {
        if (mActivity == null) {
            return;
        }
        //开始播放
        setLoadingState(true, "");
        LogUtil.logAll("当前流", "更新房间信息Update_Room_Livepull--->" + pullUrl);
        ConnectManager.getInstance().startPreview(videoView);
        ConnectManager.getInstance().setListener(this);
        ConnectManager.getInstance().play(pullUrl);
        ConnectManager.getInstance().setCallback(micListener);

    }

    public void stopConnectMic() {
        // Does nothing unless a push is running, so no restore is scheduled when no link exists.
        if (pusher != null && pusher.isPushing()) {
            pusher.stopBGM();
            pusher.stopPusher();
            pusher.stopCameraPreview(false);
            pusher.stopCameraPreview(true);
            pusher.setPushListener(null);
            // Dropping the reference makes the next startConnectMic build a fresh pusher.
            pusher = null;
            toggleMicMode(false);
            LogUtil.debug("用户直播间连麦：结束LM隐藏控件");
        }

    }

    public ConnectManager.ConnectCallback micListener = new ConnectManager.ConnectCallback() {
        @Override
        public void onEnter() {
            updateLayout(true);
        }

        @Override
        public void onLeave() {
            // Shrinks the video unless anchorType is exactly "2". A null or empty type shrinks it,
            // while "2" keeps the full-screen layout.
            if (TextUtils.isEmpty(anchorType) || !anchorType.equals("2")) {
                updateLayout(false);
            }
        }
    };

    /**
     * videoView sits in the layout's root RelativeLayout; only a NullPointerException (for
     * example a null pkLayout) is caught.
     */
    public final void updateLayout(boolean fullScreen) {
        LogUtil.debug("用户直播间连麦：更新布局");
        if (null == videoView) return;
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView
                    .getLayoutParams();
            if (null == params) return;
            if (fullScreen) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.setMargins(0, 0, 0, 0);
                pkLayout.setBackground(null);

            } else {
                // On a density-3 screen the small layout is 266 × 3 = 798 px tall, with a 120 × 3
                // = 360 px top margin.
                float distance = 120f;
                params.height = (int) DisplayUtils.dpToPx(getContext(), 266.0F);
                params.setMargins(0, (int) DisplayUtils.dpToPx(getContext(), distance), 0,
                        0);
                pkLayout.setBackgroundResource(R.drawable.bg_live_pk);
            }
            videoView.setLayoutParams(params);
            // Both branches publish the new size to PkManager's statusSubject as "big" or "small".
            PkManager.getInstance().statusSubject.onNext(fullScreen ? "big" : "small");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNotice(String content) {
        LogUtil.debug("lm混流失败失败---》"+content);
        //发送error
        EventBus.getDefault().post(new HnLiveEvent(1, HnLiveConstants.EventBus.USER_CLOSE_LM, ""));
    }

    @Override
    public void onRestore(Bundle bundle) {

    }


    /**
     * Has no effect until initViews has bound all three loading views.
     */
    public final void setLoadingState(boolean loading, String text) {
        if (null == loadingLayout || null == loadingText || null == loadingAnim) {
            return;
        }
        if (loading) {
            loadingText.setText(text);
            loadingAnim.startAnim();
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingText.setText("");
            loadingLayout.setVisibility(View.GONE);
            loadingAnim.stopAnim();
        }
    }

    public final void toggleMicMode(boolean enter) {
        // The restore runs after two seconds, and ioToMain delivers it to the main thread, where
        // the views are changed.
        if (!enter) {
            //延时两秒后恢复单人直播画面
            micTimer = Observable
                    .timer(2000L, TimeUnit.MILLISECONDS)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            allowMic = true;
                            closeLayout.setVisibility(View.GONE);
                            micLayout.setVisibility(View.GONE);
                            micVideoView.setVisibility(View.GONE);
                            ConnectManager.getInstance().setMicEnabled(false);
                            headerImage.setVisibility(View.VISIBLE);
                            setLoadingState(true, "");
                        }
                    });
        } else {
            // Cancelling a pending restore prevents a stop followed by a start within two seconds
            // from hiding the mic views that were just shown.
            if (micTimer != null) {
                micTimer.dispose();
            }
            ConnectManager.getInstance().setMicEnabled(enter);
            headerImage.setVisibility(View.VISIBLE);
            // The cover and loader stay up until onSuccess removes them.
            setLoadingState(true, "");
        }
    }

    public final void startConnectMic(ApplyConnectMICModel mApplyConnectMICModel) {
        // Cleared at once, so ALLOW_LM_REQUEST replies false for the whole link.
        allowMic = false;
        micVideoView.setVisibility(View.VISIBLE);
        micLayout.setVisibility(View.VISIBLE);
        closeLayout.setVisibility(View.VISIBLE);
        LogUtil.debug("用户直播间连麦：开始连麦");
        if (null == pusher) {
            pusher = new TXLivePusher(getActivity());
        }
        // Quality and config are applied only when no push is running, so an active push keeps its
        // settings.
        if (!pusher.isPushing()) {
            pusher.setVideoQuality(5, false, true);
            pusher.getConfig().setTouchFocus(false);
            pusher.getConfig().enableScreenCaptureAutoRotate(true);
        }
        // Requires a model whose getD() is non-null.
        pusher.startPusher(mApplyConnectMICModel.getD().getPush_url());
        pusher.startCameraPreview(micVideoView);
    }
}
