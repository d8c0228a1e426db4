package com.lanlalor.xiubo.activity.bindPhone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;

/**
 * Proves the bound phone ("phone" extra) with its SMS code before a new one may be bound: a
 * checked code opens HnChangeBindPhoneActivity.
 */
public class HnVerifyPhoneActivity extends BaseActivity {

    public TextView mTvPhone;
    public TextView mTvNext;
    public HnEditText mEtCode;
    public HnSendVerifyCodeButton mBtnSendCode;

    public static void launch(Activity activity, String phone) {
        activity.startActivity(new Intent(activity, HnVerifyPhoneActivity.class).putExtra("phone", phone));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
        mTvPhone.setText(getPhone());
    }

    @Override
    public void getInitData() {

    }

    public final String getPhone() {
        String phone = getIntent().getStringExtra("phone");
        return phone == null ? "" : phone;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                if (mBtnSendCode.getIsStart()) {
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("phone", getPhone());
                HnHttpUtils.postRequest("/account/verifycode/bind", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        ToastUtil.showBottomToast("验证码已发送");
                        mBtnSendCode.startCountDownTimer();
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        ToastUtil.showBottomToast(msg);
                    }
                });
                break;
            case R.id.mTvNext:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请输入验证码");
                    return;
                }
                RequestParams check = new RequestParams();
                check.put("phone", getPhone());
                check.put("code", code);
                showDoing(getString(R.string.loading), null);
                HnHttpUtils.postRequest("/user/bind/verifyPhone", check, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        done();
                        openActivity(HnChangeBindPhoneActivity.class);
                        finish();
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        done();
                        ToastUtil.showBottomToast(msg);
                    }
                });
                break;
        }
    }
}
