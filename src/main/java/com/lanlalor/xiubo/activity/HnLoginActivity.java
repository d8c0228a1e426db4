/*
 * Runs the login screen: phone plus six-digit code login, or third-party authorization through the
 * UMeng share SDK, with both routes ending in presenter.login. Third-party taps go through
 * loginSubject, whose single subscription from initLogic starts the authorization, and
 * authListener feeds the SDK's result to the presenter. The presenter reports back through the
 * RequestCallback and LoginView methods; a successful request triggers IM login, then C2C session
 * loading and a move to the main or teenager home screen. EventBus delivers the phone-binding
 * result and saved credentials, so the registration in initLogic is paired with the unregistration
 * in onDestroy.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.bindPhone.HnLoginBindPhoneActivity;
import com.lanlalor.xiubo.activity.teenager.TeenagerMainActivity;
import com.lanlalor.xiubo.eventbus.HnMultiEvent;
import com.lanlalor.xiubo.model.BindRespEvent;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.model.SessionProvider;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.permission.ScreenUtil;
import app.util.ContextCheck;
import net.elrarix.RequestCallback;
import app.constants.ApiUrls;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import app.permission.AppInstallUtil;
import app.permission.SoftInputHelper;
import app.constants.PrefKeys;
import app.home.category.CategoryRepository;
import app.text.FormTextWatcher;
import app.im.login.ImLoginHelper;
import com.hn.library.HnBaseApplication;
import com.app.core.module.login.LoginPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;

/**
 * Registered with ARouter under the path /main/HnLoginActivity in group app, so it can be opened
 * by route as well as by Intent.
 */
@Route(group = "app", path = "/main/HnLoginActivity")
public class HnLoginActivity extends BaseActivity implements RequestCallback, LoginPresenter.LoginView {

    public HnEditText mEtPhone;
    public HnEditText mEdCode;
    public TextView mTvLogin;
    public TextView mTvAgree;
    public LinearLayout mLlRoot;
    public ImageView ivAgree;
    public LinearLayout mLLContent;
    public HnSendVerifyCodeButton mTvGetCode;
    public ImageView iv_back;
    /**
     * Watches both input fields and is given the login and get-code buttons; created in
     * initTextWatchers, so it is null before onCreateNew.
     */
    public FormTextWatcher loginTextWatcher;
    public EditText[] inputViews;
    public Disposable disposable;
    /**
     * Trimmed contents of the two fields, refreshed at the start of every onClick, whichever view
     * was clicked.
     */
    public String phone;
    public String verifyCode;
    /**
     * Read in initLogic and sent as the fourth login argument for phone login.
     */
    public String deviceId;
    public ImLoginHelper imLoginHelper;
    public LoginPresenter presenter;
    //第三方授权请求经此分发
    public PublishSubject<String> loginSubject = PublishSubject.create();
    public UMShareAPI shareApi;

    /**
     * Third-party identity kept by needBindPhone until onBindResp replays the login with the bound
     * phone; null until a bind is requested.
     */
    public String openId;
    public String accessToken;
    public String platform;

