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
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;
import com.lanlalor.xiubo.model.BindRespEvent;

import org.greenrobot.eventbus.EventBus;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;

/**
 * Asked for when a third-party login has no phone: the phone and its SMS code go back to the
 * login screen as a BindRespEvent, which logs in again with them.
 */
public class HnLoginBindPhoneActivity extends BaseActivity {

    public HnEditText mEtPhone;
    public HnSendVerifyCodeButton mBtnSendCode;
    public HnEditText mEtCode;
    public HnEditText mEtPwd;
    public ImageView mIvEye;
    public TextView mTvBindView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.bind_phone, true);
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
            case R.id.mIvEye:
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
                EventBus.getDefault().post(new BindRespEvent(phone, code));
                finish();
                break;
        }
    }
}
