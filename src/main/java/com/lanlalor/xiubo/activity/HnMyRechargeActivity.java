/*
 * Shows the coin balance and a grid of recharge combos from /user/recharge/index, then runs a
 * purchase through one of two payment SDKs. Tapping a combo opens HnRechargeMethodDialog, which
 * calls back onRechargeMethodSelected. That method posts an order to /user/recharge/order and
 * passes the returned order data to payByWechat or payByAlipay. A WeChat result arrives later as
 * an HnWeiXinPayEvent on the EventBus, and an Alipay result arrives as a message to payHandler
 * from a worker thread. A success in either reloads the page through getInitData to refresh the
 * balance.
 */
package com.lanlalor.xiubo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.GridDecoration;
import com.lanlalor.xiubo.adapter.HnMyAccountAdapter;
import com.lanlalor.xiubo.dialog.HnRechargeMethodDialog;
import com.lanlalor.xiubo.eventbus.HnWeiXinPayEvent;
import com.lanlalor.xiubo.model.HnAliPayModel;
import com.lanlalor.xiubo.model.HnWxPayModel;
import com.lanlalor.xiubo.model.PayResult;
import com.peltabex.livelibrary.model.HnProfileMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

import app.constants.ApiUrls;
import app.permission.ToastUtil;

/**
 * 充值: the coin balance and the recharge combos (/user/recharge/index). A combo is paid through
 * WeChat or Alipay; coins come only when the payment SDK reports it paid.
 */
