/*
 * Shows the detail screen for one rent order. getInitData reads the order id from the launching
 * intent and asks RentPresenter for the schedule detail. requestSuccess then fills the views and
 * picks the bottom buttons from the order status string. Taps handled in onClick open dialogs that
 * call presenter actions (cancel, pay, finish, appraise), and each result comes back through
 * requestSuccess or requestFail, which reload the detail or re-enable the confirm button. Wallet
 * payments finish on the server; WeChat and Alipay payments pass a server-built order to their
 * SDKs, whose outcome arrives through an EventBus event or payHandler and leads to refreshOrder.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.TimeLineAdapter;
import com.lanlalor.xiubo.dialog.EvaluationPromptDialog;
import com.lanlalor.xiubo.dialog.HnCanelOrderDialog;
import com.lanlalor.xiubo.dialog.HnEvaluationDialog;
import com.lanlalor.xiubo.dialog.HnSelectPayTypeDialog;
import com.lanlalor.xiubo.eventbus.HnWeiXinPayEvent;
import com.lanlalor.xiubo.model.HnAliPayModel;
import com.lanlalor.xiubo.model.HnWxPayModel;
import com.lanlalor.xiubo.model.PayResult;
import com.lanlalor.xiubo.model.ScheduleOrderModel;
import com.lanlalor.xiubo.model.bean.RentOrder;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltabex.livelibrary.model.HnJPushMessageInfo;

import app.live.core.util.LevelBadgeBinder;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.permission.AppInstallUtil;
import app.permission.ClipboardUtils;
import app.permission.SchedulerUtils;
import app.permission.TimeUtils;
import app.rent.presenter.RentPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：----- 租我订单详情
 */
public class HnRentOrderDetailAcitvity extends BaseActivity implements RequestCallback,View.OnClickListener {

