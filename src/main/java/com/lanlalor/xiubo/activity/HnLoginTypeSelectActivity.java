/*
 * Drives the login chooser screen: once the update dialog is dismissed, it resets app state and
 * sets up login, then sends every login route into a shared LoginPresenter. Third-party taps pass
 * the agreement check and go through refreshSubject, whose subscriber starts OAuth. OAuth results,
 * one-key tokens and phone-binding events all end in presenter calls. When the presenter reports
 * success, IM login runs, sessions load and the user is sent to the teen or normal main screen.
 * The presenter, the subject subscription and the EventBus registration only exist after
 * initLoginPage has run.
 */
package com.lanlalor.xiubo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import app.home.category.CategoryRepository;
import com.app.core.module.login.LoginPresenter;
import app.permission.ScreenUtil;
import com.app.core.util.OneKeyAuthUi;
import app.util.UpdateChecker;
import com.hn.library.HnBaseApplication;
import app.constants.ApiBase;
import app.constants.ApiUrls;
import app.activity.ActivityStack;
import net.elrarix.RequestCallback;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.NetworkUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.bindPhone.HnLoginBindPhoneActivity;
import com.lanlalor.xiubo.activity.teenager.TeenagerMainActivity;
import com.lanlalor.xiubo.jiguang.JPManager;
import com.lanlalor.xiubo.model.BindRespEvent;
import com.google.gson.Gson;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.AKeyLoginTokenModel;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import app.im.login.ImLoginHelper;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.model.SessionProvider;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import app.permission.DisplayUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.disposables.Disposable;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observer;

@Route(path = "/main/HnLoginTypeSelectActivity", group = "app")
public class HnLoginTypeSelectActivity extends BaseActivity implements RequestCallback, LoginPresenter.LoginView {
    public TextView tvAkeyLogin;
    public TextView tvLoginCode;
    public LinearLayout layMiddle;
    public ImageView ivAgree;
    public TextView mTvAgree;
    public TextView mTvPrivacyPolicy;
    public LinearLayout linAgree;
    public TextView mTvWx;
    public TextView mTvQQ;
    public TextView mTvSina;
    public RelativeLayout mLlRoot;

    /**
     * Share SDK handle; onActivityResult forwards results to it so that OAuth callbacks reach
     * authListener.
     */
    public UMShareAPI shareApi;
    public LoginPresenter loginPresenter;
    /**
     * These three are set together in showBindPhone and read back in onBindResp once the bind
     * screen posts its event.
     */
    public String tempToken;//临时token
    public String tempOpenId;//临时opendId
    public String loginType;//回调key类型
    public ImLoginHelper imLoginHelper;
    /**
     * Subscription to refreshSubject made in initLoginPage; it stays null until the update dialog
     * is dismissed, which is why onDestroy checks it.
     */
    public Disposable subscription;
    public AKeyLoginTokenModel aKeyLoginModel;

    /**
     * Carries platform names to the OAuth subscriber. Because a PublishSubject is used, values
     * emitted before initLoginPage subscribes are lost.
     */
    public PublishSubject<String> refreshSubject = PublishSubject.create();

