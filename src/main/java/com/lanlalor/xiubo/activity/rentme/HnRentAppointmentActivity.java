/*
 * Runs the booking screen for renting a user's skill: it reads the user info and skill index from
 * the launching Intent and lets the user pick a duration, appointment time, meeting address and
 * payment method. It then prices the order and asks RentPresenter to pay a deposit. The presenter
 * reports back through the RequestCallback methods, where requestSuccess branches on type "1"
 * (WeChat), "2" (Alipay) or anything else (wallet) and starts the matching payment. A completed
 * payment arrives through payHandler for Alipay, through an EventBus HnWeiXinPayEvent for WeChat,
 * or directly in the response for the wallet, and each success path calls finishToOrders. The
 * fields duration, addressSelected and appointmentDateTime are shared state filled in by the
 * pickers and checked by the submit button.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.PoiItem;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.AmountDetailActivity;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.dialog.DataBookTimePickerDialog;
import com.lanlalor.xiubo.eventbus.HnWeiXinPayEvent;
import com.lanlalor.xiubo.model.HnAliPayModel;
import com.lanlalor.xiubo.model.HnWxPayModel;
import com.lanlalor.xiubo.model.PayResult;
import com.lanlalor.xiubo.model.UseCoinPayResultModel;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.Skills;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import app.widget.OptionPickerDialog;
import app.rent.presenter.RentPresenter;
import app.activity.ActivityStack;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;
import app.permission.ClipboardUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the time-picker listener so the chosen appointment time comes back here, and
 * RequestCallback so RentPresenter can report the progress, failure and success of the deposit
 * request.
 */
public class HnRentAppointmentActivity extends BaseActivity implements DataBookTimePickerDialog.OnTimePickedListener, RequestCallback {

