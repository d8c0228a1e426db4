/*
 * Runs the real-name verification form: name, ID number, phone and SMS code, plus a consent
 * checkbox for the community rules. The phone comes from the launching intent and is locked. The
 * code button requests an SMS to that number and starts a countdown that blocks repeat requests.
 * Submitting checks each field, validates the ID and the phone, then posts them to the
 * certification endpoint. On success the returned URL opens in the Alipay app and this screen
 * closes; if Alipay is missing, a toast or a dialog is shown instead.
 */
package com.lanlalor.xiubo.activity.auth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.dialog.HnNotInstallAlipayDialog;
import com.lanlalor.xiubo.model.AuthCodeModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import app.util.DensityUtils;
import app.text.FormTextWatcher;
import app.constants.ApiUrls;
import app.permission.AppInstallUtil;
import app.permission.ToastUtil;
import app.permission.ValidateUtil;
import com.hn.library.HnBaseApplication;

import java.net.URLEncoder;
import java.util.List;
import app.permission.ScreenUtil;

/**
 * 类名	|	AuthApplyAct
 */

public class AuthApplyAct extends BaseActivity {

    public HnEditText mEdName;
    public HnEditText mEdID;
    public HnEditText mEdPhone;
    public HnEditText mEdCode;
    public HnSendVerifyCodeButton mTvGetCode;
    public TextView mTvBtn;
    public CheckBox mBoxAnno;
    public TextView mTvAnno;

    /**
     * Holds name, ID, phone and code in that order, and is passed as one group to the form
     * watcher.
     */
    public EditText[] inputFields;
    public FormTextWatcher formWatcher;
    public FormTextWatcher phoneWatcher;

    @Override
    public int getContentViewId() {
        return R.layout.act_auth_apply;
    }

    @Override
    public void getInitData() {
        inputFields = new EditText[]{mEdName, mEdID, mEdPhone, mEdCode};//输入框组
        // Two watchers share the submit button. formWatcher covers name, ID and code, while
        // phoneWatcher also gets the code button, which is why the phone field is watched
        // separately.
        formWatcher = new FormTextWatcher(mTvBtn, null, inputFields);
        phoneWatcher = new FormTextWatcher(mTvBtn, mTvGetCode, mEdPhone);
        DensityUtils.setupEditText(mEdName);
        mEdName.addTextChangedListener(formWatcher);
        mEdID.addTextChangedListener(formWatcher);
        mEdPhone.addTextChangedListener(phoneWatcher);
        mEdCode.addTextChangedListener(formWatcher);

        // The watcher is attached before setText, so the prefilled number reaches phoneWatcher
        // just as typed text would. The field is then disabled, so the SMS code always goes to
        // this number.
        String phone = getIntent().getStringExtra("phone");
        mEdPhone.setText(phone);
        mEdPhone.setEnabled(false);

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("用户认证", true);
        mTvAnno.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线

    }

    public void onViewClicked(View view) {
        // All four values are read and trimmed before the switch, so the code button below also
        // uses the trimmed phone.
        String name = mEdName.getText().toString().trim();
        String cardID = mEdID.getText().toString().trim();
        String phone = mEdPhone.getText().toString().trim();
        String code = mEdCode.getText().toString().trim();

        switch (view.getId()) {
            case R.id.mTvBtn:
                // Emptiness is checked in form order, and the first gap stops the submit with its
                // own toast. Format checks come later, in submitAuth.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showBottomToast("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardID)) {
                    ToastUtil.showBottomToast("请填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showBottomToast("请填写手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请填写验证码");
                    return;
                }

                if (!mBoxAnno.isChecked()) {
                    ToastUtil.showBottomToast("请同意社区公约");
                    return;
                }
                submitAuth(name, phone, cardID, code);
                break;
            case R.id.mTvAnno:
                HnWebActivity.launch(this, "社区公约", ApiUrls.liveAgreementUrl, "minilive");
                break;
            case R.id.mTvGetCode:
                // A running countdown means a code was just requested, so taps are ignored until
                // it ends.
                if (mTvGetCode.getIsStart()) {
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                requestVerifyCode(phone);
                // The countdown starts right after the request is sent, without waiting for the
                // response.
                mTvGetCode.startCountDownTimer();
                break;
        }

    }

    /**
     * 判断是否安装支付宝
     */
    public final boolean isAlipayInstalled() {
        PackageManager pm = getPackageManager();
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
        alipayIntent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = pm.queryIntentActivities(alipayIntent, PackageManager.GET_SIGNATURES);
        return activities != null && activities.size() > 0;
    }


    /**
     * 实名认证
     */
    public void submitAuth(String name, String phone, String cardId, String code) {
        // The ID passes if either ValidateUtil check accepts it, and the toast shows only when
        // both reject it.
        if (!ValidateUtil.isIdCardValid(cardId)) {
            if (!ValidateUtil.isIdCardFormatValid(cardId)) {
                ToastUtil.showBottomToast(ScreenUtil.getString(R.string.incorr_idcard));
                return;
            }
        }
        // A phone that fails isPhoneValid stops here with the phone_account_true message.
        if (TextUtils.isEmpty(phone) || !ValidateUtil.isPhoneValid(phone)) {
            if (!ValidateUtil.isPhoneValid(phone)) {
                ToastUtil.showBottomToast(ScreenUtil.getString(R.string.phone_account_true));
            } else {
                ToastUtil.showBottomToast(ScreenUtil.getString(R.string.phone_account));
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("realname", name);
        params.put("number", cardId);
        params.put("phone", phone);
        params.put("code", code); //验证码

        HnHttpUtils.postRequest("/user/certification/add", params, "主播认证",
                new HnResponseHandler<AuthCodeModel>(AuthCodeModel.class) {
                    @Override
                    public void hnSuccess(String data) {

                        //判断是否安装支付宝
                        if (AppInstallUtil.isAliPayInstalled(HnBaseApplication.getContext())) {
                            forwardToAlipay(AuthApplyAct.this, model.getD().getUrl());
                        } else {
                            ToastUtil.showBottomToast("您的手机未安装支付宝");
                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errInfo) {
                        ToastUtil.showBottomToast(errInfo);
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String phone) {

        RequestParams params = new RequestParams();
        // Returns before any request when the phone is empty, so an empty number is never sent.
        if (TextUtils.isEmpty(phone)) return;
        params.put("phone", phone);

        HnHttpUtils.postRequest("/account/verifycode/certification", params,
                "getCode",
                new HnResponseHandler<BaseResponseModel>(this, BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String data) {
                        ToastUtil.showBottomToast("发送成功");
                    }

                    @Override
                    public void hnErr(int errCode, String errInfo) {
                        ToastUtil.showBottomToast(errInfo);
                    }
                });

    }


    public final void openAlipayPage(String url) {
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The returned URL is URL-encoded, so its own ? and & stay inside the url parameter
            // instead of splitting the outer query.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
            // The form closes once Alipay is launched, so it is not shown again when the user
            // comes back.
            finish();
        } else {
            // The dialog is posted to the UI thread, so this branch also works when called from a
            // background callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    HnNotInstallAlipayDialog.newInstance().show(getSupportFragmentManager(), "11");
                }
            });

        }

    }

    /**
     * Static entry point that just forwards to openAlipayPage on the given activity.
     */
    public static void forwardToAlipay(AuthApplyAct activity, String url) {
        activity.openAlipayPage(url);
    }


}
