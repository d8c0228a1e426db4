package com.lanlalor.xiubo.activity.bindPhone;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import app.permission.ToastUtil;

/**
 * Binds a phone number to an account that has none (needed before withdrawing): the number, its
 * SMS code and, when entered, a password.
 */
public class HnFirstBindPhoneActivity extends BaseActivity {

    public HnEditText mEtPhone;
    public HnSendVerifyCodeButton mBtnSendCode;
    public HnEditText mEtCode;
    public HnEditText mEtPwd;
    public ImageView mIvEye;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_first_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getString(R.string.bind_phone), true);
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                if (mBtnSendCode.getIsStart()) {
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showBottomToast("请输入正确手机号");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.mIvEye:
                // Shows or hides the password.
                mIvEye.setSelected(!mIvEye.isSelected());
                mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | (mIvEye.isSelected()
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            case R.id.mEtBind:
                String code = mEtCode.getText().toString().trim();
                if (phone.length() != 11) {
                    ToastUtil.showBottomToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请输入验证码");
                    return;
                }
                bind(phone, code, mEtPwd.getText().toString().trim());
                break;
        }
    }

    public final void sendCode(String phone) {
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
    }

    public final void bind(final String phone, String code, String password) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        HnHttpUtils.postRequest("/user/bind/phone", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                UserManager.getInstance().getUser().setUser_phone(phone);
                UserManager.getInstance().save2File();
                ToastUtil.showBottomToast("绑定成功");
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
