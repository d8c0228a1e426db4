/*
 * Shows a purchase screen for a pretty account number sold at a monthly diamond price, either for
 * the signed-in user or for another user entered by ID. onCreateNew reads accountId, price and the
 * mine flag from the launching intent and registers on EventBus, and getInitData depends on those
 * fields. getInitData fills the views and creates the CarStoreController with this activity as its
 * callback. Clicks either query a user's nickname or, after a confirm dialog, ask the controller
 * to buy the number, and results come back through requestSuccess and requestFail keyed by request
 * path. A successful buy posts a "FINSH" RequestResult, which closes any registered purchase
 * screen, including this one.
 */
package com.lanlalor.xiubo.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.UserCarModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;

import app.store.car.CarStoreController;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyPrettyAccountActivity extends BaseActivity implements RequestCallback {
    public TextView tvPrice;
    public TextView tvPrettyAccount;
    public TextView tvBuyHint;
    public EditText etAccountF;
    public TextView tvSendAccountTF;
    public TextView tvNick;
    public TextView tvNeedPayPrice;
    public TextView tvBuyMonth;
    public TextView tvBuyPettyAccount;
    public TextView tvMyVId;

    /**
     * Set from intent extras in onCreateNew. price is only displayed as text and never parsed.
     */
    public String accountId;
    public String price;
    /**
     * True when buying for the signed-in user. It picks the layout branch in getInitData and which
     * ID the buy request sends.
     */
    public boolean isMine;

    public CarStoreController presenter;
    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_pretty_account;
    }

    @Override
    public void getInitData() {
        // Example: price "100" gives "100钻石/月".
        tvPrice.setText(String.format("%s钻石/月",price));
        tvNeedPayPrice.setText(String.format("应付金额：%s钻石",price));
        // Reads back the displayed text so the span indexes match exactly what is shown.
        String text = tvNeedPayPrice.getText().toString();
        // 部分字体变颜色
        SpannableString span = new SpannableString(text);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#FFAB3A34"));
        // Index 5 is the length of the fixed prefix "应付金额：", so the color covers the price and
        // unit. With price "100" the span covers "100钻石". If the prefix changes, this index must
        // change with it.
        span.setSpan(textSpan, 5, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNeedPayPrice.setText(span);

        tvPrettyAccount.setText(String.format("靓 %s",accountId));
        if(isMine){
            tvMyVId.setVisibility(View.VISIBLE);
            etAccountF.setVisibility(View.INVISIBLE);
            // When getUser returns null, the nickname and ID views stay unchanged.
            if(UserManager.getInstance().getUser()!=null){
                tvNick.setText(UserManager.getInstance().getUser().getUser_nickname());
                tvMyVId.setText(UserManager.getInstance().getUser().getUser_vid());
            }
        }else{
            // For another user, the ID is typed into etAccountF and the same button becomes a
            // query button.
            tvMyVId.setVisibility(View.INVISIBLE);
            etAccountF.setVisibility(View.VISIBLE);
            tvSendAccountTF.setBackground(getDrawable(R.drawable.sp_gradient_20));
            tvSendAccountTF.setTextColor(getResources().getColor(R.color.white));
            tvSendAccountTF.setText("查询");
        }
        // The controller reports back through this activity's RequestCallback methods.
        presenter = new CarStoreController(mActivity);
        presenter.setView(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("购买",true);
        accountId = getIntent().getStringExtra("accountId");
        price = getIntent().getStringExtra("price");
        isMine = getIntent().getBooleanExtra("mine",false);
        // Paired with unregister in onDestroy, so a destroyed screen no longer receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult requestResult) {
        // Any RequestResult posted with message "FINSH" closes this screen, including the one this
        // activity posts after a successful purchase.
        if(requestResult.getMessage().equals("FINSH")){
            mActivity.finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendAccountTF:
                if(isMine){
                    // In own-account mode this button opens a second instance in other-user mode
                    // with the same number and price. This one stays open until a FINSH event
                    // closes both.
                    launch(mActivity,accountId,price,false);
                }else{
                    //查询
                    showDoing("",null);
                    // The nickname arrives in requestSuccess, which fills tvNick. The progress
                    // shown here is closed by done() in both callbacks.
                    presenter.queryUser(etAccountF.getText().toString());
                }
                break;
            case R.id.tvBuyPettyAccount:
                if(isMine){
                    new CommonDialog.Builder(mActivity)
                            .setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    // Sends the signed-in user's ID as shown in tvMyVId, filled in
                                    // getInitData.
                                    presenter.buyPrettyAccount(accountId, tvMyVId.getText().toString());
                                }
                            })
                            .setTitle("提示")
                            .setContent("确定使用钱包支付？")
                            .build().show();
                }else{
                    //用户id
                    new CommonDialog.Builder(mActivity)
                            .setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    // Sends the raw text of etAccountF as the recipient ID.
                                    presenter.buyPrettyAccount(accountId, etAccountF.getText().toString());
                                }
                            })
                            .setTitle("提示")
                            .setContent("确定使用钱包支付？")
                            .build().show();
                }
                break;
        }
    }

    /**
     * 跳转
     * @param accountId
     * @param price
     */
    public static  void launch(Activity mActivity, String accountId,String price,boolean isMine){
        // The extra keys must match those read in onCreateNew.
        Intent intent = new Intent(mActivity, BuyPrettyAccountActivity.class);
        intent.putExtra("accountId",accountId);
        intent.putExtra("price",price);
        intent.putExtra("mine",isMine);
        mActivity.startActivity(intent);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int code, String message) {
        // done() runs first so the progress indicator closes on every failure path.
        done();
        if(url.equals("/user/nicenumber/buy")){
            // Code 10024 from the buy request shows the recharge dialog instead of a toast.
            if(code ==  10024){
                //去充值
                showRechargeDialog();
                return;
            }
            ToastUtil.showBottomToast(message);
        }else{
            ToastUtil.showBottomToast(message);
        }
    }


    @Override
    public void requestSuccess(String url, String message, Object o) {
        done();
        if(url.equals("/user/store/queryUser")){
            // The result object is cast to the model that matches the request path.
            UserCarModel model =(UserCarModel) o;
            tvNick.setText(model.getD().getUser_nickname());
        }else{
            if(url.equals("/user/nicenumber/buy")){
                ToastUtil.showBottomToast("购买成功");
                // Only own-account purchases open MarketPackageActivity. In both modes the FINSH
                // event then closes every open purchase screen.
                if(isMine){
                    openActivity(MarketPackageActivity.class);
                }
                EventBus.getDefault().post(new RequestResult(0,"FINSH",null));
            }
        }
    }

    public final void showRechargeDialog() {
        new CommonDialog.Builder(mActivity)
                .setClickListen(new CommonDialog.TwoSelDialog() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // Navigates by route path through ARouter.
                        ARouter.getInstance().build("/app/HnMyRechargeActivity").navigation();
                    }
                })
                .setTitle("余额不足")
                .setContent("您的余额不足，充值后才可购买，是否去充值")
                .setRightText("充值")
                .build().show();
    }
}