    /**
     * Receives the share SDK's authorization result. Every outcome first emits "Refresh", so the
     * distinctUntilChanged filter in initLogic lets the next tap on the same platform through.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            loginSubject.onNext("Refresh");
            // QQ and WeChat report the user id under "openid" and Weibo under "uid"; each id goes
            // in the fourth slot, with an empty code and the platform's type string.
            if (platform == SHARE_MEDIA.QQ) {
                presenter.login(data.get("access_token"), "", "qq", data.get("openid"), null, null);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                presenter.login(data.get("access_token"), "", "weixin", data.get("openid"), null, null);
            } else if (platform == SHARE_MEDIA.SINA) {
                presenter.login(data.get("access_token"), "", "sina", data.get("uid"), null, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loginSubject.onNext("Refresh");
            ToastUtil.showBottomToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loginSubject.onNext("Refresh");
            ToastUtil.showBottomToast("登录取消");
        }
    };

    /**
     * The share SDK needs this result to complete authorization and invoke authListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared click handler wired by the view binding for every clickable view. Both fields are
     * read and the keyboard hidden before dispatch, so even the agreement toggle refreshes phone
     * and verifyCode.
     */
    public void onClick(View view) {
        phone = mEtPhone.getText().toString().trim();
        verifyCode = mEdCode.getText().toString().trim();
        SoftInputHelper.INSTANCE.hideKeyboard(mEtPhone);
        SoftInputHelper.INSTANCE.hideKeyboard(mEdCode);
        switch (view.getId()) {
            case R.id.ivAgree:
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.mTvAgree:
                HnWebActivity.launch(this, getResources().getString(R.string.log_pro), ApiUrls.registerRegisterAgreementUrl, "h5");
                break;
            case R.id.mTvPrivacyPolicy:
                HnWebActivity.launch(mActivity, getResources().getString(R.string.log_privacy_policy), ApiUrls.ruleDescUrl, "h5");
                break;
            case R.id.mTvGetCode:
                // getIsStart is true while the countdown runs, so repeated taps cannot request
                // another code.
                if (mTvGetCode.getIsStart()) {
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showBottomToast("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtil.showBottomToast("请输入正确手机号");
                    return;
                } else {
                    mTvGetCode.startCountDownTimer();
                }
                presenter.sendVerifyCode(phone);
                break;
            case R.id.mTvLogin:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showBottomToast("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtil.showBottomToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showBottomToast("请输入验证码");
                    return;
                } else if (verifyCode.length() != 6) {
                    ToastUtil.showBottomToast("验证码长度不够");
                    return;
                }
                // The agreement check comes after phone and code validation; onCreateNew
                // preselects it, so it only blocks once the user has unticked it.
                if (!ivAgree.isSelected()) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.please_agreement));
                    return;
                }
                // Phone login sends the device id in the slot where third-party login sends the
                // platform user id.
                presenter.login(phone, verifyCode, "phone", deviceId, null, null);
                break;
            case R.id.mTvQQ:
                // The install check uses the application context; requestOauth then enforces the
                // agreement before authorizing.
                if (!AppInstallUtil.isQQInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装QQ");
                    return;
                }
                requestOauth("QQ");
                break;
            case R.id.mTvSina:
                if (!AppInstallUtil.isSinaInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装微博");
                    return;
                }
                requestOauth("SINA");
                break;
            case R.id.mTvWx:
                if (!AppInstallUtil.isWeChatInstalled(HnBaseApplication.getContext())) {
                    ToastUtil.showBottomToast("您的手机未安装微信");
                    return;
                }
                requestOauth("WEIXIN");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // initLogic must run before any third-party tap, because it creates the presenter and the
        // only subscriber of loginSubject; a PublishSubject drops values emitted before
        // subscription.
        ScreenUtil.setTransparentStatusBar(this);
        shareApi = UMShareAPI.get(this);
        CategoryRepository.loadLiveCategories();
        CategoryRepository.loadVideoCategories();
        setShowBack(false);
        setShowTitleBar(false);
        initLogic();
        initTextWatchers();
        // The agreement starts ticked, so validation in onClick and requestOauth passes unless the
        // user unticks it.
        ivAgree.setSelected(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the loginSubject subscription so no authorization starts against a destroyed
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Emitting "Refresh" clears the distinctUntilChanged memory after returning from the
        // authorizing app, so the same platform can be chosen again. "Refresh" matches no case in
        // the subscriber, so it starts nothing.
        if (loginSubject != null)
            loginSubject.onNext("Refresh");
    }

