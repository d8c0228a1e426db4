/*
 * Confirms a withdrawal in two server steps. sendCode posts the bound phone to
 * /account/verifycode/withdraw and starts the button's countdown on success. apply then posts the
 * cash, the account, a fixed pay method and the typed code. The account and cash arrive as intent
 * extras and are passed on unchanged to the detail screen. A successful apply also posts a
 * BalanceRefreshEvent, while any error in either step only shows the server's message.
 */
package com.lanlalor.xiubo.activity.withdraw;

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
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;
import com.hn.library.view.HnSendVerifyCodeButton;
import com.lanlalor.xiubo.eventbus.BalanceRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import app.permission.ToastUtil;

/**
 * Confirms a withdrawal with an SMS code sent to the bound phone, then applies for it
 * (/user/withdraw/apply) and shows its details.
 */
public class HnWithDrawVerificationActivity extends BaseActivity {

    public TextView mTvSubmit;
    public TextView mTvPhone;
    public HnEditText mEtCode;
    public HnSendVerifyCodeButton mBtnSendCode;
    /**
     * The user's phone as read from UserManager at creation. It is sent unmasked for the code and
     * shown masked.
     */
    public String phone;
    /**
     * Withdrawal inputs from the intent extras. They are sent as strings in apply and forwarded to
     * the detail screen.
     */
    public String account;
    public String cash;

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw_verification;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("短信验证", true);
        account = getIntent().getStringExtra("account");
        cash = getIntent().getStringExtra("cash");
        // Only an 11-character phone is masked, keeping the first three and last four characters.
        // Null or any other length is shown as it is.
        phone = UserManager.getInstance().getUser().getUser_phone();
        // 138****8000
        mTvPhone.setText(phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnSendCode:
                // While the button reports its countdown as started, a tap sends no new request.
                if (mBtnSendCode.getIsStart()) {
                    return;
                }
                sendCode();
                break;
            case R.id.mTvSubmit:
                // Only emptiness is checked after trimming; any other check of the code is left to
                // the server.
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showBottomToast("请输入验证码");
                    return;
                }
                apply(code);
                break;
        }
    }

    public final void sendCode() {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HnHttpUtils.postRequest("/account/verifycode/withdraw", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                ToastUtil.showBottomToast("验证码已发送");
                // The countdown starts only after the server accepts, so a failed send leaves the
                // button ready to tap again.
                mBtnSendCode.startCountDownTimer();
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public final void apply(String code) {
        RequestParams params = new RequestParams();
        params.put("cash", cash);
        params.put("account", account);
        params.put("pay", "支付宝");
        params.put("code", code);
        // Submit stays disabled until either callback answers, so repeated taps send no second
        // application while one is pending.
        mTvSubmit.setEnabled(false);
        HnHttpUtils.postRequest("/user/withdraw/apply", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                mTvSubmit.setEnabled(true);
                // The balance and the withdraw lists load again.
                EventBus.getDefault().post(new BalanceRefreshEvent());
                Intent intent = new Intent(HnWithDrawVerificationActivity.this, HnWithDrawDetailActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("cash", cash);
                startActivity(intent);
                // This screen finishes, so it is not returned to from the detail screen.
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                mTvSubmit.setEnabled(true);
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
