package com.lanlalor.xiubo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnBeforeLiveSettingActivity;
import com.lanlalor.xiubo.activity.HnLoginActivity;
import com.lanlalor.xiubo.activity.HnLoginTypeSelectActivity;
import com.lanlalor.xiubo.activity.HnPublishActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.SystemActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.dialog.HnMainLiveDialog;
import com.lanlalor.xiubo.dialog.NoticeDialog;
import com.lanlalor.xiubo.dialog.TeenagerDialog;
import com.lanlalor.xiubo.eventbus.CheckNetEvent;
import com.lanlalor.xiubo.eventbus.HnSignEvent;
import com.lanlalor.xiubo.eventbus.LiveBtnEvent;
import com.lanlalor.xiubo.eventbus.LocationRefresh;
import com.lanlalor.xiubo.eventbus.VideoBtnEvent;
import com.lanlalor.xiubo.fragment.HnHomeLiveFragment;
import com.lanlalor.xiubo.fragment.HnHomeMineFrag;
import com.lanlalor.xiubo.fragment.HomeVideoFragmentNew;
import com.lanlalor.xiubo.fragment.SessionFragment;
import com.lanlalor.xiubo.jiguang.JPManager;
import com.lanlalor.xiubo.model.HnAuthDetailModel;
import com.lanlalor.xiubo.model.HnCanLiveModel;
import com.lanlalor.xiubo.model.HnSignStateModel;
import com.lanlalor.xiubo.model.HnSysMsgModel;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsgModel;
import com.google.gson.Gson;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.ImageTextButton;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.dalriro.activity.TXVideoRecordActivity;
import com.peltabex.livelibrary.model.HnLocationEntity;
import com.peltabex.livelibrary.model.MineUnreadModel;
import com.peltabex.livelibrary.model.event.HnPrivateMsgEvent;
import com.peltabex.livelibrary.service.HnWebSocketService;
import com.peltabex.livelibrary.ui.HnStartServiceActivity;
import com.peltabex.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.peltabex.livelibrary.widget.dialog.HnUserAccountForbiddenDialog;

import app.common.core.AppInitManager;
import app.constants.ApiUrls;
import app.activity.ActivityStack;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.DateUtil;
import app.permission.FragmentSwitcher;
import app.permission.LogUtil;
import app.permission.NetworkUtil;
import app.permission.PermissionUtils;
import app.permission.PrefUtil;
import app.permission.SchedulerUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.live.connect.HnLocationBiz;
import app.main.core.presenter.MainPresenter;
import app.main.core.presenter.interaction.InteractionListPresenter;
import app.util.ConfigManager;
import app.util.ContextCheck;
import app.main.core.util.StatusBarUtil;
import app.util.UpdateChecker;
import app.util.VibrateUtil;
import app.main.core.widget.SignPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/app/HnMainActivity")
public class HnMainActivity extends BaseActivity implements RequestCallback, HnMainLiveDialog.MainLiveListener, SessionManager.MessageUnreadWatcher {

    @BindView(R.id.content_layout)
    public FrameLayout mContentLayout;
    @BindView(R.id.ib_home)
    public ImageTextButton mIbHome;
    @BindView(R.id.ib_small_video)
    public ImageTextButton mIbSmallVideo;
    @BindView(R.id.ib_center)
    public ImageTextButton mIbCenter;
    @BindView(R.id.ib_msg)
    public ImageTextButton mIbMsg;
    @BindView(R.id.ib_mine)
    public ImageTextButton mIbMine;
    @BindView(R.id.tv_new_msg)
    public TextView mTvNewMsg;
    public FragmentSwitcher fragmentSwitcher;
    public static String authStatus = "0";
    public MainPresenter chatPresenter;
    public long exitTime = 0;
    public int normalTextColor;
    public int highlightTextColor;
    @BindView(R.id.mainBar)
    public LinearLayout mMainBar;
    @BindView(R.id.ib_live)
    public ImageView mIblive;
    @BindView(R.id.v_line)
    public View mLineView;
    @BindView(R.id.tv_sign)
    public TextView mTvSign;
    public HnSignStateModel.DBean.UserSigninBean userSigninBean;
    public boolean isHasWrongTask;
    public InteractionListPresenter presenter;
    public Disposable pollingSubscription;

    private static final int CAMER_PERMISSION = 321;
    public HnLocationBiz hnLocationBiz;
    public boolean isTaskLiving;