    /**
     * Passing loginFailure as true makes initLoginPage show the re-login dialog.
     */
    public static void start(Activity context, boolean loginFailure) {
        context.startActivity(new Intent(context, HnLoginTypeSelectActivity.class)
                .putExtra("loginFailure", loginFailure));
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the share SDK finish the OAuth round-trip and fire authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back does not return to an earlier screen: it finishes this activity and then every activity
     * on the stack.
     */
    @Override
    public void onBackPressed() {
        ActivityStack.getInstance().finishActivityByClass(HnLoginTypeSelectActivity.class);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Fired through EventBus after the bind-phone screen completes. It retries the third-party
     * login with the saved temp values plus the phone and code carried by the event.
     */
    @Subscribe
    public void onBindResp(BindRespEvent event) {
        loginPresenter.login(tempToken, "", tempOpenId, loginType, event.getPhone(), event.getCode());
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        this.shareApi = UMShareAPI.get(this);

        // Login setup waits for the update dialog: resetLoginPage, and with it initLoginPage, runs
        // only from onDismiss.
        UpdateChecker checker = new UpdateChecker(this);
        checker.setListener(new UpdateChecker.UpdateListener() {
            @Override
            public void onDismiss() {
                resetLoginPage();
            }
        });
        checker.checkUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
        // Pairs with EventBus.getDefault().register(this) in initLoginPage.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshSubject != null) {
            // This value breaks the distinctUntilChanged filter and matches no case in the
            // subscriber. For example, QQ, then Refresh on return, then QQ again all pass, while
            // QQ, QQ with no resume between them would drop the second tap.
            refreshSubject.onNext("Refresh");
        }
    }

    /**
     * Click handler for all eight clickable views. The third-party buttons first check that the
     * app is installed, then pass the SHARE_MEDIA name, such as WEIXIN, which matches a case
     * string in the initLoginPage subscriber.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSina:
                if (!AppInstallUtil.isSinaInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装微博");
                    return;
                }
                loginWithType(SHARE_MEDIA.SINA.name());
                break;
            case R.id.mTvWx:
                if (!AppInstallUtil.isWeChatInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装微信");
                    return;
                }
                loginWithType(SHARE_MEDIA.WEIXIN.name());
                break;
            case R.id.mTvQQ:
                if (!AppInstallUtil.isQQInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装QQ");
                    return;
                }
                loginWithType(SHARE_MEDIA.QQ.name());
                break;
            case R.id.ivAgree:
                // Toggles agreement; loginWithType refuses third-party login while this is
                // unselected.
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.mTvAgree:
                HnWebActivity.launch(this, getResources().getString(R.string.log_pro), ApiUrls.registerRegisterAgreementUrl, "h5");
                break;
            case R.id.mTvPrivacyPolicy:
                HnWebActivity.launch(mActivity, getResources().getString(R.string.log_privacy_policy), ApiUrls.ruleDescUrl, "h5");
                break;
            case R.id.tv_akey_login:
                loginByAKey();
                break;
            case R.id.tv_login_code:
                openActivity(HnLoginActivity.class);
                break;
        }
    }

    /**
     * NETWORK_WIFI and NETWORK_MOBILE both go ahead; NETWORK_NONE asks for mobile data; any other value does nothing.
     */
    public final void loginByAKey() {
        int network = NetworkUtil.getNetworkType(this);
        if (network == NetworkUtil.NETWORK_WIFI) {
            requestAKeyToken();
        } else if (network == NetworkUtil.NETWORK_MOBILE) {
            requestAKeyToken();
        } else if (network == NetworkUtil.NETWORK_NONE) {
            ToastUtil.showBottomToast("请打开数据流量");
        }
    }

    @Override
    public void requestFail(String type, int retCode, String retMsg) {
        // done() closes the loading dialog shown by requesting() before the server message is
        // shown.
        done();
        ToastUtil.showBottomToast(retMsg);
    }

    @Override
    public void requestSuccess(String type, String token, Object data) {
        // Server login success leads into IM login, which in turn opens the main screen.
        loginIm();
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.loading), null);
    }

    public final void clearUser() {
        UserManager.getInstance().clear();
    }

    //重置登录页面
    public final void resetLoginPage() {
        // Starts category loads and hides the title bar. It then finishes the named screens and
        // every other activity except this one, so the login page is left alone on the stack, with
        // the agreement box preselected.
        CategoryRepository.loadLiveCategories();
        CategoryRepository.loadVideoCategories();
        setShowBack(false);
        setShowTitleBar(false);
        ActivityStack.getInstance().finishActivityByClass(HnVideoDetailActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnPlayBackVideoActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
        ivAgree.setSelected(true);
        ActivityStack.getInstance().finishAllExcept(HnLoginTypeSelectActivity.class);
        initLoginPage();
    }

    /**
     * 初始化登陆页面的内容
     */
    public final void initLoginPage() {
        // Registered here rather than in onCreateNew; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        requestPermissions();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.attach(this, this);
        // Extras can be null when the activity was started without any.
        Bundle extras = getIntent().getExtras();

        ImLoginHelper.init();

        //退出极光推送
        JPManager.logout();

        //清空用户信息
        clearUser();

        //日志网络约束
        ApiBase.logUrl = PrefUtil.getString("LogNetConstantS", "http://log.example/logstores/anchor-pk/track");
        // Both URLs come from preferences, with built-in fallbacks. versionedUrl is derived from
        // baseUrl, so it must be assigned after it.
        ApiBase.baseUrl = PrefUtil.getString("NetConstant", "http://api.example");
        ApiBase.versionedUrl = ApiBase.baseUrl + "/v1";

        //多点登录
        if (extras != null && extras.getBoolean("isMulLogin", false)) {
            // When started with isMulLogin, the presenter is handed the msg extra to display.
            loginPresenter.loginWithMessage(getIntent().getStringExtra("msg"));
        }
        //后台校验失败重新登录
        if (getIntent().getBooleanExtra("loginFailure", false)) {
            // The dialog text is the msg extra or, if that is empty, the re-login template filled
            // with the current time in seconds as formatted by DateUtil.
            String msg = extras.getString("msg");
            new CommonDialog.Builder(this)
                    .setClickListen(new CommonDialog.OneSelDialog() {
                        @Override
                        public void sureClick() {

                        }
                    })
                    .setTitle(ScreenUtil.getString(R.string.log_out_nitify))
                    .setCanceledOnOutside(false)
                    .setContent(TextUtils.isEmpty(msg) ? String.format(getString(R.string.login_failure_again_login),
                            DateUtil.formatSecondsDateMinute(System.currentTimeMillis() / 1000 + "")) : msg)
                    .build().show();
        }
        // Each new platform name starts that platform's OAuth flow with authListener; other
        // values, such as Refresh, do nothing.
        subscription = refreshSubject.distinctUntilChanged().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (s) {
                    case "QQ":
                        shareApi.doOauthVerify(HnLoginTypeSelectActivity.this, SHARE_MEDIA.QQ, authListener);
                        break;
                    case "WEIXIN":
                        shareApi.doOauthVerify(HnLoginTypeSelectActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    case "SINA":
                        shareApi.doOauthVerify(HnLoginTypeSelectActivity.this, SHARE_MEDIA.SINA, authListener);
                        break;
                }
            }
        });
    }

    /**
     * Turns a finished OAuth into a server login with the access token and a user ID field: SINA
     * supplies uid where QQ and WEIXIN supply openid. Errors and cancellation only show a toast.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.QQ) {
                loginPresenter.login(map.get("access_token"), "", "qq", map.get("openid"), null, null);
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                loginPresenter.login(map.get("access_token"), "", "weixin", map.get("openid"), null, null);
            } else if (share_media == SHARE_MEDIA.SINA) {
                loginPresenter.login(map.get("access_token"), "", "sina", map.get("uid"), null, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showBottomToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showBottomToast("登录取消");
        }
    };

    /**
     * 加载会话
     */
    public final void loadSessions() {
        // Loads one-to-one sessions and, on success, requests profiles for their peers; a load
        // error is ignored.
        SessionManager.getInstance().loadC2CSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<SessionInfo> sessionInfoList = ((SessionProvider) data).getDataSource();
                loadUserProfiles(sessionInfoList);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Reads the IM account, signature, app ID and account type from the stored user, so the server
     * login must already have saved that user. Nothing happens if the activity is finishing.
     */
    public final void loginIm() {
        if (isFinishing()) {
            return;
        }
        if (imLoginHelper == null) {
            imLoginHelper = ImLoginHelper.getInstance();
        }
        // Setting the callback on each call replaces any earlier callback on the shared helper.
        imLoginHelper.setLoginCallback(new ImLoginHelper.LoginCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                done();
                ToastUtil.showBottomToast(errorMessage);
            }

            @Override
            public void onSuccess() {
                // Order on success: close loading, load sessions, start the helper, then open the
                // main screen.
                done();
                loadSessions();
                imLoginHelper.startLogin();
                navigateToMain();
            }
        });

        imLoginHelper.login(UserManager.getInstance().getUser().getTim().getAccount(),
                UserManager.getInstance().getUser().getTim().getSign(),
                UserManager.getInstance().getUser().getTim().getApp_id(),
                UserManager.getInstance().getUser().getTim().getAccount_type());
    }

    /**
     * 一键登陆
     */
    public final void requestAKeyToken() {
        showDoing(getResources().getString(R.string.loading), null);
        // Closes any auth screen still open before a new one is configured.
        OneKeyLoginManager.getInstance().finishAuthActivity();

        // The auth UI is sized from the space below layMiddle. With a 2000px root and layMiddle
        // ending at 1400px, 600px is converted to dp. Both views must already be laid out.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyAuthUi.build(this, loginPresenter, shareApi, DisplayUtils.px2dp(this, mLlRoot.getMeasuredHeight() - layMiddle.getBottom()), authListener));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                System.out.println("code===" + code + "     result===" + result);
                // Status callback: any code other than 1000 shows a toast, with 1031 getting its
                // own text, and closes the auth screen. The loading dialog is closed in every
                // case.
                if (1000 != code) {
                    if (code == 1031) {
                        ToastUtil.showBottomToast("操作过于频繁，请稍后重试");
                    } else {
                        ToastUtil.showBottomToast("操作失败，请打开数据流量");
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
                done();
            }

        }, (i, s) -> {
            // Result callback: 1011 closes the auth screen, and 1000 parses the JSON result into
            // aKeyLoginModel and sends its token to the presenter. Other codes do nothing.
            if (1011 == i) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
            } else if (1000 == i) {
                aKeyLoginModel = new Gson().fromJson(s, AKeyLoginTokenModel.class);
                loginPresenter.loginWithToken(aKeyLoginModel.getToken());
            }
        });
    }

    /**
     * Asks for storage, audio, location, phone and camera permissions each time the page
     * initializes. Every observer callback is empty, so the answer does not change the login flow.
     */
    public void requestPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.CAMERA
        };

        new RxPermissions(this)
                .request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 页面跳转
     */
    public final void navigateToMain() {
        // A teen state of exactly Y opens the teenager home; any other value opens the normal main
        // screen.
        if (UserManager.getInstance().getTeenState().equals("Y")) {
            openActivity(TeenagerMainActivity.class);
        } else {
            openActivity(HnMainActivity.class);
        }
    }

    public final void loadUserProfiles(List<SessionInfo> info) {
        // Collects each session's peer ID, in order, for one batch profile request.
        List<String> userIDs = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            userIDs.add(info.get(i).getPeer());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(userIDs, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfileList) {
            }
        });
    }


    @Override
    public void showBindPhone(String token, String opendId, String key) {
        done();
        tempToken = token;
        loginType = key;
        tempOpenId = opendId;
        Intent intent = new Intent(this, HnLoginBindPhoneActivity.class);
        startActivity(intent);
    }

    //type 代表是那种类型的登陆
    public final void loginWithType(String type) {
        // Third-party login is blocked until the agreement box is selected. Accepted types go
        // through refreshSubject, so OAuth starts in its subscriber.
        if (!ivAgree.isSelected()) {
            ToastUtil.showBottomToast(getResources().getString(R.string.please_agreement));
            return;
        }
        refreshSubject.onNext(type);
    }
}
