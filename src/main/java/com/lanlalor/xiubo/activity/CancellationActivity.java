/*
 * Reads the account's bound phone from UserManager, asks the server to send a cancel code to it,
 * and after a confirm dialog hands the typed code to CancellationPresenter. The presenter answers
 * through the RequestCallback methods: requesting shows a loading dialog, and done closes it on
 * both success and failure. Only a success tagged "cancellation" clears the user, opens the login
 * choice and finishes the main and settings screens along with this one.
 */
package com.lanlalor.xiubo.activity;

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
import com.hn.library.view.CommonDialog;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;
import com.lanlalor.xiubo.HnMainActivity;

import app.activity.ActivityStack;
import app.cache.util.CancellationPresenter;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;

/**
 * Cancels the account: an SMS code sent to the bound phone, then a confirmation. A cancelled
 * account is logged out and the login choice opens.
 */
public class CancellationActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

    public TextView mTvPhone;
    public TextView mTvNext;
    public HnEditText mEtCode;
    public HnSendVerifyCodeButton mBtnSendCode;
    public CancellationPresenter presenter;
    /**
     * Stays empty when there is no user or stored phone, and onClick then refuses both buttons.
     */
    public String phone = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("注销账号", true);
        mTvPhone = findViewById(R.id.mTvPhone);
        mTvNext = findViewById(R.id.mTvNext);
        mEtCode = findViewById(R.id.mEtCode);
        mBtnSendCode = findViewById(R.id.mBtnSendCode);
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUser_phone() != null) {
            phone = UserManager.getInstance().getUser().getUser_phone();
        }
        mTvPhone.setText(phone);
        mTvNext.setText("确认注销");
        mTvNext.setOnClickListener(this);
        mBtnSendCode.setOnClickListener(this);
        presenter = new CancellationPresenter(this);
        // The callback is set before any click can reach the presenter.
        presenter.setCallback(this);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onClick(View view) {
        // Checked before either button, so without a bound phone no code is sent and nothing is
        // cancelled.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showBottomToast("请先绑定手机号");
            return;
        }
        if (view == mBtnSendCode) {
            // While the countdown runs, another send is ignored.
            if (mBtnSendCode.getIsStart()) {
                return;
            }
            RequestParams params = new RequestParams();
            params.put("phone", phone);
            HnHttpUtils.postRequest("/account/verifycode/cancel", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                @Override
                public void hnSuccess(String response) {
                    ToastUtil.showBottomToast("验证码已发送");
                    // The countdown starts only after the server accepts, so a failed send can be
                    // retried at once.
                    mBtnSendCode.startCountDownTimer();
                }

                @Override
                public void hnErr(int code, String msg) {
                    ToastUtil.showBottomToast(msg);
                }
            });
        } else if (view == mTvNext) {
            // Read when the button is clicked and made final for the dialog callback, so the code
            // in the field at that moment is the one sent.
            final String code = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showBottomToast("请输入验证码");
                return;
            }
            new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // Only the right button goes ahead; the left one does nothing here.
                    presenter.cancellation(code);
                }
            }).setTitleVisible(true).setContent("注销后账号的全部信息将被清除且无法恢复，是否继续注销").build().show();
        }
    }

    @Override
    public void requesting() {
        showDoing(getString(R.string.loading), null);
    }

    @Override
    public void requestSuccess(String tag, String response, Object data) {
        done();
        // Other tags close the loading dialog and nothing more.
        if ("cancellation".equals(tag)) {
            ToastUtil.showBottomToast("账号已注销");
            // User data is cleared before the login choice opens.
            UserManager.getInstance().clear();
            openActivity(HnLoginTypeSelectActivity.class);
            // The main and settings screens are finished by class, so going back cannot return to
            // them.
            ActivityStack.getInstance().finishActivityByClass(HnMainActivity.class);
            ActivityStack.getInstance().finishActivityByClass(HnSettingActivity.class);
            finish();
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
    }
}
