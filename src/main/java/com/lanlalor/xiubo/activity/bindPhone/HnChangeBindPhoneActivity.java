package com.lanlalor.xiubo.activity.bindPhone;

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
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import org.greenrobot.eventbus.EventBus;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;

/**
 * Binds a new phone after the old one was verified. The new number is posted as a String, which
 * the account binding list shows in its phone row.
 */
public class HnChangeBindPhoneActivity extends BaseActivity {

    public HnEditText mEtPhone;
    public HnSendVerifyCodeButton mBtnSendCode;
    public HnEditText mEtCode;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        final String phone = mEtPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.showBottomToast("请输入正确手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                if (mBtnSendCode.getIsStart()) {
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("phone", phone);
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
            case R.id.mTvBind:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请输入验证码");
                    return;
                }
                RequestParams bind = new RequestParams();
                bind.put("phone", phone);
                bind.put("code", code);
                showDoing(getString(R.string.loading), null);
                HnHttpUtils.postRequest("/user/bind/phone", bind, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        done();
                        if (UserManager.getInstance().getUser() != null) {
                            UserManager.getInstance().getUser().setUser_phone(phone);
                            UserManager.getInstance().save2File();
                        }
                        EventBus.getDefault().post(phone);
                        ToastUtil.showBottomToast("绑定成功");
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