    @BindView(R.id.rlSlTheme)
    public RelativeLayout rlSlTheme;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.rlDuration)
    public RelativeLayout rlDuration;
    @BindView(R.id.rlAppointmentTime)
    public RelativeLayout rlAppointmentTime;
    @BindView(R.id.rlSlAddr)
    public RelativeLayout rlSlAddr;
    @BindView(R.id.ivWXPay)
    public ImageView ivWXPay;
    @BindView(R.id.ivWXPaySL)
    public ImageView ivWXPaySL;
    @BindView(R.id.rlWXPay)
    public RelativeLayout rlWXPay;
    @BindView(R.id.ivAlipay)
    public ImageView ivAlipay;
    @BindView(R.id.ivAlipaySL)
    public ImageView ivAlipaySL;
    @BindView(R.id.rlAlipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.tvTotalPrice)
    public TextView tvTotalPrice;
    @BindView(R.id.llPrice)
    public LinearLayout llPrice;
    @BindView(R.id.tvAdvancePrice)
    public TextView tvAdvancePrice;
    @BindView(R.id.tvRentTA)
    public TextView tvRentTA;
    @BindView(R.id.tvSkillsName)
    public TextView tvSkillsName;
    @BindView(R.id.tvAppointmentTime)
    public TextView tvAppointmentTime;
    @BindView(R.id.tvAddr)
    public TextView tvAddr;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.ivWallet)
    public ImageView ivWallet;
    @BindView(R.id.ivWalletSL)
    public ImageView ivWalletSL;
    @BindView(R.id.rlWallet)
    public RelativeLayout rlWallet;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;

    public DataBookTimePickerDialog timePickerDialog;
    public OptionPickerDialog optionPicker;
    public RentPresenter presenter;

    public RentUserInfo rentUserInfo;
    /**
     * A duration of 0 means no duration has been picked, and both the price detail and submit
     * clicks refuse to go on. The year, month and day stay 0 until a time is picked, and that is
     * what the picker is first opened with.
     */
    public int skillIndex, year, month, day, duration = 0;

    /**
     * Filled first by formatAppointmentTime with now plus four hours in "yyyy-MM-dd HH:mm:ss"
     * form, later replaced by the picker's value, and sent to payDeposit.
     */
    public String appointmentDateTime;
    /**
     * Only set to true when an "ADDR" EventBus result arrives, and submitting is blocked until
     * then.
     */
    public boolean addressSelected;

    /**
     * The entry at index i stands for i + 1 hours, a mapping that showDurationPicker relies on.
     */
    public ArrayList<String> durationOptions = new ArrayList<>();
    /**
     * These stay null until refreshPrices first runs, and that happens in the same callback that
     * makes duration non-zero.
     */
    public BigDecimal serviceFee, totalPrice, basePrice, advancePrice;

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getMemo();
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_succeed));
                    // Only status 9000 leaves the screen; every other status shows a toast and
                    // keeps the user here to try again.
                    finishToOrders();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果尚待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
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
                }
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_appointment;
    }

    @Override
    public void getInitData() {
        // WeChat is the default payment method. The three selector images act as a radio group
        // that onViewClicked keeps in step.
        ivWXPaySL.setSelected(true);

        // Both extras are expected, as put by start2; without them pos defaults to 0 and
        // rentUserInfo is null.
        skillIndex = getIntent().getIntExtra("pos", 0);
        rentUserInfo = (RentUserInfo) getIntent().getSerializableExtra("rentUserInfo");

        // skillIndex must be a valid index into the skills list, and the same lookup is repeated
        // for price and id later.
        tvSkillsName.setText(rentUserInfo.getSkills().get(skillIndex).getSkill_name());

        // Six options from one to six hours.
        durationOptions.add("1小时");
        durationOptions.add("2小时");
        durationOptions.add("3小时");
        durationOptions.add("4小时");
        durationOptions.add("5小时");
        durationOptions.add("6小时");

        // Shows "as soon as possible (before HH:mm)". The call also sets appointmentDateTime, so a
        // default time exists even if the user never opens the picker.
        tvAppointmentTime.setText(new StringBuffer().append("尽快").append("(" + formatAppointmentTime() + "前)"));

        // The presenter gets this activity both as its context and as the callback view.
        presenter = new RentPresenter(this);
        presenter.setView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            skillIndex = data.getIntExtra("pos", 0);
            rentUserInfo = (RentUserInfo) data.getSerializableExtra("rentUserInfo");

            tvSkillsName.setText(rentUserInfo.getSkills().get(skillIndex).getSkill_name());
        }
    }

    /**
     * Puts exactly the two extras that getInitData reads.
     */
    public static void start2(Activity act, RentUserInfo rentUserInfo, int pos) {
        Intent intent = new Intent(act, HnRentAppointmentActivity.class);
        intent.putExtra("rentUserInfo", rentUserInfo);
        intent.putExtra("pos", pos);
        act.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. Both subscriber methods run on
        // the main thread.
        EventBus.getDefault().register(this);
        // The city starts as the stored user city until an address is picked.
        tvCity.setText(UserManager.getInstance().getCity());
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("预约", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 定位回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        // Only results tagged "ADDR" are handled, and their data must be a PoiItem. The address
        // text joins city, district and snippet with no separator, so "Shanghai", "Pudong" and
        // "Main Rd" give "ShanghaiPudongMain Rd".
        if (result != null && "ADDR".equals(result.getMessage())) {
            PoiItem poiItem = (PoiItem) result.getData();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(poiItem.getCityName()).append(poiItem.getAdName()).append(poiItem.getSnippet());

            addressSelected = true;
            tvAddr.setText(stringBuffer.toString());
            // This city text is what payDeposit later sends as the city.
            tvCity.setText(poiItem.getCityName());

            tvAddr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnWeiXinPayEvent hnWeiXinPayEvent) {
        // Only a true result is handled; a false one produces no feedback here.
        if (hnWeiXinPayEvent.result) {
            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.refill_succeed));
            finishToOrders();
            if (isFinishing()) {

            }
        }
    }

    @OnClick({R.id.rlSlTheme, R.id.llPrice, R.id.rlAppointmentTime, R.id.rlDuration, R.id.rlSlAddr, R.id.rlWXPay, R.id.rlAlipay, R.id.rlWallet, R.id.tvRentTA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPrice:
                // With duration 0 the price fields have not been computed yet.
                if (duration == 0) {
                    ToastUtil.showBottomToast("请选择时长");
                    return;
                }
                // All three amounts are shown to two decimals, rounded half up.
                AmountDetailActivity.launch(this, totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), basePrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), serviceFee.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                break;
            case R.id.rlSlTheme:
                // The chosen skill comes back through onActivityResult.
                HnRentSLThemeActivity.startForResult(this, rentUserInfo, skillIndex);
                break;
            case R.id.rlDuration:
                // The picker always opens on the first option, whatever duration is currently set.
                showDurationPicker(durationOptions, "时长", 0);
                break;
            case R.id.rlAppointmentTime:
                // Opens on the date last picked, or on 0, 0, 0 before any pick.
                timePickerDialog = DataBookTimePickerDialog.newInstance(year,
                        month, day);
                timePickerDialog.setListener(this);
                timePickerDialog.show(getSupportFragmentManager(), "开始时间");
                break;
            case R.id.rlSlAddr:
                // The picked location comes back through onEventBusCallBack, not onActivityResult.
                openActivity(HnPublishLocationActivity.class);
                break;
            case R.id.rlWXPay:
                ivAlipaySL.setSelected(false);
                ivWXPaySL.setSelected(true);
                ivWalletSL.setSelected(false);
                break;
            case R.id.rlAlipay:
                ivAlipaySL.setSelected(true);
                ivWXPaySL.setSelected(false);
                ivWalletSL.setSelected(false);
                break;
            case R.id.rlWallet:
                ivAlipaySL.setSelected(false);
                ivWXPaySL.setSelected(false);
                ivWalletSL.setSelected(true);
                break;
            case R.id.tvRentTA:
                // Checks run in this order: duration, address, then payment method. The time is
                // not checked because appointmentDateTime always has a default.
                if (duration <= 0) {
                    ToastUtil.showBottomToast("请选择时长");
                    return;
                }

                if (!addressSelected) {
                    ToastUtil.showBottomToast("请选择见面地点");
                    return;
                }

                // The last payDeposit argument is the payment code: "2" for Alipay, "1" for WeChat
                // and "3" for wallet. requestSuccess treats type "1" as WeChat and "2" as Alipay.
                if (ivAlipaySL.isSelected()) {
                    if (!AppInstallUtil.isAliPayInstalled(HnBaseApplication.getContext())) {
                        ToastUtil.showBottomToast("您的手机未安装支付宝");
                        return;
                    }
                    // Sends the per-hour skill price and the duration as text, not the totals
                    // computed by refreshPrices.
                    presenter.payDeposit(rentUserInfo.getUser_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_price(), appointmentDateTime, duration + "", tvCity.getText().toString(), tvAddr.getText().toString(), "2");
                } else if (ivWXPaySL.isSelected()) {
                    // When the config pay type is not "2" and android_text contains a bracketed
                    // name, WeChat payment is replaced by a dialog offering to copy that name, and
                    // nothing is paid.
                    if (!HnBaseApplication.getConfig().getAndroid_pay_type().equals("2")
                            && !TextUtils.isEmpty(HnBaseApplication.getConfig().getAndroid_text()) && HnBaseApplication.getConfig().getAndroid_text().contains("【") && HnBaseApplication.getConfig().getAndroid_text().contains("】")) {
                        new CommonDialog.Builder(this).setClickListen(new CommonDialog.OneSelDialog() {
                            @Override
                            public void sureClick() {
                                // Takes the text between the first 【 and the first 】, so "Follow
                                // 【Demo】 to pay" gives "Demo".
                                String weixinName = HnBaseApplication.getConfig().getAndroid_text().substring(HnBaseApplication.getConfig().getAndroid_text().indexOf("【") + 1, HnBaseApplication.getConfig().getAndroid_text().indexOf("】"));
                                if (ClipboardUtils.copyToClipboard(mActivity, weixinName)) {
                                    ToastUtil.showCenterToast("公众号复制成功");
                                } else {
                                    ToastUtil.showCenterToast("公众号复制失败，请手动输入");
                                }
                            }
                        }).setRightText(getString(R.string.copy_wetchat)).setTitle("提示").setContent(HnBaseApplication.getConfig().getAndroid_text()).setCanceledOnOutside(true).build().show();
                        return;
                    }

                    if (!AppInstallUtil.isWeChatInstalled(HnBaseApplication.getContext())) {
                        ToastUtil.showBottomToast("您的手机未安装微信");
                        return;
                    }

                    presenter.payDeposit(rentUserInfo.getUser_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_price(), appointmentDateTime, duration + "", tvCity.getText().toString(), tvAddr.getText().toString(), "1");

                } else if (ivWalletSL.isSelected()) {
                    // Wallet payment needs confirmation. Only the right button sends the request,
                    // and leftClick does nothing here.
                    new CommonDialog.Builder(this).setTitle("提示").setContent("确定使用钱包支付？").setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // 余额支付
                            presenter.payDeposit(rentUserInfo.getUser_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_id(), rentUserInfo.getSkills().get(skillIndex).getSkill_price(), appointmentDateTime, duration + "", tvCity.getText().toString(), tvAddr.getText().toString(), "3");
                        }
                    }).build().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the skill-theme and detail screens through ActivityStack, opens the schedule orders
     * screen and finishes itself, so Back does not return into the booking flow.
     */
    public final void finishToOrders() {
        ActivityStack.getInstance().finishActivityByClass(HnRentSLThemeActivity.class);
        ActivityStack.getInstance().finishActivityByClass(HnRentMeDetailActivity.class);
        openActivity(HnMyScheduleOrderActivity.class);
        finish();
    }

    /**
     * Adds 14,400,000 ms (4 hours) to the current time. At 13:20 it returns "17:20" and stores the
     * same moment in full date-time form in appointmentDateTime as a side effect.
     */
    public final String formatAppointmentTime() {
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 4 * 60 * 60 * 1000;
        appointmentDateTime = dateTimeFormat.format(new Date(timeStamp + time));
        return timeFormat.format(new Date(timeStamp + time));
    }

    public final void showDurationPicker(List<String> items, String title, int checkIndex) {
        OptionPickerDialog.Builder builder = new OptionPickerDialog.Builder(this);
        builder.setItems(items);
        builder.setSelectedPosition(checkIndex);
        builder.setTitle(title);
        builder.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String item, int position) {
                // Turns the zero-based position into hours, so picking "3小时" at position 2 sets
                // duration to 3.
                duration = position + 1;
                tvDuration.setText(item);

                // Prices are recomputed at once, so the totals always match the current duration.
                HnRentAppointmentActivity.this.refreshPrices();
            }
        });
        optionPicker = builder.build();
        optionPicker.show();
    }

    @Override
    public void onTimePicked(String time, String dataTime, int year, int month, int day) {
        tvAppointmentTime.setText(time);
        this.year = year;
        this.month = month;
        this.day = day;
        this.appointmentDateTime = dataTime;
    }

    /**
     * At 30 per hour for 1 hour, the base is 30 and the fee is 3.00, raised to the minimum of 5.
     * The total is 35 and the deposit is 35 × 0.05 = 1.75, which rounds to 2. At 100 per hour for
     * 2 hours, the base is 200, the fee 20.00, the total 220.00 and the deposit 11.
     */
    public final void refreshPrices() {
        // 基础单价*时长
        basePrice = new BigDecimal(rentUserInfo.getSkills().get(skillIndex).getSkill_price()).multiply(new BigDecimal(duration));

        // 服务费：基础价*10%，最低5
        serviceFee = basePrice.multiply(new BigDecimal(0.10d)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // new BigDecimal(0.10d) holds the exact binary value just above 0.1, so the fee is rounded
        // to two places before this floor check.
        if (serviceFee.compareTo(new BigDecimal(5)) < 0) {
            serviceFee = new BigDecimal(5);
        }

        // 基础价+服务费
        totalPrice = basePrice.add(serviceFee);

        // 总价*5%
        advancePrice = totalPrice.multiply(new BigDecimal(0.05d)).setScale(0, BigDecimal.ROUND_HALF_UP);
        // The deposit is rounded to a whole number before this floor, so it is never below 1.
        if (advancePrice.compareTo(new BigDecimal(1)) < 0) {
            advancePrice = new BigDecimal(1);
        }

        // The deposit was scaled to 0 places, so it is widened again for display: 2 becomes
        // "2.00".
        tvAdvancePrice.setText(String.format("预付款¥%s", advancePrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
        tvTotalPrice.setText(String.format("总价¥%s", totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
    }

    @Override
    public void requesting() {
        // Shows a progress dialog that requestFail and requestSuccess close with done().
        showDoing("请稍后", null);
    }

    @Override
    public void requestFail(String type, int status, String message) {
        done();
        ToastUtil.showBottomToast(message);
    }

    @Override
    public void requestSuccess(String type, String message, Object data) {
        done();

        // The cast of data depends on type, so each branch assumes the model for its payment
        // method.
        if (type.equals("1")) {
            // 微信
            HnWxPayModel hnWxPayModel = (HnWxPayModel) data;
            // A missing payload means the server returned no payment parameters, and its code and
            // message are shown instead.
            if (hnWxPayModel.getD() == null) {
                ToastUtil.showBottomToast(hnWxPayModel.getC() + ":" + hnWxPayModel.getM());
                return;
            }
            payWithWechat(hnWxPayModel.getD());
        } else if (type.equals("2")) {
            // 支付宝
            HnAliPayModel hnAliPayModel = (HnAliPayModel) data;
            // Alipay needs a non-empty order string from the server before the SDK can be called.
            if (hnAliPayModel.getD() == null || TextUtils.isEmpty(hnAliPayModel.getD().getData())) {
                ToastUtil.showBottomToast(hnAliPayModel.getC() + ":" + hnAliPayModel.getM());
                return;
            }
            if (!TextUtils.isEmpty(hnAliPayModel.getD().getData())) {
                payWithAlipay(hnAliPayModel.getD().getData());
            }
        } else {
            // 余额
            UseCoinPayResultModel useCoinPayResultModel = (UseCoinPayResultModel) data;
            // A wallet code of 1 means paid; any other code shows the server's message and keeps
            // the user on the screen.
            if (useCoinPayResultModel.getD().getCode() == 1) {
                // 支付成功
                finishToOrders();
            } else {
                ToastUtil.showBottomToast(useCoinPayResultModel.getD().getMsg());
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to payHandler with what = 1 for handling on the main thread.
     */
    public final void payWithAlipay(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(HnRentAppointmentActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq, turning the timestamp into a string, then
     * registers the app id and sends the request. Completion is handled in onEvent when a
     * HnWeiXinPayEvent is posted.
     */
    public final void payWithWechat(final HnWxPayModel.DBean dBean) {
        String appid = dBean.getAppid();
        String noncestr = dBean.getNoncestr();
        String mPackage = dBean.getPackageX();
        String partnerid = dBean.getPartnerid();
        String prepayid = dBean.getPrepayid();
        String timestamp = dBean.getTimestamp() + "";
        String sign = dBean.getSign();
        PayReq req = new PayReq();
        req.appId = appid;
        req.nonceStr = noncestr;
        req.packageValue = mPackage;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.timeStamp = timestamp;
        req.sign = sign;
        // The API instance is built with the app id from the server response, not a fixed one.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ScreenUtil.getContext(), appid);
        msgApi.registerApp(appid);
        msgApi.sendReq(req);
    }
}
