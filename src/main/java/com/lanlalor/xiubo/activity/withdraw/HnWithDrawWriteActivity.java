package com.lanlalor.xiubo.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.peltabex.livelibrary.model.HnUserCoinDotModel;

import java.math.BigDecimal;

import app.permission.ToastUtil;

/**
 * 提现: the Alipay account and a whole number of yuan, at most the withdrawable money; the next
 * step confirms it with an SMS code.
 */
public class HnWithDrawWriteActivity extends BaseActivity {

    public EditText mEtZfb;
    public EditText mEtMoney;
    public TextView mTvMoney;
    public TextView mTvAllDraw;
    /**
     * The withdrawable money from /user/profile/balance; zero until it answers.
     */
    public BigDecimal available = BigDecimal.ZERO;

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw_write;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("提现", true);
    }

    @Override
    public void getInitData() {
        HnHttpUtils.postRequest("/user/profile/balance", null, TAG, new HnResponseHandler<HnUserCoinDotModel>(HnUserCoinDotModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing() || model.getD() == null || model.getD().getUser() == null) {
                    return;
                }
                try {
                    available = new BigDecimal(model.getD().getUser().getDot_to_money());
                } catch (Exception e) {
                    available = BigDecimal.ZERO;
                }
                mTvMoney.setText("可提现金额：" + available.toPlainString() + "元");
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvAllDraw:
                // Only whole yuan can be withdrawn, so the fraction is left behind.
                mEtMoney.setText(String.valueOf(available.intValue()));
                mEtMoney.setSelection(mEtMoney.getText().length());
                break;
            case R.id.mTvNext:
                String account = mEtZfb.getText().toString().trim();
                String money = mEtMoney.getText().toString().trim();
                String error = checkInput(account, money, available);
                if (error != null) {
                    ToastUtil.showBottomToast(error);
                    return;
                }
                Intent intent = new Intent(this, HnWithDrawVerificationActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("cash", money);
                startActivity(intent);
                break;
        }
    }

    /**
     * The amount rules: an account, and a whole number of yuan above zero and within the
     * withdrawable money. Returns the message to show, or null when the input may be sent.
     */
    public static String checkInput(String account, String money, BigDecimal available) {
        if (TextUtils.isEmpty(account)) {
            return "请输入支付宝账号";
        }
        if (TextUtils.isEmpty(money)) {
            return "请输入提现金额";
        }
        int cash;
        try {
            cash = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            return "提现金额须为整数";
        }
        if (cash <= 0) {
            return "请输入提现金额";
        }
        if (available.compareTo(new BigDecimal(cash)) < 0) {
            return "可提现余额不足";
        }
        return null;
    }
}
