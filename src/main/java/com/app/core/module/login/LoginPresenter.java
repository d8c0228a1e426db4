package com.app.core.module.login;

import android.app.Activity;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.model.HnLoginBean;
import com.hn.library.model.HnLoginModel;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;

import app.constants.PrefKeys;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;

/**
 * Requests of the login screens: the SMS code, the phone, third-party (qq, weixin, sina) and
 * one-key logins. A successful login saves the user and reports requestSuccess to the screen; a
 * third-party account with no phone goes to the view's bind-phone step instead.
 */
public class LoginPresenter {

    /**
     * The login screens name the bind-phone step differently; showBindPhone is the one called
     * and hands on to needBindPhone unless a screen overrides it. A login with the same token,
     * platform and openId plus the bound phone and its code finishes it.
     */
    public interface LoginView {
        default void showBindPhone(String token, String platform, String openId) {
            needBindPhone(token, platform, openId);
        }

        default void needBindPhone(String token, String platform, String openId) {
        }
    }

    public Activity activity;
    public LoginView view;
    public RequestCallback callback;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
    }

    public void attach(LoginView view, RequestCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    public void sendVerifyCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HnHttpUtils.postRequest("/account/verifycode/login", params, "/account/verifycode/login",
                new HnResponseHandler<BaseResponseModel>(activity, BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        ToastUtil.showBottomToast("验证码已发送");
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        ToastUtil.showBottomToast(msg);
                    }
                });
    }

    /**
     * type "phone": account is the phone number, code its SMS code and openId the device id.
     * type "qq", "weixin" or "sina": account is the platform's access token and openId the account
     * id there; phone and phoneCode are set only when a phone is being bound.
     */
    public void login(String account, String code, String type, String openId, String phone, String phoneCode) {
        RequestParams params = new RequestParams();
        String url;
        if ("phone".equals(type)) {
            url = "/account/login/index";
            params.put("phone", account);
            params.put("code", code);
            params.put("device_id", openId);
        } else {
            url = "qq".equals(type) ? "/account/qqoauth/index" : "weixin".equals(type) ? "/account/wxoauth/index" : "/account/wboauth/index";
            params.put("openid", openId);
            params.put("token", account);
            if (!TextUtils.isEmpty(phone)) {
                params.put("phone", phone);
                params.put("code", phoneCode);
            }
        }
        request(url, params, account, type, openId);
    }

    /**
     * One-key login with the token the carrier SDK handed over.
     */
    public void loginWithToken(String token) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        request("/account/login/onekey", params, token, "onekey", null);
    }

    /**
     * The account was logged in on another device: the server's message is shown.
     */
    public void loginWithMessage(String msg) {
        new CommonDialog.Builder(activity)
                .setClickListen(new CommonDialog.OneSelDialog() {
                    @Override
                    public void sureClick() {

                    }
                })
                .setTitle(activity.getString(R.string.log_out_nitify))
                .setCanceledOnOutside(false)
                .setContent(msg)
                .build().show();
    }

    public final void request(final String url, RequestParams params, final String account, final String type, final String openId) {
        callback.requesting();
        HnHttpUtils.postRequest(url, params, url, new HnResponseHandler<HnLoginModel>(activity, HnLoginModel.class) {
            @Override
            public void hnSuccess(String response) {
                HnLoginBean user = model.getD();
                if (!"phone".equals(type) && !"onekey".equals(type) && TextUtils.isEmpty(user.getUser_phone())) {
                    view.showBindPhone(account, type, openId);
                    return;
                }
                UserManager.getInstance().setUser(user);
                PrefUtil.putString2(PrefKeys.platformNameKey, type);
                PrefUtil.putString2(PrefKeys.userPhoneKey, user.getUser_phone());
                callback.requestSuccess(url, response, model);
            }

            @Override
            public void hnErr(int code, String msg) {
                callback.requestFail(url, code, msg);
            }
        });
    }
}
