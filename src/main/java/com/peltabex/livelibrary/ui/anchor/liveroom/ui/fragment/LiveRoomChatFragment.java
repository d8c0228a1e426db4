/*
 * Hosts the anchor's live video area, switching between a full-screen push preview, a co-host
 * (mic) stream overlay and a split PK layout that shows the opponent's stream. The host activity
 * must implement PkLiveView, which supplies the live room, PK config and view pager that these
 * methods drive. initViews binds the views, caches the push and PK layout params and registers
 * with EventBus; HnLiveEvent and PKEvent messages then start or stop mic and PK streams and flip
 * the layout. onActivityCreated starts local preview and pushing only for the room creator, while
 * onPause, onResume and onDestroyView pass lifecycle changes to each video view and the live room.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hn.library.base.BaseFragment;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.PKEvent;
import com.peltabex.livelibrary.model.PullStreamBean;
import com.peltabex.livelibrary.model.bean.LMBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.LoginInfo;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.RoomInfo;
import com.peltabex.livelibrary.widget.HnLoadingAnimView;

import com.peltabex.livelibrary.R;
import app.pk.contract.PkLiveView;
import app.permission.LogUtil;
import app.permission.DisplayUtils;
import com.hn.library.HnBaseApplication;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomChatFragment extends BaseFragment {
    public Activity activity;//activity
    /**
     * Same object as activity, cast to PkLiveView; it is null after onDestroyView.
     */
    public PkLiveView host;

    /**
     * Current mirror setting: it starts true and flips on each camera switch.
     */
    public boolean mirror = true;
    public RoomInfo roomInfo;//房间信息
    /**
     * True when the current user created the room, read from the argument bundle.
     */
    public boolean createRoom = false;

    //loading
    public LinearLayout loadLayout;
    public TextView loadText;
    public HnLoadingAnimView loadAnim;

    //连麦
    public FrameLayout rightFrame, pushFrame;
    public TXCloudVideoView pushView, micView;
    public View micLayout;
    public LinearLayout.LayoutParams pushLayoutParams;

    // PK相关
    public TXCloudVideoView pkView;
    public FrameLayout.LayoutParams pkLayoutParams;

    //关闭按钮
    public View closeView;


    /**
     * Returns the activity field as it stands, which is null after onDestroyView.
     */
    public static Activity getHostActivity(LiveRoomChatFragment fragment) {
        return fragment.activity;
    }

    //创建Fragment并传入房间信息
    public static LiveRoomChatFragment newInstance(RoomInfo roomInfo, boolean createRoom) {
        // Both values go into the argument bundle so they survive fragment recreation;
        // onActivityCreated reads them back.
        LiveRoomChatFragment fragment = new LiveRoomChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomInfo", roomInfo);
        bundle.putBoolean("createRoom", createRoom);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_room_chat;
    }

    @Override
    public void initData() {
        // Only a NumberFormatException from parsing the app id is caught; fields assigned before
        // the failure keep their values.
        LoginInfo loginInfo = new LoginInfo();
        try {
            loginInfo.accType = UserManager.getInstance().getUser().getTim().getAccount_type();
            loginInfo.userID = UserManager.getInstance().getUser().getUser_id();
            loginInfo.userSig = UserManager.getInstance().getUser().getTim().getSign();
            loginInfo.sdkAppID = Long.valueOf(UserManager.getInstance().getUser().getTim().getApp_id());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Needs closeView, which initViews binds. Confirming the dialog posts ANCHOR_CLOSE_LM,
        // which this fragment's own onEventBusCallBack receives and handles with stopLmStream.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog.Builder(getHostActivity(LiveRoomChatFragment.this))
                        .setContent("确定取消连麦?")
                        .setRightText("结束")
                        .setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                EventBus.getDefault().post(
                                        new HnLiveEvent(0, HnLiveConstants.EventBus.ANCHOR_CLOSE_LM, ""));
                            }
                        })
                        .build()
                        .show();
            }
        });


        // Read again from the same argument in onActivityCreated.
        createRoom = getArguments().getBoolean("createRoom");
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews();
    }

    public final void initViews() {
        rightFrame = mRootView.findViewById(R.id.mFameRight);
        pushFrame = mRootView.findViewById(R.id.mFamePush);
        pushView = mRootView.findViewById(R.id.mVideoPush);
        loadLayout = mRootView.findViewById(R.id.mLlLoad);
        loadText = mRootView.findViewById(R.id.mTvLoad);
        loadAnim = mRootView.findViewById(R.id.mLoadAnim);
        micLayout = mRootView.findViewById(R.id.llMic);
        micView = mRootView.findViewById(R.id.micView);//主播连麦 view

        pkView = mRootView.findViewById(R.id.mViewPK);//pk主播 view
        closeView = mRootView.findViewById(R.id.rlColse);
        // The loading view stays up until a FACE_LIVE_START event hides it.
        showLoading(true, "");//播放loading..
        // These casts need pushFrame's parent to be a LinearLayout and pkView's parent to be a
        // FrameLayout. The cached objects are later changed in place by switchLayout and
        // restorePkView.
        pushLayoutParams = (LinearLayout.LayoutParams) pushFrame.getLayoutParams();
        pkLayoutParams = (FrameLayout.LayoutParams) pkView.getLayoutParams();
        // onDestroyView clears these, so restore them whenever the view is recreated.
        this.activity = getActivity();
        host = (PkLiveView) this.activity;
        // Paired with the unregister at the start of onDestroyView, so each view instance
        // registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Window window = getActivity().getWindow();
        // Keeps the screen from turning off while the live window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle b = getArguments();
        roomInfo = b.getParcelable("roomInfo");
        createRoom = b.getBoolean("createRoom");   //true:主播  false:用户进来

        // A viewer with no room info skips all setup. Otherwise the title shows the room id in
        // parentheses, for example "(1234)".
        if (createRoom || roomInfo != null) {
            host.setTitle("(" + host.getRoomId() + ")");
            pushView.setLogMargin(12, 12, 80, 60);
            // Only the creator previews the camera into pushView, unmutes and starts pushing, so
            // roomInfo must be non-null whenever createRoom is true.
            if (createRoom) {
                //主播本人情况
                host.getLiveRoom().startLocalPreview(pushView);
                host.getLiveRoom().setMute(false);
                host.getLiveRoom().startLive(roomInfo.roomID, roomInfo.mixedPlayURL);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the context is an Activity that implements PkLiveView.
        this.activity = (Activity) context;
        host = (PkLiveView) this.activity;
    }


    /**
     * 关闭
     */
    @Override
    public void onDestroyView() {
        // Unregistering first stops further events from reaching views that are about to be
        // released.
        EventBus.getDefault().unregister(this);
        // Each video view is torn down and then nulled, so the null checks in onPause and onResume
        // skip it.
        if (pushView != null) {
            pushView.onDestroy();
            pushView.setVisibility(View.GONE);
            pushView.stop(true);
            pushView.removeVideoView();
            pushView = null;
        }
        if (micView != null) {
            micView.onDestroy();
            micView.setVisibility(View.GONE);
            micView.removeVideoView();
            micView.stop(true);
            micView = null;
        }
        if (pkView != null) {
            pkView.onDestroy();
            pkView.setVisibility(View.GONE);
            pkView.stop(true);
            pkView.removeVideoView();
            pkView = null;
        }
        activity = null;
        host = null;
        super.onDestroyView();
    }

    /**
     * MAIN delivery runs these handlers on the main thread, where the view calls below must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(HnLiveEvent hnLiveEvent) {
        if (hnLiveEvent != null) {
            if (HnLiveConstants.EventBus.Switch_Camera.equals(hnLiveEvent.getType())) {
                host.getLiveRoom().switchCamera();//推流切换 切换摄像头
                // The new state goes to both the live room and the PK config. For example, the
                // first switch sets mirror to false and the mirror mode to 0.
                mirror = !mirror;
                host.getLiveRoom().setMirror(mirror);
                host.getPkConfig().setMirrorMode(mirror ? 1 : 0, 0);
            } else if (HnLiveConstants.EventBus.ANCHOR_CLOSE_LM.equals(hnLiveEvent.getType())) {
                stopLmStream();
            } else if (HnLiveConstants.EventBus.START_LM.equals(hnLiveEvent.getType())) {
                // START_LM carries an LMBean. Its play URL is played into micView, and its lm URL
                // is passed as the push URL.
                LMBean lmBean = (LMBean) hnLiveEvent.getObj();
                lmBean.getData().getUser_nickname();
                lmBean.getData().getUser_id();
                startMicStream(lmBean.getData().getPlay_url(), lmBean.getData().getLm_url());
                LogUtil.debug("连麦---> 后台 START_LM---》playurl:" + lmBean.getData().getPlay_url());
                LogUtil.debug("连麦---> 后台 START_LM---》lmPushUrl:" + lmBean.getData().getLm_url());
            } else if (HnLiveConstants.EventBus.FACE_LIVE_START.equals(hnLiveEvent.getType())) {
                // Ends the loading shown since initViews.
                showLoading(false, "");
            }
        }
    }


    /**
     * 直播间LM：暂停
     */
    @Override
    public void onPause() {
        // Pauses each video view still present, then moves the live room to the background.
        if (pushView != null) {
            pushView.onPause();// 主播推流 前后台切换
        }
        if (micView != null) {
            micView.onPause();//播放连麦流
        }
        if (pkView != null) {
            pkView.onPause();
        }
        if (host.getLiveRoom() != null) {
            LogUtil.debugWithTag("推流状态--》", "pausePush");
            host.getLiveRoom().switchToBackground();
        }
        super.onPause();
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onPkClickEvent(PKEvent pkEvent) {
        if (TextUtils.equals(pkEvent.getType(), PKEvent.TYPE_ANCHOR_PK_START)) {
            // A PK start moves to the split layout and unmutes PK audio.
            switchLayout(false);
            host.getLiveRoom().setpkMute(false);
        } else if (TextUtils.equals(pkEvent.getType(), PKEvent.START_PULL_STREAM)) {
            PullStreamBean pullStreamBean = (PullStreamBean) pkEvent.getMsg();
            // Binds the opponent's pulled stream to pkView.
            host.getLiveRoom().addRemoteView(pkView, pullStreamBean);
        } else if (TextUtils.equals(pkEvent.getType(), PKEvent.TYPE_REQUEST_STOP)) {
            stopPkStream();
        }
    }

    /**
     * 直播间LM：恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes each video view still present, then brings the live room back
        // to the foreground.
        if (pushView != null) {
            pushView.onResume();// 主播推流 前后台切换
        }
        if (micView != null) {
            micView.onResume();//播放连麦流
        }
        if (pkView != null) {
            pkView.onResume();
        }
        if (host.getLiveRoom() != null) {
            LogUtil.debugWithTag("推流状态--》", "resumePusher");
            host.getLiveRoom().switchToForeground();
        }
    }

    /**
     * 还原PK状态
     */
    public void restorePkView() {
        // Reverses the hiding done by switchLayout(true).
        rightFrame.setVisibility(View.VISIBLE);
        pkView.setVisibility(View.VISIBLE);

        // 266dp high and 120dp from the top, matching the push frame in the PK layout so both
        // halves line up.
        pkLayoutParams.height = DisplayUtils.dpToPx(HnBaseApplication.getContext(), 266.0F);
        pkLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pkLayoutParams.setMargins(0, DisplayUtils.dpToPx(HnBaseApplication.getContext(), 120.0F), 0, 0);
        // Setting the params again is what requests a relayout; changing the cached object alone
        // does not.
        pkView.setLayoutParams(pkLayoutParams);
    }


    /**
     * 结束连麦
     */
    public final void stopLmStream() {
        LogUtil.debug("直播间LM：结束连麦");
        // Re-enables pager swiping that startMicStream blocked, hides and stops the mic view, then
        // stops the co-host stream in the live room.
        host.getViewPager().setIntercept(false);//允许滑动
        micLayout.setVisibility(View.GONE);
        micView.setVisibility(View.GONE);
        micView.stop(true);//停止观众播放
        host.getLiveRoom().stopPlayLMStream();
    }


    public final void stopPkStream() {
        // Any exception is printed and swallowed. If stopping the stream throws, switchLayout is
        // skipped and the split layout stays.
        try {
            host.getLiveRoom().stopPlayPKStream();//停止播放pk流
            switchLayout(true);//切换布局为全屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param isFullScreen 是否全屏显示推流画面
     */


    public final void switchLayout(boolean isFullScreen) {
        LogUtil.debugWithTag("adjustFullScreenVideoView", "切换布局===》" + isFullScreen);
        // In full screen the push frame fills its parent with no margins and the PK side is
        // hidden. In the split layout the push frame is 266dp tall at 120dp from the top, and
        // restorePkView lays out the opponent side.
        if (isFullScreen) {
            //全屏
            pushLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            pushLayoutParams.setMargins(0, 0, 0, 0);

            pushView.setLogMargin(12, 12, 80, 60);//设置日志显示边距
            rightFrame.setVisibility(View.GONE);
            pkView.setVisibility(View.GONE);

            // Tells HnAnchorActivity that the layout is now full screen. A null activity or an
            // activity of another type throws, and the exception is only printed.
            try {
                ((HnAnchorActivity) Objects.requireNonNull(getActivity())).fullScreenSubject.onNext(true);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            //PK布局
            pushLayoutParams.height = DisplayUtils.dpToPx(HnBaseApplication.getContext(), 266.0F);
            pushLayoutParams.setMargins(0, DisplayUtils.dpToPx(HnBaseApplication.getContext(), 120.0F), 0, 0);
            pushView.setLogMargin(12, 12, 35, 12);//设置日志显示边距

            restorePkView();
        }
        // Applied in both branches so the changed cached params take effect.
        pushFrame.setLayoutParams(pushLayoutParams);
    }


    public final void showLoading(boolean isShow, String msg) {
        // Does nothing until initViews has bound all three loading views.
        if (loadLayout != null && loadText != null && loadAnim != null) {
            // Showing sets the text and starts the animation before revealing the layout. Hiding
            // clears the text, hides the layout, then stops the animation.
            if (isShow) {
                loadText.setText(msg);
                loadAnim.startAnim();
                loadLayout.setVisibility(View.VISIBLE);
            } else {
                loadText.setText("");
                loadLayout.setVisibility(View.GONE);
                loadAnim.stopAnim();
            }
        }
    }


    /**
     * 播放
     *
     * @param micUrl
     */
    public final void startMicStream(String micUrl, String lmPushUrl) {
        // Blocks pager swiping while the co-host stream plays; stopLmStream reverses each step
        // here.
        host.getViewPager().setIntercept(true);//禁止滑动
        micLayout.setVisibility(View.VISIBLE);
        micView.setVisibility(View.VISIBLE);
        host.getLiveRoom().startPlayMicStream(micUrl, lmPushUrl, micView);
    }


}