    public static final String[] livePermission = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    };

    public Disposable loginSubscription;
    public Disposable noticeSubscription;

    //当前选中的底部菜单：0 小视频，1 首页，2 消息，3 我的
    public int mLastIndex = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }


    public MediaPlayer mediaPlayer;

    public CommonDialog dialog;

    public int tabHomeIcon = R.drawable.tab_btn_home_nor;
    public int tabNewsIcon = R.drawable.tab_btn_news_nor;
    public int tabVideoIcon = R.drawable.tab_btn_video_nor;
    public int tabMineIcon = R.drawable.tab_btn_mine_nor;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);

        EventBus.getDefault().register(this);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());

        chatPresenter = new MainPresenter(this);
        chatPresenter.setRequestCallback(this);


        currentLocation = new HnLocationEntity("0", "0", "保密", "保密");
        //未选中菜单栏的字体颜色
        normalTextColor = getResources().getColor(R.color.color_999999);
        //选中菜单栏的字体颜色
        highlightTextColor = getResources().getColor(R.color.black_tran);

        //检查service 服务在线状态，若离线，则开启
        if (!chatPresenter.isServiceRunning(this, HnWebSocketService.class.getName())) {
            Intent intent = new Intent(HnMainActivity.this, HnStartServiceActivity.class);
            startActivity(intent);
        }
        JPManager.setAlias();
        initLocation();
        setColorStatus();

        SessionManager.getInstance().addUnreadWatcher(this);
        SessionManager.getInstance().getAllUnreadTotal(null);
        chatPresenter.requestSystemMsg();
        requestStoragePermissions(this);

        if (savedInstanceState != null) {
            mLastIndex = savedInstanceState.getInt("mLastIndex", 0);
        }
        switch (mLastIndex) {
            case 0:
                mIbSmallVideo.performClick();
                break;
            case 1:
                mIbHome.performClick();
                break;
            case 2:
                mIbMsg.performClick();
                break;
            case 3:
                mIbMine.performClick();
                break;
            default:
                break;
        }

        presenter = new InteractionListPresenter(this);
        presenter.setCallback(this);
        presenter.requestData();

        checkCertification(true);

        ActivityStack.getInstance().finishActivityByClass(HnLoginTypeSelectActivity.class);

        AppInitManager.getInstance().init();

        ActivityStack.getInstance().finishActivityByClass(HnLoginActivity.class);


        UpdateChecker updateChecker = new UpdateChecker(this);
        updateChecker.setListener(new UpdateChecker.UpdateListener() {
            @Override
            public void onDismiss() {
                checkTeenagerMode();
            }
        });
        updateChecker.checkUpdate();

        loginSubscription = loginSubject.distinctUntilChanged()
                .compose(SchedulerUtils.mainToMain())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        HnLoginTypeSelectActivity.start(HnMainActivity.this, true);
                    }
                });

        noticeSubscription = windowFocusSubject.distinctUntilChanged()
                .compose(SchedulerUtils.mainToMain())
                .compose(this.<Boolean>bindUntilEvent())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        showSystemNotice();
                    }
                });
    }

    @Override
    public void getInitData() {
        mIbHome.performClick();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String model, Object obj) {
        if (url == null)
            return;
        try {
            if (isFinishing()) {
                return;
            }
            if ("SignStatue".equalsIgnoreCase(url)) {
                HnSignStateModel event = (HnSignStateModel) obj;
                EventBus.getDefault().post(event);
                return;

            }
            //查询是否有未读系统消息
            if (url.equals("/user/chat/unreadNum")) {
                SysteamUnreadMsgModel bean = (SysteamUnreadMsgModel) obj;
                if (TextUtils.isEmpty(bean.getD().getTotal())
                        || bean.getD().getTotal().equals("0")) {
                    system = false;
                    setMsgNum();
                } else {
                    system = true;
                    setMsgNum();
                }
                return;
            }
            if (url.equals("/user/app/unreadMsg")) {
                MineUnreadModel unreadModel = (MineUnreadModel) obj;
                EventBus.getDefault().post(unreadModel);

            }
            if (url.equals("SystemMsg")) {
                HnSysMsgModel hnSysMsgModel = (HnSysMsgModel) obj;
                HnSysMsgModel.DBean.SystemDialogBean systemDialogBean = hnSysMsgModel.getD().getSystem_dialog().get(0);
                int msgNum = TextUtils.isEmpty(systemDialogBean.getUnread()) ? 0 : Integer.parseInt(systemDialogBean.getUnread());
                if (msgNum > 0) {
                    EventBus.getDefault().post(new RequestResult(0, "TYPE_UNREAD_SYS", true));
                }


            }
        } catch (Exception e) {

        }

    }

    @Override
    public void requestFail(String url, int type, String msg) {
    }

    @OnClick({R.id.ib_home, R.id.ib_msg, R.id.ib_center, R.id.ib_mine, R.id.ib_small_video, R.id.ib_live})
    public void onClick(View view) {
        LogUtil.infoWithTag("peiyong", "view:" + view.getId());
        switch (view.getId()) {
            case R.id.ib_center:
            case R.id.ib_live:
                HnMainLiveDialog hnMainLiveDialog = new HnMainLiveDialog();
                hnMainLiveDialog.setListener(this);
                hnMainLiveDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ib_home:
                StatusBarUtil.setDarkMode(this, false);
                fragmentSwitcher.showFragment(R.id.content_layout, HnHomeLiveFragment.class);
                updateTabSelection(mIbHome);
                mLastIndex = 1;
                ScaleAnimation hot_animation = (ScaleAnimation) AnimationUtils.loadAnimation(this,
                        R.anim.bottom_icon);
                mIbHome.startAnimation(hot_animation);
                mMainBar.setBackgroundResource(R.color.black);
                mIblive.setVisibility(View.GONE);
                mIbCenter.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.GONE);
                EventBus.getDefault().post(new CheckNetEvent().setEventTag("PAGE").setPageShow(false));
                break;
            case R.id.ib_msg:
                StatusBarUtil.setDarkMode(this, true);
                fragmentSwitcher.showFragment(R.id.content_layout, SessionFragment.class);
                updateTabSelection(mIbMsg);
                ScaleAnimation hot_animation1 = (ScaleAnimation) AnimationUtils.loadAnimation(this,
                        R.anim.bottom_icon);
                mIbMsg.startAnimation(hot_animation1);
                mLastIndex = 2;
                if (chatPresenter != null) {
                    chatPresenter.requestUnreadNum();
                }
                mMainBar.setBackgroundResource(R.color.white);
                mIblive.setVisibility(View.VISIBLE);
                mIbCenter.setVisibility(View.INVISIBLE);
                mLineView.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(new CheckNetEvent().setEventTag("PAGE").setPageShow(false));

                break;
            case R.id.ib_mine:
                StatusBarUtil.setDarkMode(this, true);
                fragmentSwitcher.showFragment(R.id.content_layout, HnHomeMineFrag.class);
                updateTabSelection(mIbMine);
                mLastIndex = 3;
                ScaleAnimation hot_animation3 = (ScaleAnimation) AnimationUtils.loadAnimation(this,
                        R.anim.bottom_icon);
                mIbMine.startAnimation(hot_animation3);

                if (chatPresenter != null && mTvSign != null && mTvSign.getVisibility() != View.GONE) {
                    chatPresenter.requestSignState("2");
                }

                mMainBar.setBackgroundResource(R.color.white);
                mIblive.setVisibility(View.VISIBLE);
                mIbCenter.setVisibility(View.INVISIBLE);
                mLineView.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(new CheckNetEvent().setEventTag("PAGE").setPageShow(false));

                break;

            case R.id.ib_small_video:
                StatusBarUtil.setDarkMode(this, false);
                fragmentSwitcher.showFragment(R.id.content_layout, HomeVideoFragmentNew.class);
                updateTabSelection(mIbSmallVideo);
                checkNetWorksState(true);
                mLastIndex = 0;
                ScaleAnimation hot_animation2 = (ScaleAnimation) AnimationUtils.loadAnimation(this,
                        R.anim.bottom_icon);
                mIbSmallVideo.startAnimation(hot_animation2);
                mMainBar.setBackgroundResource(R.color.black);
                mIblive.setVisibility(View.GONE);
                mIbCenter.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.GONE);
                EventBus.getDefault().post(new CheckNetEvent().setEventTag("PAGE").setPageShow(true));
                break;
            default:
                break;
        }

    }


    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            exitTime = System.currentTimeMillis();
            ToastUtil.showBottomToast("再按一次退出");
        } else {
            EventBus.getDefault().post(new RequestResult(0, "stop_websocket_service", null));
            ActivityStack.getInstance().exitApp();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult event) {
        if (event != null) {
            if ("Switch_Fragment".equals(event.getMessage())) {
                mIbHome.performClick();
            } else if ("LoginFailure".equals(event.getMessage())) {
                loginSubject.onNext("LoginFailure");
            } else if ("Update_Unread_Count".equals(event.getMessage()) && mTvNewMsg != null) {
                mTvNewMsg.setVisibility(View.GONE);
            } else if ("TYPE_UNREAD_SYS".equals(event.getMessage())) {
                system = (Boolean) event.getData();
                setMsgNum();

            } else if ("TYPE_PUSH_UNREAD_SYS".equals(event.getMessage())) {
                if (UserManager.getInstance().getVoice().equals("0") &&
                        UserManager.getInstance().getShake().equals("0")) {
                    return;
                }
                if (UserManager.getInstance().getVoice().equals("1")) {
                    playNitce();
                } else if (UserManager.getInstance().getShake().equals("1")) {
                    VibrateUtil.vibrate(mActivity, 500);
                }
            } else if ("AUTH_SUCCESS".equals(event.getMessage())) {
                authStatus = "2";
            }
            if ("TYPE_UNREAD".equals(event.getMessage())) {

                if (UserManager.getInstance().getVoice().equals("0") &&
                        UserManager.getInstance().getShake().equals("0")) {
                    return;
                }
                if (UserManager.getInstance().getVoice().equals("1")) {
                    playNitce();
                } else if (UserManager.getInstance().getShake().equals("1")) {
                    VibrateUtil.vibrate(mActivity, 500);
                }


            }
        }
    }

    public void requestStoragePermissions(FragmentActivity activity) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        ).subscribe(new io.reactivex.Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLiveBtnEvent(LiveBtnEvent liveBtnEvent) {
        Log.e("peiyong", "receiveLiveBtnEvent:" + liveBtnEvent);
        if (liveBtnEvent != null) {
            mIbHome.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIbHome.performClick();
                }
            }, 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePrivateEvent(HnPrivateMsgEvent event) {
        if (event != null && "send_chat".equals(event.getType())) {
            if (chatPresenter != null) {
                chatPresenter.requestUnreadNum();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVideoBtnEvent(VideoBtnEvent videoBtnEvent) {
        Log.e("peiyong", "receiveVideoBtnEvent:" + videoBtnEvent);
        if (videoBtnEvent != null) {
            mIbSmallVideo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIbSmallVideo.performClick();
                }
            }, 100);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        //账号没权限
        if (bundle.getBoolean("User_Forbidden")) {
            HnUserAccountForbiddenDialog.newInstance().show(getSupportFragmentManager(), "HnUserAccountForbiddenDialog");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mLastIndex", mLastIndex);
        super.onSaveInstanceState(outState);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newIMMsg(List<TIMMessage> list) {


        if (UserManager.getInstance().getVoice().equals("0") &&
                UserManager.getInstance().getShake().equals("0")) {
            return;
        }

        //获取新的消息
        boolean hasUserMessage = false;

        for (TIMMessage msg : list) {
            if (msg.getElementCount() <= 0 || msg.getElement(0).getType().equals(TIMElemType.Custom) || msg.getSender().equals("admin")) {
                continue;
            }
            hasUserMessage = true;
        }

        if (!hasUserMessage) {
            return;
        }

        if (UserManager.getInstance().getVoice().equals("1")) {
            playNitce();
        } else if (UserManager.getInstance().getShake().equals("1")) {
            VibrateUtil.vibrate(mActivity, 500);
        }
    }

    public final void playNitce() {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        AssetManager am = getAssets();
        mediaPlayer.reset();
        try {
            AssetFileDescriptor afd = am.openFd("notice.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatPresenter != null) {
            chatPresenter.requestMineUnread();
            chatPresenter.requestSignState("1");

            //检查service 服务在线状态，若离线，则开启
            if (chatPresenter != null && !chatPresenter.isServiceRunning(HnBaseApplication.getContext(), HnWebSocketService.class.getName())) {
                Intent websocketIntent = new Intent(this, HnWebSocketService.class);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(this, HnStartServiceActivity.class);
                        startActivity(intent);
                    } else {
                        startService(websocketIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!ConfigManager.isFetched()) {
            ConfigManager.prepare();
            ConfigManager.requestConfig(new ConfigManager.Callback() {
                @Override
                public void onSuccess() {
                    //系统维护中
                    if (HnBaseApplication.getConfig().getSystem_maintenance_status().equals("Y")) {
                        Intent intent = new Intent(HnBaseApplication.getContext(), SystemActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HnBaseApplication.getContext().startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        windowFocusSubject.onNext(true);
    }

    public io.reactivex.subjects.PublishSubject<String> loginSubject = io.reactivex.subjects.PublishSubject.create();
    public io.reactivex.subjects.PublishSubject<Boolean> windowFocusSubject = io.reactivex.subjects.PublishSubject.create();

    @Override
    public void onDestroy() {
        if (signDialog != null) {
            signDialog.dismiss();
        }
        if (loginSubscription != null) {
            loginSubscription.dispose();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().post(new RequestResult(0, "stop_websocket_service", null));
        EventBus.getDefault().unregister(this);
        closeWebSocket();

        super.onDestroy();
    }

    public final void setMsgNum() {
        try {
            if (unReadMessageNum <= 0 && !system) {
                mTvNewMsg.setVisibility(View.GONE);
            } else {
                mTvNewMsg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void closeWebSocket() {
        if (pollingSubscription != null) {
            pollingSubscription.dispose();
        }
    }

    public final void setColorStatus() {
        TypedValue home = new TypedValue();
        TypedValue news = new TypedValue();
        TypedValue video = new TypedValue();
        TypedValue mine = new TypedValue();
        TypedValue live = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.ic_tab_home, home, true);
        theme.resolveAttribute(R.attr.ic_tab_msg, news, true);
        theme.resolveAttribute(R.attr.ic_tab_chat, video, true);
        theme.resolveAttribute(R.attr.ic_tab_me, mine, true);
        theme.resolveAttribute(R.attr.ic_tab_live, live, true);
        tabHomeIcon = R.drawable.tab_btn_home_nor;
        tabNewsIcon = R.drawable.tab_btn_news_nor;
        tabVideoIcon = R.drawable.tab_btn_video_nor;
        tabMineIcon = R.drawable.tab_btn_mine_nor;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isDenied = false;
        if (requestCode != CAMER_PERMISSION) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isDenied = grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED;
        }
        if (!isDenied) {
            return;
        }
        if (!this.shouldShowRequestPermissionRationale(permissions[0])) {

            new CommonDialog.Builder(HnMainActivity.this)
                    .setTitle("请求权限").setContent("获取礼物动画资源播放权限,跳转设置配置").setClickListen(new CommonDialog.TwoSelDialog() {
                @Override
                public void leftClick() {
                    ToastUtil.showBottomToast("获取权限失败，礼物动画播放失效");
                }

                @Override
                public void rightClick() {
                    openAppSettings();
                }
            }).build().show();
        } else {
            ToastUtil.showBottomToast("获取权限失败，礼物动画播放失效");
        }
    }

    @Override
    public void onLive() {
        checkNetWorksStateForLive();
    }

    @Override
    public void onPublish() {
        if (PermissionUtils.isCameraAvailable()) {
            if (PermissionUtils.hasPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                Intent intent = new Intent(mActivity, HnPublishActivity.class);
                intent.putExtra("isPublish", true);
                startActivity(intent);
            } else {
                ToastUtil.showBottomToast("请开启存储权限");
            }
        } else {
            ToastUtil.showBottomToast("请开启相机权限");
        }
    }


    public final void openAppSettings() {
        //打开原生应用详情页面
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                HnMainActivity.this.getPackageName(), null);
        intent.setData(uri);
        HnMainActivity.this.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    public final void cameraAndRecordPermission() {
        boolean cameraPermission, audioPermission;
        List<Boolean> permissionList = new ArrayList<>();
        for (String permission : livePermission) {
            boolean add = PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED;
            permissionList.add(add);
        }
        cameraPermission = permissionList.get(0);
        audioPermission = permissionList.get(1);

        //进入直播检测权限
        if (cameraPermission || audioPermission) {
            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.main_camera_or_audio_unable_to_live));
        } else {
            requestLiveInfo();
        }
    }

    public final void requestLiveInfo() {
        HnHttpUtils.getRequest("/live/anchor/getLiveInfo", null, "/live/anchor/getLiveInfo", new HnResponseHandler<HnCanLiveModel>(HnCanLiveModel.class) {
            @Override
            public void hnSuccess(String message) {
                if (model.getC() != 0 && model.getD() != null) {
                    HnMainActivity.this.checkCertification(false);
                } else {
                    if (HnAnchorActivity.isLiving)
                        return;
                    Intent intent = new Intent(HnMainActivity.this, HnBeforeLiveSettingActivity.class);
                    intent.putExtra("bean", model.getD());
                    HnMainActivity.this.startActivity(intent);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (10011 == code
                        || 10013 == code
                        || 10012 == code
                        || 10073 == code
                        || 10074 == code
                        || 10072 == code) {

                    HnMainActivity.this.checkCertification(false);
                } else if (2 == code) {

                } else {
                    ToastUtil.showBottomToast(msg);
                }
            }

        });
    }

    public final void initLocation() {
        hnLocationBiz = HnLocationBiz.getInstance();
        hnLocationBiz.startLocation();
        hnLocationBiz.setLocationCallback(new HnLocationBiz.LocationCallback() {
            @Override
            public void onLocationSuccess(String province, String city, String district, String lat, String lng) {
                currentLocation = null;
                currentLocation = new HnLocationEntity(lat, lng, city, province);
                LogUtil.infoWithTag("onLocationSuccess", "\nlatitudeResult" + lat + "\nlongitudeResult" + lng);
                chatPresenter.uploadLocation(lat, lng, city);
                //刷新通知城市信息
                EventBus.getDefault().post(city);

                EventBus.getDefault().post(new LocationRefresh());
            }

            @Override
            public void onLocationFail(String failInfo, int errorCode) {
            }
        });
    }

    public final void checkCertification(final boolean isLive) {
        HnHttpUtils.postRequest("/user/certification/check", null, this.TAG, new HnResponseHandler<HnAuthDetailModel>(HnAuthDetailModel.class) {

            @Override
            public void hnSuccess(String message) {
                HnAuthDetailModel.DBean dBean = model.getD();
                if (dBean == null)

                    return;
                if (model.getC() != 0) {
                    ToastUtil.showBottomToast(model.getM());
                    return;
                }

                ContextCheck.certificationUrl = dBean.getUrl();

                if ("Y".equals(dBean.getIs_submit())) {
                    if ("C".equals(dBean.getUser_certification_status())) {
                        authStatus = "0";

                    } else if ("Y".equals(dBean.getUser_certification_status())) {
                        authStatus = "2";

                    } else if ("N".equals(dBean.getUser_certification_status())) {
                        authStatus = "3";

                    }
                } else {
                    authStatus = "0";
                }


                if (!isLive) {
                    AuthReadyAct.start(mActivity, dBean);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public static HnLocationEntity currentLocation;


    public void updateTabSelection(ImageTextButton btn) {
        if (mIbHome != null && btn != mIbHome)
            mIbHome.changeState(tabHomeIcon, normalTextColor);
        if (mIbMsg != null && btn != mIbMsg)
            mIbMsg.changeState(tabNewsIcon, normalTextColor);
        else mIbMsg.changeState(R.drawable.tab_btn_news_highlight, highlightTextColor);

        if (mIbMine != null && btn != mIbMine)
            mIbMine.changeState(tabMineIcon, normalTextColor);
        else mIbMine.changeState(R.drawable.tab_btn_mine_hignlight, highlightTextColor);

        if (mIbSmallVideo != null && btn != mIbSmallVideo)
            mIbSmallVideo.changeState(tabVideoIcon, normalTextColor);


        if (mIbSmallVideo != null && btn == mIbSmallVideo) {
            mIbHome.changeState(R.mipmap.tab_btn_home_white, getResources().getColor(R.color.white));
            mIbSmallVideo.changeState(R.mipmap.tab_btn_video_white, getResources().getColor(R.color.white));
            mIbMsg.changeState(R.mipmap.tab_btn_news_white, getResources().getColor(R.color.white));
            mIbMine.changeState(R.mipmap.tab_btn_mine_white, getResources().getColor(R.color.white));
            mIbCenter.changeState(R.mipmap.tab_btn_live_white, getResources().getColor(R.color.white));
        }

        if (mIbHome != null && btn == mIbHome) {
            mIbHome.changeState(R.mipmap.tab_btn_home_white_full, getResources().getColor(R.color.white));
            mIbSmallVideo.changeState(R.mipmap.tab_btn_video_white_line, getResources().getColor(R.color.white));
            mIbMsg.changeState(R.mipmap.tab_btn_news_white, getResources().getColor(R.color.white));
            mIbMine.changeState(R.mipmap.tab_btn_mine_white, getResources().getColor(R.color.white));
            mIbCenter.changeState(R.mipmap.tab_btn_live_white, getResources().getColor(R.color.white));
        }


    }

    public final void checkNetWorksStateForLive() {
        int state = 0;
        state = NetworkUtil.getNetworkType(this);
        if (state == NetworkUtil.NETWORK_WIFI) {
            //直播或者发布视频
            checkLiveCondition();
        } else if (state == NetworkUtil.NETWORK_MOBILE) {
            new CommonDialog.Builder(this)
                    .setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {
                            //直播或者发布视频
                            checkLiveCondition();

                            if (pollingSubscription != null) {
                                pollingSubscription.dispose();
                            }
                            mobileNetAllow = true;
                            mobileNet = true;
                        }

                        @Override
                        public void rightClick() {
                            NetworkUtil.openNetSetting(HnMainActivity.this);
                        }
                    })
                    .setTitle(ScreenUtil.getString(R.string.prompt))
                    .setContent(ScreenUtil.getString(R.string.no_wifi))
                    .setRightText(ScreenUtil.getString(R.string.to_set))
                    .setLeftText(ScreenUtil.getString(R.string.live_continue_play))
                    .build().show();
        } else if (state == NetworkUtil.NETWORK_NONE) {
            new CommonDialog.Builder(this).setClickListen(new CommonDialog.TwoSelDialog() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    NetworkUtil.openNetSetting(HnMainActivity.this);
                }
            })
                    .setTitle(ScreenUtil.getString(R.string.prompt))
                    .setContent(ScreenUtil.getString(R.string.no_network))
                    .setRightText(ScreenUtil.getString(R.string.to_set))
                    .build().show();
        }
    }

    public final void checkLiveCondition() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            cameraAndRecordPermission();
        } else {
            if (ContextCheck.isCameraCanUse()) {
                if (ContextCheck.isAudioCanUse()) {
                    requestLiveInfo();
                } else {
                    ToastUtil.showBottomToast(ScreenUtil.getString(R.string.main_audio_unable_to_live));
                }
            } else {
                ToastUtil.showBottomToast(ScreenUtil.getString(R.string.main_camera_unable_to_live));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signEvent(HnSignStateModel hnSignStateModel) {
        if (hnSignStateModel.getC() != 0)
            return;

        if (hnSignStateModel.getD().getUser_signin() != null) {
            userSigninBean = hnSignStateModel.getD().getUser_signin();
            if ("Y".equals(userSigninBean.getIs_signin())) {
                if (!isHasWrongTask) {
                    mTvSign.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new HnSignEvent(true));
            } else {
                EventBus.getDefault().post(new HnSignEvent(false));
                mTvSign.setVisibility(View.VISIBLE);
                if (!isShow) {
                    isShow = true;
                    if (signDialog == null) {
                        signDialog = new SignPopupWindow(this, userSigninBean.getTips());
                        signDialog.setOnSignClickListener(new SignPopupWindow.OnSignClickListener() {
                            @Override
                            public void onSignClick() {

                                HnWebActivity.launch(HnMainActivity.this, getString(R.string.my_sign_in), ApiUrls.signinDetailUrl, "sign");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    signDialog.showAtView(mIbMine);
                }

            }

        }

    }

    public SignPopupWindow signDialog;
    public boolean isShow = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMineMsg(MineUnreadModel event) {
        if (event == null)
            return;

        if (event.getD().getSchedule() > 0 || event.getD().getInvitation() > 0) {
            isHasWrongTask = true;
            if (mTvSign.getVisibility() != View.VISIBLE)
                mTvSign.setVisibility(View.VISIBLE);
        } else {
            isHasWrongTask = false;
            if (userSigninBean != null) {
                if ("Y".equals(userSigninBean.getIs_signin()))
                    mTvSign.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startVideo() {
        if (PermissionUtils.isCameraAvailable() && PermissionUtils.isMicrophoneAvailable()) {
            if (PermissionUtils.hasPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                TXVideoRecordActivity.launchRecord(this, "1", "小视频", "MianActivity");
            } else {
                ToastUtil.showBottomToast("请开启存储权限");
            }

        } else {
            ToastUtil.showBottomToast("请开启相机或录音权限");
        }
    }

    public boolean system = false;
    public int unReadMessageNum = 0;

    @Override
    public void updateUnread(int unReadNum) {

        unReadMessageNum = unReadNum;
        setMsgNum();

    }


    /**********************移动网直播***********************/
    public static boolean mobileNet;
    public static boolean mobileNetAllow = false;

    public final void checkNetWorksState(boolean dialog) {

        int netState = NetworkUtil.getNetworkType(this);
        if (lastNetState != netState) {
            lastNetState = netState;
        }

        if (lastNetState == NetworkUtil.NETWORK_WIFI) {
            mobileNetAllow = true;

        } else if (lastNetState == NetworkUtil.NETWORK_MOBILE) {
            if (dialog) {
                mobileNetAllow = false;

                this.dialog = new CommonDialog.Builder(this)
                        .setContent("哈，当前非WIFI状态哦,\n是否要使用流量开启视频？").setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {

                                mobileNetAllow = true;

                            }

                            @Override
                            public void rightClick() {

                                if (pollingSubscription != null) {
                                    pollingSubscription.dispose();
                                }

                                mobileNetAllow = true;
                                mobileNet = true;
                                EventBus.getDefault().post(new CheckNetEvent().setEventTag("NET").setNoCare(true));

                            }
                        }).setOnOUtCllickListener(new CommonDialog.OnOutClick() {
                            @Override
                            public void onOutClick() {
                                mobileNetAllow = true;
                            }
                        }).build();


                if (!this.dialog.isShowing()) {
                    this.dialog.show();
                }
            }


        }
    }

    public int lastNetState = -1;

    public final void showSystemNotice() {
        if (HnBaseApplication.getConfig() == null
                || HnBaseApplication.getConfig().getSystem_notice() == null
                || HnBaseApplication.getConfig().getSystem_notice().getDescribe() == null
                || HnBaseApplication.getConfig().getSystem_notice().getStatus().equals("N")) {
            return;
        }
        String timeDate = PrefUtil.getString("notice_time_date", "0000");
        String notice_map = PrefUtil.getString("notice_map", "");
        String notice_id = PrefUtil.getString("notice_id", "");
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(notice_map, Map.class);
        if (!TextUtils.isEmpty(notice_id)
                && notice_id.equals(HnBaseApplication.getConfig().getSystem_notice().getId())) {
            if (timeDate.equals(DateUtil.formatSecondsAsDate("" + System.currentTimeMillis() / 1000)) && map != null) {
                String status = map.get(UserManager.getInstance().getUser().getUser_id());
                if (status == null || status.equals("N")) {
                    map.put(UserManager.getInstance().getUser().getUser_id(), "Y");
                    PrefUtil.putString2("notice_map", gson.toJson(map));
                    showNoticeDialog();
                }
                PrefUtil.putString2("notice_time_date", DateUtil.formatSecondsAsDate("" + System.currentTimeMillis() / 1000));
            } else {
                Map<String, String> newMap = new HashMap<>();
                newMap.put(UserManager.getInstance().getUser().getUser_id(), "Y");
                PrefUtil.putString2("notice_map", gson.toJson(newMap));
                showNoticeDialog();
            }
            PrefUtil.putString2("notice_time_date", DateUtil.formatSecondsAsDate("" + System.currentTimeMillis() / 1000));
            //已执行一次
            if (noticeSubscription != null) {
                noticeSubscription.dispose();
            }
        } else {
            Map<String, String> newMap = new HashMap<>();
            newMap.put(UserManager.getInstance().getUser().getUser_id(), "Y");
            PrefUtil.putString2("notice_map", gson.toJson(newMap));
            PrefUtil.putString2("notice_id", HnBaseApplication.getConfig().getSystem_notice().getId());
            PrefUtil.putString2("notice_time_date", DateUtil.formatSecondsAsDate("" + System.currentTimeMillis() / 1000));
            showNoticeDialog();
        }
    }

    public final void showNoticeDialog() {
        Observable.just(0)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.<Integer>ioToMain())
                .compose(this.<Integer>bindUntilEvent())
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        NoticeDialog dialog = NoticeDialog.companion.newInstance();
                        dialog.showNow(getSupportFragmentManager(), "");
                    }
                });
    }

    public final void checkTeenagerMode() {
        if (this.mActivity == null) {

            return;
        }
        if (!chatPresenter.isTeenagerTipEnabled())
            return;
        if (UserManager.getInstance().getTeenState().equals("Y")) {
            return;
        }
        TeenagerDialog.newInstance().show(getSupportFragmentManager(), "");
    }

}
