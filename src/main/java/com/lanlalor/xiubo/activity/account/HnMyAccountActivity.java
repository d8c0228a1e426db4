/*
 * Shows the account screen. The coin count passed in by launch is shown first, then every onResume
 * posts to /user/profile/balance and replaces the coin count and the money figure with the
 * server's values. onClick routes the back, recharge, bill, withdraw and rent-me views to their
 * screens. toWithdraw is static, so other screens, such as the earnings bill, reuse the same
 * phone-binding check before the withdraw form.
 */
package com.lanlalor.xiubo.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.constants.ExtraKeys;
import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.activity.bindPhone.HnFirstBindPhoneActivity;
import com.lanlalor.xiubo.activity.withdraw.HnWithDrawWriteActivity;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.model.HnUserCoinDotModel;

/**
 * 我的账户: the coin balance and the withdrawable money, with recharge, bills, withdraw and the
 * rent-me account.
 */
public class HnMyAccountActivity extends BaseActivity {

    public TextView mTvCion;
    public TextView mTvBalance;

    /**
     * coin travels under ExtraKeys.dataKey and is read back in onCreateNew; a null or empty value
     * leaves the layout's default text.
     */
    public static void launch(Activity activity, String coin) {
        activity.startActivity(new Intent(activity, HnMyAccountActivity.class).putExtra(ExtraKeys.dataKey, coin));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ScreenUtil.setTransparentStatusBar(this);
        // The coin count the mine tab knew is shown until the balance request answers.
        String coin = getIntent().getStringExtra(ExtraKeys.dataKey);
        if (!TextUtils.isEmpty(coin)) {
            mTvCion.setText(coin);
        }
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the balance is current after recharging or withdrawing.
        loadBalance();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mTvToRecharge:
            // Both recharge views open the same recharge screen.
            case R.id.mTvRecharge:
                openActivity(HnMyRechargeActivity.class);
                break;
            case R.id.mTvEarnings:
                openActivity(HnUserBillEarningActivity.class);
                break;
            case R.id.mTvExpense:
                openActivity(HnUserBillExpenseActivity.class);
                break;
            case R.id.mTvWithdraw:
                toWithdraw(this);
                break;
            case R.id.mTvRentMe:
                // Its only tab, the rent-me earnings, is tab 0.
                Bundle bundle = new Bundle();
                bundle.putInt(ExtraKeys.dataKey, 0);
                openActivity(RentMeAccountActivity.class, bundle);
                break;
        }
    }

    /**
     * Opens the withdraw form; a phone number must be bound first, so without one the user is
     * offered phone binding instead.
     */
    public static void toWithdraw(final BaseActivity activity) {
        // TextUtils.isEmpty treats a null phone the same as an empty one, so either case shows the
        // bind dialog and stops here.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getUser_phone())) {
            new CommonDialog.Builder(activity)
                    .setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            activity.openActivity(HnFirstBindPhoneActivity.class);
                        }
                    })
                    .setTitle(activity.getString(R.string.bind_phone))
                    .setContent(activity.getString(R.string.now_goto_bind_phone))
                    .build()
                    .show();
            // Returning here keeps the withdraw form from opening without a bound phone.
            return;
        }
        activity.openActivity(HnWithDrawWriteActivity.class);
    }

    public final void loadBalance() {
        HnHttpUtils.postRequest("/user/profile/balance", null, TAG, new HnResponseHandler<HnUserCoinDotModel>(HnUserCoinDotModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The answer can arrive after the activity has begun finishing, or without its d
                // or user part; in those cases the shown values are left as they were.
                if (isFinishing() || model.getD() == null || model.getD().getUser() == null) {
                    return;
                }
                // Here the coin field shows user_coin, while the earnings screen puts user_dot
                // into its field of the same name.
                mTvCion.setText(model.getD().getUser().getUser_coin());
                mTvBalance.setText(model.getD().getUser().getDot_to_money());
            }

            @Override
            public void hnErr(int code, String msg) {

            }
        });
    }
}