    /**
     * Created in getInitData; every server call on this screen goes through it, and its results
     * come back to requestSuccess or requestFail via RequestCallback.
     */
    public RentPresenter presenter;
    public TextView tvNickName;
    public TextView tvPayTime;
    public FrescoImageView mIvHead;
    public TextView tvSkills;
    public TextView tvAppointmentContent;
    public TextView tvStarTime;
    public TextView tvMeetAddr;
    public ConstraintLayout clBottom;
    public TextView tvOrderHint;
    public TextView tvPriceHour;
    public TextView tvAdvanceHint;
    public TextView tvAdvancePrice;
    public TextView tvTotalPrice;
    /**
     * Key for every presenter call, also compared against the order id in push refresh events so
     * that only this order's updates trigger a reload.
     */
    public String orderId;
    public RelativeLayout rlNeedPay;
    public TextView tvNeedPay;
    public TextView tvCancel;
    public TextView tvConfirm;
    public ImageView ivSex;
    public TextView tvLv;
    public TextView tvOrderStatus;
    public TextView tvRemark;
    public TextView tvOverdue;
    public NoScrollRecyclerView mRecyclerView;
    /**
     * Raw start_time of a pending order, parsed on each load; every countdown tick recomputes the
     * remaining time from it instead of counting down a local value.
     */
    public long startTime;
    /**
     * Countdown subscription. It is disposed before a new one starts, when the countdown runs out,
     * and in onDestroy.
     */
    public Disposable timer;
    /**
     * Null until the first getScheduleDetail response, then replaced on each reload, so onClick
     * acts on the status last shown; the avatar tap checks it for null.
     */
    public RentOrder order;
    public TextView tvOrderId;
    public TextView tvOrderCreateTime;
    public TextView tvAmountTotalHint;

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; it lets the push refresh event and
        // the WeChat payment event reach this screen.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("订单详情", true);
        // canScrollVertically returns false, so the timeline list never scrolls by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping the timer first keeps ticks from writing to tvOverdue after the screen is
        // destroyed.
        if (timer != null && !timer.isDisposed())
            timer.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void getInitData() {
        // start3 puts this extra; any other launch without it leaves orderId null for every
        // request.
        orderId = getIntent().getStringExtra("order_id");
        presenter = new RentPresenter(this);
        presenter.setView(this);
        // The waiting indicator shown below stays up until requestSuccess or requestFail calls
        // done().
        presenter.loadScheduleDetail(orderId);
        tvCancel.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult messageEvent) {
        // Reloads only for an S_ORDER_REFRESH message whose payload order id equals this screen's
        // order. For that message the data is cast to HnJPushMessageInfo.
        if (messageEvent != null && "S_ORDER_REFRESH".equals(messageEvent.getMessage())
                && ((HnJPushMessageInfo) messageEvent.getData()).getData().getOrder_id().equals(orderId)) {
            presenter.loadScheduleDetail(orderId);
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, dispatched by view id; which dialog the confirm button
        // opens depends on the current order status.
        int viewId = v.getId();
        if (viewId == R.id.tvCancel) {
            //取消订单
            if (order.getStatus().equals("1") || order.getStatus().equals("2")) {
                HnCanelOrderDialog hnCanelOrderDialog = HnCanelOrderDialog.newInstance("取消");
                hnCanelOrderDialog.setListener(new HnCanelOrderDialog.OnReasonListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        presenter.cancelOrder(orderId, reason);
                        showDoing(getResources().getString(R.string.please_wait_time), null);
                    }
                });
                hnCanelOrderDialog.show(getSupportFragmentManager(), "");
            }
        } else if (viewId == R.id.tvConfirm) {
            // Status "2" (pending) opens payment-type selection; the type string chosen there goes
            // unchanged to payOrder as the payment method.
            if (order.getStatus().equals("2")) {
                //待处理 去支付
                HnSelectPayTypeDialog payDialog = HnSelectPayTypeDialog.newInstance("");
                payDialog.setListener(new HnSelectPayTypeDialog.OnPayTypeListener() {
                    @Override
                    public void onPayTypeSelected(String payType) {
                        // Type "3" is the wallet and asks for confirmation first. tvConfirm is
                        // disabled after sending so a second tap can't pay twice; requestFail, a
                        // failed payment result or the next detail load enables it again.
                        if (payType.equals("3")) {
                            new CommonDialog.Builder(mActivity).setTitle("提示")
                                    .setContent("确定使用钱包支付？")
                                    .setClickListen(new CommonDialog.TwoSelDialog() {
                                        @Override
                                        public void rightClick() {
                                            presenter.payOrder(orderId, payType);
                                            showDoing(getResources().getString(R.string.please_wait_time), null);
                                            tvConfirm.setEnabled(false);
                                        }

                                        @Override
                                        public void leftClick() {
                                        }
                                    }).build().show();
                        } else if (payType.equals("2") && !AppInstallUtil.isAliPayInstalled(HnBaseApplication.getAppContext())) {
                            // Type "2" needs the Alipay app installed; without it a toast is shown
                            // and no request is sent.
                            ToastUtil.showBottomToast("您的手机未安装支付宝");
                            return;
                        } else if (payType.equals("1") && !AppInstallUtil.isWeChatInstalled(HnBaseApplication.getAppContext())) {
                            ToastUtil.showBottomToast("您的手机未安装微信");
                            return;
                        } else if (payType.equals("1")) {
                            // For WeChat, if config android_pay_type isn't "2" and android_text
                            // holds both 【 and 】, the text is shown in a dialog instead of paying,
                            // and no payOrder call happens. Otherwise payment goes ahead as for
                            // other types.
                            if (!HnBaseApplication.getConfig().getAndroid_pay_type().equals("2") && !TextUtils.isEmpty(HnBaseApplication.getConfig().getAndroid_text()) && HnBaseApplication.getConfig().getAndroid_text().contains("【") && HnBaseApplication.getConfig().getAndroid_text().contains("】")) {
                                CommonDialog commDialog = new CommonDialog.Builder(HnRentOrderDetailAcitvity.this).setClickListen(new CommonDialog.OneSelDialog() {
                                    @Override
                                    public void sureClick() {
                                        // Copies the text between the first 【 and the first 】; for
                                        // a config text of "关注【abc】号" the clipboard gets "abc".
                                        // The toast reports whether copying worked.
                                        if (ClipboardUtils.copyToClipboard(mActivity, HnBaseApplication.getConfig().getAndroid_text().substring(HnBaseApplication.getConfig().getAndroid_text().indexOf("【") + 1, HnBaseApplication.getConfig().getAndroid_text().indexOf("】")))) {
                                            ToastUtil.showCenterToast("公众号复制成功");
                                        } else {
                                            ToastUtil.showCenterToast("公众号复制失败，请手动输入");
                                        }
                                    }
                                }).setRightText(getString(R.string.copy_wetchat)).setTitle("提示").setContent(HnBaseApplication.getConfig().getAndroid_text()).setCanceledOnOutside(true).build();
                                commDialog.show();
                            } else {
                                presenter.payOrder(orderId, payType);
                                showDoing(getResources().getString(R.string.please_wait_time), null);
                                tvConfirm.setEnabled(false);
                            }
                        } else {
                            // Remaining types, including "2" with Alipay installed, go straight to
                            // the server; the response type in requestSuccess decides how payment
                            // continues.
                            presenter.payOrder(orderId, payType);
                            showDoing(getResources().getString(R.string.please_wait_time), null);
                            tvConfirm.setEnabled(false);
                        }
                    }
                });
                payDialog.show(getSupportFragmentManager(), "");
            } else if (order.getStatus().equals("4")) {
                //确定完成
                EvaluationPromptDialog evaluationPromptDialog = EvaluationPromptDialog.newInstance(true);
                // Status "4" asks to confirm completion, then calls finishInvitation and disables
                // tvConfirm until the reload re-enables it.
                evaluationPromptDialog.setListener(new EvaluationPromptDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.finishInvitation(orderId);
                        showDoing(getResources().getString(R.string.please_wait_time), null);
                        tvConfirm.setEnabled(false);
                    }
                });
                evaluationPromptDialog.show(getSupportFragmentManager(), "");
            } else if (order.getStatus().equals("5")) {
                //去评价
                HnEvaluationDialog evaluationDialog = HnEvaluationDialog.newInstance();
                // Status "5" opens the rating dialog; the chosen score is sent by
                // appraiseInvitation. tvConfirm stays enabled here.
                evaluationDialog.setListener(new HnEvaluationDialog.ScoreChangeListener() {
                    @Override
                    public void onRatingChanged(float score) {
                        presenter.appraiseInvitation(orderId, score);
                        showDoing(getResources().getString(R.string.please_wait_time), null);
                    }
                });
                evaluationDialog.show(getSupportFragmentManager(), "");
            }
        } else if (viewId == R.id.mIvHead) {
            // Opens the profile of the rented user, passing rent_user_id as "user_id".
            if( order != null ){
                Intent intent = new Intent(mActivity, HnRentMeDetailActivity.class);
                intent.putExtra("user_id", order.getRent_user_id());
                startActivity(intent);
            }
        }
    }


    @Override
    public void requestSuccess(String url, String tokenId, Object data) {
        // The url tag tells which request finished: "getScheduleDetail" redraws the page,
        // "payment" continues the payment flow, and any other tag counts as a finished order
        // action.
        if (url.equals("getScheduleDetail")) {
            done();
            ScheduleOrderModel model = (ScheduleOrderModel) data;
            order = model.getD().getOrder();
            tvOrderId.setText(String.format("订单编号：%s", order.getNumber()));
            // create_time and pay_time arrive as seconds in strings and are multiplied by 1000 for
            // a millisecond formatter, e.g. "60" becomes 60000 ms.
            tvOrderCreateTime.setText(String.format("创建时间：%s", DateUtil.formatMillisDateTime(Long.parseLong(order.getCreate_time()) * 1000)));
            tvAdvancePrice.setText(String.format("-￥%s", order.getDeposit()));
            tvAdvancePrice.setTextColor(mActivity.getResources().getColor(R.color.color_base_text));
            tvTotalPrice.setText(String.format("￥%s", order.getTotal()));
            tvPriceHour.setText(String.format("%s元/小时", order.getSkill_price()));
            tvNeedPay.setText(String.format("￥%s", order.getUnpaid_amount()));
            tvPayTime.setText(DateUtil.formatMillisDateTime(Long.parseLong(order.getPay_time()) * 1000));
            tvAppointmentContent.setText(order.getSkill());
            // start_time is passed as seconds text to formatSecondsDateMinute; the same value also
            // drives the countdown for pending orders.
            tvStarTime.setText(DateUtil.formatSecondsDateMinute(order.getStart_time()));
            tvMeetAddr.setText(order.getArea());
            // A new adapter is built on every reload, so the timeline always matches the latest
            // response.
            TimeLineAdapter adapter = new TimeLineAdapter(model.getD().getTimelines());
            mRecyclerView.setAdapter(adapter);
            ScheduleOrderModel.User user = model.getD().getUser();
            mIvHead.setController(FrescoUtils.getController(user.getAvatar()));
            tvNickName.setText(user.getNickname());
            tvSkills.setText(user.getSkills());
            // Sex "1" gets the man icon; any other value, empty included, gets the girl icon.
            if (user.getSex().equals("1")) {
                ivSex.setImageResource(R.drawable.man);
            } else {
                ivSex.setImageResource(R.drawable.girl);
            }
            LevelBadgeBinder.bindLevel(tvLv, user.getLevel(), true);
            // Status picks the label and buttons. "1", "3" and "4" show as ongoing, "2" as pending
            // with a countdown, "5" as awaiting rating, and any other value as ended. Status "1"
            // offers only cancel.
            if (order.getStatus().equals("1")) {
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
                clBottom.setVisibility(View.VISIBLE);
                tvOverdue.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订单");
                tvCancel.setOnClickListener(this);
            } else if (order.getStatus().equals("2")) {
                tvOrderStatus.setText("订单状态：待处理");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_base_text));
                //待处理
                startTime = Long.parseLong(order.getStart_time());
                String time = TimeUtils.formatCountdown(startTime);
                tvOverdue.setText(String.format("%s后到期", time));
                clBottom.setVisibility(View.VISIBLE);
                tvOverdue.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setText("去支付");
                tvCancel.setText("取消订单");
                startCountdown();
            } else if (order.getStatus().equals("3")) {
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
                // Status "3" hides the whole bottom bar, and the unpaid amount is shown as a
                // deduction in the base text color.
                clBottom.setVisibility(View.GONE);
                tvNeedPay.setText(String.format("-￥%s", order.getUnpaid_amount()));
                tvNeedPay.setTextColor(mActivity.getResources().getColor(R.color.color_base_text));
            } else if (order.getStatus().equals("4")) {
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
                clBottom.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("确认完成");
                tvOverdue.setVisibility(View.GONE);
                tvNeedPay.setText(String.format("-￥%s", order.getUnpaid_amount()));
                tvNeedPay.setTextColor(mActivity.getResources().getColor(R.color.color_base_text));
            } else if (order.getStatus().equals("5")) {
                tvOrderStatus.setText("订单状态：待评价");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_base_text));
                clBottom.setVisibility(View.VISIBLE);
                tvOverdue.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("去评价");
                tvNeedPay.setText(String.format("-￥%s", order.getUnpaid_amount()));
                tvNeedPay.setTextColor(mActivity.getResources().getColor(R.color.color_base_text));
            } else {
                // Ended orders hide the timeline and show the remark. For "6", remark "好评" with
                // score "5" reads "好评: 5分"; for other statuses the hint label becomes 结束原因 and
                // only the remark is shown.
                tvOrderStatus.setText("订单状态：已结束");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_999999));
                clBottom.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                if (order.getStatus().equals("6")) {
                    tvRemark.setText(order.getRemark()+": "+order.getScore()+"分");
                } else {
                    tvOrderHint.setText("结束原因");
                    tvRemark.setText(order.getRemark());
                }
                tvNeedPay.setText(String.format("-￥%s", order.getUnpaid_amount()));
                tvNeedPay.setTextColor(mActivity.getResources().getColor(R.color.color_base_text));
            }
            // Enabling here undoes the disable from payment or completion, since a successful
            // reload means the server state is current again.
            tvConfirm.setEnabled(true);
        } else {
            // The payment response class picks the route: HnWxPayModel goes to the WeChat SDK,
            // HnAliPayModel to Alipay, and anything else (wallet) means the payment is done, so
            // the order reloads. An empty payload shows "code:message", closes the waiting state
            // and enables the button again.
            if (url.equals("payment")) {
                if (data instanceof HnWxPayModel) {
                    HnWxPayModel payModel = (HnWxPayModel) data;
                    if (payModel.getD() == null) {
                        ToastUtil.showBottomToast(payModel.getC() + ":" + payModel.getM());
                        done();
                        tvConfirm.setEnabled(true);
                        return;
                    }
                    // The waiting state stays up while WeChat runs; onEvent ends it.
                    payByWechat(payModel.getD());
                } else if (data instanceof HnAliPayModel) {
                    HnAliPayModel aliPayModel = (HnAliPayModel) data;
                    if (aliPayModel.getD() == null || TextUtils.isEmpty(aliPayModel.getD().getData())) {
                        ToastUtil.showBottomToast(aliPayModel.getC() + ":" + aliPayModel.getM());
                        done();
                        tvConfirm.setEnabled(true);
                        return;
                    }
                    if (!TextUtils.isEmpty(aliPayModel.getD().getData()))
                        payByAlipay(aliPayModel.getD().getData());
                } else {
                    refreshOrder();
                }
            } else {
                // After cancel, finish or appraise, the detail reloads and REFRESH_ORDER is posted
                // so other subscribers can refresh their order data.
                presenter.loadScheduleDetail(orderId);
                EventBus.getDefault().post(new RequestResult(0, "REFRESH_ORDER", null));
            }
        }
    }

    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnWeiXinPayEvent result) {
        // A successful WeChat result reloads the order. A failed or cancelled result dismisses
        // the waiting dialog and enables the button again.
        if (result.result) {
            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_succeed));
            refreshOrder();
            if (this.isFinishing()) {
            }
        } else {
            done();
            tvConfirm.setEnabled(true);
        }
    }

    /**
     * Used after a confirmed payment. It reloads the detail, whose response re-enables tvConfirm,
     * and broadcasts REFRESH_ORDER.
     */
    public final void refreshOrder() {
        presenter.loadScheduleDetail(orderId);
        EventBus.getDefault().post(new RequestResult(0, "REFRESH_ORDER", null));
    }

    public void startCountdown() {
        // a reload while the order is still pending must not leave the previous countdown running
        if (timer != null && !timer.isDisposed())
            timer.dispose();
        // Emits once a second, starting one second after subscribing, and ioToMain delivers ticks
        // where views may be updated. An empty countdown string means the start time has passed:
        // the overdue text is hidden and the timer disposes itself.
        timer = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String time = TimeUtils.formatCountdown(startTime);
                        if (!TextUtils.isEmpty(time))
                            tvOverdue.setText(String.format("%s后到期", time));
                        else {
                            tvOverdue.setVisibility(View.GONE);
                            if (timer != null && !timer.isDisposed())
                                timer.dispose();
                        }
                    }
                });
    }

    /**
     * Any failed request, loading or action, ends the waiting state, shows the server message and
     * enables tvConfirm again.
     */
    @Override
    public void requestFail(String url, int errorCode, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
        tvConfirm.setEnabled(true);
    }

    /**
     * Starts this screen with the "order_id" extra that getInitData reads.
     */
    public static void start3(Activity mActivity, String orderId) {
        mActivity.startActivity(new Intent(mActivity, HnRentOrderDetailAcitvity.class).putExtra("order_id", orderId));
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map goes
     * back to payHandler as message 1 for main-thread handling.
     */
    public final void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(HnRentOrderDetailAcitvity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 支付宝充值回调
                    // Wraps the SDK result map; only resultStatus drives what happens below, and
                    // each known code maps to its own toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String memo = payResult.getMemo();
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_succeed));
                        refreshOrder();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_result_unknown));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_fail));
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_repeat_request));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_on_cancel));
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.showBottomToast("未知错误");
                    } else {
                        ToastUtil.showBottomToast("网络异常");
                    }
                    // Success leaves the button disabled and waiting until refreshOrder's reload
                    // answers; every other status closes the waiting state right away and enables
                    // payment again.
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        done();
                        tvConfirm.setEnabled(true);
                    }
                    break;
            }
        }
    };

    /**
     * Copies the server's prepay fields into a PayReq, with the timestamp turned into text by
     * concatenation. The outcome is handled by onEvent when a HnWeiXinPayEvent is posted.
     */
    public final void payByWechat(HnWxPayModel.DBean data) {
        String appId = data.getAppid();
        String nonceStr = data.getNoncestr();
        String packageValue = data.getPackageX();
        String partnerId = data.getPartnerid();
        String prepayId = data.getPrepayid();
        String timeStamp = data.getTimestamp() + "";
        String sign = data.getSign();
        PayReq req = new PayReq();
        req.appId = appId;
        req.nonceStr = nonceStr;
        req.packageValue = packageValue;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // The API is created and registered with the appId from the payment payload before sendReq
        // is called.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ScreenUtil.getContext(), appId);
        // 将该app注册到微信
        msgApi.registerApp(appId);
        msgApi.sendReq(req);
    }
}