    public final void initLogic() {
        EventBus.getDefault().register(this);
        deviceId = ContextCheck.getDeviceId();
        presenter = new LoginPresenter(this);
        presenter.attach(this, this);
        // distinctUntilChanged drops a value equal to the previous one: QQ tapped twice with no
        // Refresh in between starts only one authorization. Unknown strings fall through the
        // switch silently.
        disposable = loginSubject.distinctUntilChanged().subscribe(new Consumer<String>() {
            @Override
            public void accept(String platform) throws Exception {
                switch (platform) {
                    case "WEIXIN":
                        shareApi.doOauthVerify(HnLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    case "SINA":
                        shareApi.doOauthVerify(HnLoginActivity.this, SHARE_MEDIA.SINA, authListener);
                        break;
                    case "QQ":
                        shareApi.doOauthVerify(HnLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        break;
                }
            }
        });
    }

    public final void requestOauth(String platform) {
        // Enforces the agreement for all three third-party buttons, then emits the platform name
        // that the initLogic subscriber maps to a SHARE_MEDIA value.
        if (!ivAgree.isSelected()) {
            ToastUtil.showBottomToast(getResources().getString(R.string.please_agreement));
            return;
        }
        loginSubject.onNext(platform);
    }

    @Override
    public void requestFail(String apiType, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
        mTvLogin.setEnabled(true);
    }

    @Override
    public void requestSuccess(String apiType, String url, Object response) {
        // done() is not called here; it is called in the IM login callbacks set up in loginIm.
        SoftInputHelper.INSTANCE.hideKeyboard(mEtPhone);
        SoftInputHelper.INSTANCE.hideKeyboard(mEdCode);
        loginIm();
    }

    @Override
    public void requesting() {
        mTvLogin.setEnabled(false);
        showDoing(getResources().getString(R.string.loading), null);
    }

    public final void loginIm() {
        // A result arriving after finish() is ignored, so no IM login or navigation starts.
        if (isFinishing()) return;
        mTvLogin.setEnabled(true);
        if (imLoginHelper == null) {
            imLoginHelper = ImLoginHelper.getInstance();
        }
        // The helper is a shared instance, so each call replaces its callback; on success it is
        // reset after sessions are requested and before navigation.
        imLoginHelper.setLoginCallback(new ImLoginHelper.LoginCallback() {
            @Override
            public void onSuccess() {
                done();
                loadC2cSessions();
                imLoginHelper.reset();
                goToMainPage();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                done();
            }
        });
        // Reads the account, signature, app id and account type from the current user's getTim()
        // data, which must already be set when this runs.
        imLoginHelper.login(UserManager.getInstance().getUser().getTim().getAccount(),//用户帐号
                UserManager.getInstance().getUser().getTim().getSign(),//userSig
                UserManager.getInstance().getUser().getTim().getApp_id(),//腾讯云注册的应用ID
                UserManager.getInstance().getUser().getTim().getAccount_type());//腾讯云注册的应用类型
    }

    public final void initTextWatchers() {
        // One watcher is shared by both fields and given both buttons, so it can react to a change
        // in either input.
        inputViews = new EditText[]{mEtPhone, mEdCode};
        loginTextWatcher = new FormTextWatcher(mTvLogin, mTvGetCode, inputViews);
        mEtPhone.addTextChangedListener(loginTextWatcher);
        mEdCode.addTextChangedListener(loginTextWatcher);
    }

    public final void goToMainPage() {
        mTvLogin.setEnabled(true);
        // Only the exact string "Y" selects the teenager home; this activity is not finished here.
        if (UserManager.getInstance().getTeenState().equals("Y")) {
            openActivity(TeenagerMainActivity.class);
        } else {
            openActivity(HnMainActivity.class);
        }
    }

    public final void loadC2cSessions() {
        SessionManager.getInstance().loadC2CSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                SessionProvider provider = (SessionProvider) data;
                // The loaded session list is passed on to request the peers' profiles; a load
                // error is ignored.
                List<SessionInfo> list = provider.getDataSource();
                fetchUserProfiles(list);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public final void fetchUserProfiles(List<SessionInfo> list) {
        ArrayList<String> user_list = new ArrayList<>();
        // Collects each session's peer id in order, keeping duplicates; an empty list still makes
        // the profile request.
        for (int i = 0; i < list.size(); i++) {
            SessionInfo info = list.get(i);
            String id = info.getPeer();
            user_list.add(id);
        }
        TIMFriendshipManager.getInstance().getUsersProfile(user_list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
            }
        });
    }


    @Override
    public void needBindPhone(String openId, String nickName, String plat) {
        ToastUtil.showBottomToast("跳转绑定手机");
        done();
        this.openId = openId;
        this.platform = plat;
        this.accessToken = nickName;
        startActivity(new Intent(this, HnLoginBindPhoneActivity.class));
    }

    @Subscribe
    public void onBindResp(BindRespEvent event) {
        presenter.login(openId, "", accessToken, platform, event.getPhone(), event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLogin(HnMultiEvent hnMultiEvent) {
        String userLoginType = PrefUtil.getString(PrefKeys.platformNameKey, "");
        String userPhone = PrefUtil.getString(PrefKeys.userPhoneKey, "");
        String userPwd = PrefUtil.getString(PrefKeys.userPasswordKey, "");
        if ("phone".equalsIgnoreCase(userLoginType)) {
            if (mEdCode != null && mEtPhone != null) {
                mEtPhone.setText(userPhone);
                mEtPhone.setSelection(userPhone.length());
                mEdCode.setText(userPwd);
                mEdCode.setSelection(userPwd.length());
            }
        }
    }
}