@Route(path = "/app/HnMyRechargeActivity")
public class HnMyRechargeActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener,
        HnRechargeMethodDialog.OnRechargeMethodListener {

    public TextView tvMoeny;
    public TextView mTvId;
    public TextView mTvName;
    public RecyclerView mRecyclerView;
    public HnLoadingLayout mHnLoadingLayout;
    public TextView tvAgreement;
    /**
     * Read by HnMyAccountAdapter to pick the price background.
     */
    public boolean mIsDay = true;
    /**
     * Holds the combo list; a tap on an item child opens the payment-method dialog for that combo.
     */
    public HnMyAccountAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("充值", true);
        EventBus.getDefault().register(this);
        // The cached login user fills the header before the network answers; hnSuccess later
        // overwrites the coin text if the server sends a user.
        HnLoginBean user = UserManager.getInstance().getUser();
        if (user != null) {
            mTvId.setText("ID:" + user.getUser_id());
            mTvName.setText(user.getUser_nickname());
            tvMoeny.setText(user.getUser_coin());
        }
        adapter = new HnMyAccountAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration is given the same column count, 3, as the grid layout manager above.
        mRecyclerView.addItemDecoration(new GridDecoration(this, 12, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the combo id of the tapped row goes to the dialog; the effect of the second
                // argument is defined by HnRechargeMethodDialog.
                HnRechargeMethodDialog dialog = HnRechargeMethodDialog.newInstance(adapter.getData().get(position).getRecharge_combo_id(), true);
                // The activity is the listener, so the method the user picks comes back to
                // onRechargeMethodSelected.
                dialog.setListener(HnMyRechargeActivity.this);
                dialog.show(getSupportFragmentManager(), "recharge_method");
            }
        });
        mHnLoadingLayout.setOnReloadListener(this);
        // The page stays in the loading state until getInitData's handler sets Success, Empty or
        // an error state.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void getInitData() {
        HnHttpUtils.getRequest("/user/recharge/index", null, TAG, new HnResponseHandler<HnProfileMode>(HnProfileMode.class) {
            @Override
            public void hnSuccess(String response) {
                // A response that arrives while the page is finishing is dropped, so no views of a
                // closing activity are touched.
                if (isFinishing()) return;
                // The coin text is replaced only when the payload carries a user; otherwise the
                // cached value from onCreateNew stays.
                if (model.getD().getUser() != null) {
                    tvMoeny.setText(model.getD().getUser().getUser_coin());
                }
                adapter.setNewData(model.getD().getRecharge_combo());
                // An empty combo list shows the Empty state rather than a blank grid.
                setLoadViewState(adapter.getData().isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, mHnLoadingLayout);
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                ToastUtil.showBottomToast(msg);
                // Error code 2 gets the no-network state; any other code gets the generic error
                // state.
                setLoadViewState(code == 2 ? HnLoadingLayout.No_Network : HnLoadingLayout.Error, mHnLoadingLayout);
            }
        });
    }

    @Override
    public void onReload(View v) {
        // Resets to Loading before refetching, so the error view does not stay up while the
        // request runs.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        getInitData();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_agreement) {
            // The web page is titled with the agreement link's own text.
            HnWebActivity.launch(this, tvAgreement.getText().toString(), ApiUrls.registerRegisterAgreementUrl, "agreement");
        }
    }

    /**
     * Places an order for the combo with the chosen payment ("wxPay" 1, "aliPay" 2) and hands it to
     * that payment SDK.
     */
    @Override
    public void onRechargeMethodSelected(String rechargeId, String payType) {
        final boolean wx = "wxPay".equals(payType);
        // Any other pay type returns before a request is made, so the dialog must send exactly
        // "wxPay" or "aliPay".
        if (!wx && !"aliPay".equals(payType)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("recharge_combo_id", rechargeId);
        params.put("pay_type", wx ? "1" : "2");
        // The progress dialog stays up until done() in either callback.
        showDoing(getString(R.string.please_wait_time), null);
        // The response class decides which model the handler parses into; hnSuccess then branches
        // on it with instanceof.
        Class<? extends BaseResponseModel> cls = wx ? HnWxPayModel.class : HnAliPayModel.class;
        HnHttpUtils.postRequest("/user/recharge/order", params, TAG, new HnResponseHandler(cls) {
            @Override
            public void hnSuccess(String response) {
                // done() runs before the isFinishing check, so the progress dialog is dismissed
                // even when the page is closing.
                done();
                if (isFinishing()) return;
                // WeChat needs the whole DBean, while Alipay needs only the non-empty order string
                // in getData().
                if (model instanceof HnWxPayModel && ((HnWxPayModel) model).getD() != null) {
                    payByWechat(((HnWxPayModel) model).getD());
                } else if (model instanceof HnAliPayModel && ((HnAliPayModel) model).getD() != null
                        && !TextUtils.isEmpty(((HnAliPayModel) model).getD().getData())) {
                    payByAlipay(((HnAliPayModel) model).getD().getData());
                } else {
                    // With no usable pay data, the server's code and message are shown joined by a
                    // colon.
                    ToastUtil.showBottomToast(model.getC() + ":" + model.getM());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public final void payByWechat(HnWxPayModel.DBean data) {
        // The API object is keyed by the app id the server returned with the order.
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), data.getAppid());
        // Without the app installed, no request is sent, so no payment event will arrive.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showBottomToast("您的手机未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        // Appending "" turns whatever getTimestamp returns into the String that PayReq.timeStamp
        // holds.
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();
        // The app id is registered before sendReq so the request goes out under it.
        api.registerApp(data.getAppid());
        // The result comes back through WXPayEntryActivity as an HnWeiXinPayEvent.
        api.sendReq(req);
    }

    /**
     * payV2 blocks until Alipay answers, so it runs on a worker thread and reports to payHandler.
     */
    public final void payByAlipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument true asks the SDK to show its own loading UI; the call
                // returns the result map once the user finishes.
                Map<String, String> result = new PayTask(HnMyRechargeActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                // what = 1 is the only code that payHandler acts on.
                msg.what = 1;
                msg.obj = result;
                // Passing the map to the main-thread handler keeps the toasts and getInitData off
                // the worker thread.
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what != 1) return;
            // PayResult reads the status code out of the map that the SDK returned.
            String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            // 9000 is paid; every other status leaves the balance as it was.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showBottomToast(getString(R.string.refill_succeed));
                // Only success reloads, to show the new balance; each other branch shows its own
                // string and changes nothing.
                getInitData();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtil.showBottomToast(getString(R.string.refill_result_unknown));
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtil.showBottomToast(getString(R.string.refill_repeat_request));
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.showBottomToast(getString(R.string.refill_on_cancel));
            } else {
                ToastUtil.showBottomToast(getString(R.string.refill_fail));
            }
        }
    };

    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnWeiXinPayEvent event) {
        // A true result reloads the balance, just as an Alipay success does in payHandler.
        if (event.result) {
            ToastUtil.showBottomToast(getString(R.string.refill_succeed));
            getInitData();
        } else {
            ToastUtil.showBottomToast(getString(R.string.refill_fail));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in onCreateNew; without it EventBus keeps a reference to this
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        // Drops pay results still queued for payHandler, so none is handled after the page is
        // destroyed.
        payHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
