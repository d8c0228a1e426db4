package com.lanlalor.xiubo.activity.bindPhone;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;

import app.permission.ToastUtil;

/**
 * A phone screen with an SMS code: the code input and the button that sends a bind code and then
 * counts down, with the checks and requests the bind-phone screens share.
 */
public abstract class HnSmsCodeActivity extends BaseActivity {

    public HnEditText mEtCode;
    public HnSendVerifyCodeButton mBtnSendCode;

    @Override
    public void getInitData() {

    }

    /**
     * True for an 11-digit phone; otherwise says so.
     */
    public static boolean isPhone(String phone) {
        if (phone.length() != 11) {
            ToastUtil.showBottomToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    /**
     * The code typed, or null (said so) when there is none.
     */
    public final String getCode() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showBottomToast("请输入验证码");
            return null;
        }
        return code;
    }

    /**
     * Shows or hides the password as the eye is selected.
     */
    public static void togglePassword(ImageView eye, EditText pwd) {
        eye.setSelected(!eye.isSelected());
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | (eye.isSelected()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        pwd.setSelection(pwd.getText().length());
    }

    /**
     * Sends a bind code to phone; once it is sent the button counts down.
     */
    public final void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        post("/account/verifycode/bind", params, false, () -> {
            ToastUtil.showBottomToast("验证码已发送");
            mBtnSendCode.startCountDownTimer();
        });
    }

    /**
     * Posts params to path (behind the loading dialog when loading) and runs onSuccess once it
     * succeeds; an error's message is shown.
     */
    public final void post(String path, RequestParams params, final boolean loading, final Runnable onSuccess) {
        if (loading) {
            showDoing(getString(R.string.loading), null);
        }
        HnHttpUtils.postRequest(path, params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (loading) {
                    done();
                }
                onSuccess.run();
            }

            @Override
            public void hnErr(int code, String msg) {
                if (loading) {
                    done();
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
