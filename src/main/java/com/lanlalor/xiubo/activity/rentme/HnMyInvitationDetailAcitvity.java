package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.TimeLineAdapter;
import com.lanlalor.xiubo.dialog.HnCanelOrderDialog;
import com.lanlalor.xiubo.model.InvitationOrderModel;
import com.lanlalor.xiubo.model.bean.RentOrder;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.NoScrollRecyclerView;
import com.peltabex.livelibrary.model.HnJPushMessageInfo;

import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.TimeUtils;
import app.permission.DateUtil;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的受邀详情
 */
public class HnMyInvitationDetailAcitvity extends BaseActivity implements RequestCallback, View.OnClickListener {

    public RelativeLayout rlBottom;
    public TextView tvOverdue;
    public TextView tvInviteAppler;
    public TextView tvOrderStatus;
    public TextView tvAppointmentContent;
    public TextView tvStarTime;
    public TextView tvMeetAddr;
    public TextView tvRemark;
    public TextView tvRefuse;
    public TextView tvConfirm;
    public TextView tvOrderId;
    public TextView tvOrderCreateTime;
    public NoScrollRecyclerView mRecyclerView;
    public TextView tvOrderHint;

    public RentPresenter presenter;
    public String orderId;
    /**
     * Countdown subscription. It is disposed in onDestroy, or by itself once the countdown text
     * comes back empty.
     */
    public Disposable timer;
    /**
     * Parsed from start_time, which is formatted below as seconds. It is the target passed to
     * TimeUtils.formatCountdown.
     */
    public long startTime;
    public RentOrder order;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("订单详情", true);
        // Vertical scrolling is disabled so the timeline rows do not scroll inside the page.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_my_invitation_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {
        // Set by start(). It is null if the activity was opened without this extra.
        orderId = getIntent().getStringExtra("order_id");
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadInvitationDetail(orderId);
        tvRefuse.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void requesting() {
        // The progress dialog is closed by done() in requestFail and in the detail branch of
        // requestSuccess.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestFail(String url, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
        // Any failure re-enables both buttons so the action can be retried.
        tvConfirm.setEnabled(true);
        tvRefuse.setEnabled(true);
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        // "getInvitationDetail" is a tag, not a path. Every other url is the result of an order
        // action.
        if (url.equals("getInvitationDetail")) {
            done();
            InvitationOrderModel model = (InvitationOrderModel) object;
            order = model.getD().getOrder();
            tvInviteAppler.setText(model.getD().getUser().getUser_nickname());
            tvOrderId.setText(String.format("订单编号：%s", order.getNumber()));
            // Status strings drive the bottom bar. "1" shows both buttons plus a countdown. "3"
            // reuses the confirm button alone. Unknown values fall to the ended branch.
            if (order.getStatus().equals("1")) {
                rlBottom.setVisibility(View.VISIBLE);
                tvConfirm.setText("同意");
                // parseLong throws on a null or non-numeric start_time.
                startTime = Long.parseLong(order.getStart_time());
                String time = TimeUtils.formatCountdown(startTime);
                tvOverdue.setText(String.format("%s后到期", time));

                // The first timer tick comes one second later, so the initial countdown text is
                // set here.
                tvOverdue.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("订单状态：待处理");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_base_text));
                startCountdown();
            } else if (order.getStatus().equals("2")) {
                rlBottom.setVisibility(View.GONE);
                tvOverdue.setVisibility(View.GONE);
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
            } else if (order.getStatus().equals("3")) {
                rlBottom.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("已到达");
                // Refuse stays hidden afterwards, but later statuses hide the whole bar anyway.
                tvRefuse.setVisibility(View.GONE);
                tvOverdue.setVisibility(View.GONE);
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
            } else if (order.getStatus().equals("4")) {
                tvOrderStatus.setText("订单状态：进行中");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
                rlBottom.setVisibility(View.GONE);
            } else if (order.getStatus().equals("5")) {//待评价
                tvOrderStatus.setText("订单状态：待评价");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_rent_ongoing));
                rlBottom.setVisibility(View.GONE);
            } else {
                //已结束
                tvOrderStatus.setText("订单状态：已结束");
                tvOrderStatus.setTextColor(getResources().getColor(R.color.color_999999));
                rlBottom.setVisibility(View.GONE);

                mRecyclerView.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);

                // "6" shows the remark with its score. Other ended statuses relabel the hint and
                // show the remark as the end reason.
                if (order.getStatus().equals("6")) {
                    tvRemark.setText(order.getRemark() + ": " + order.getScore() + "分");
                } else {
                    tvOrderHint.setText("结束原因");
                    tvRemark.setText(order.getRemark());
                }

            }
            tvAppointmentContent.setText(order.getSkill());
            tvStarTime.setText(DateUtil.formatSecondsDateMinute(order.getStart_time()));
            // create_time is in seconds and is scaled to milliseconds, e.g. 60 becomes 60000.
            tvOrderCreateTime.setText(String.format("创建时间：%s", DateUtil.formatMillisDateTime(Long.parseLong(order.getCreate_time()) * 1000L)));
            tvMeetAddr.setText(order.getArea());


            TimeLineAdapter timeLineAdapter = new TimeLineAdapter(model.getD().getTimelines());
            mRecyclerView.setAdapter(timeLineAdapter);
            tvConfirm.setEnabled(true);
        } else {
            // After an action succeeds, the detail is reloaded so status and buttons match the
            // server. Other screens are told via "REFRESH_ORDER".
            presenter.loadInvitationDetail(orderId);
            EventBus.getDefault().post(new RequestResult(0, "REFRESH_ORDER", null));

            tvRefuse.setEnabled(true);
            tvConfirm.setEnabled(true);
        }

    }

    public static void start(Activity activity, String order_id) {
        activity.startActivity(new Intent(activity, HnMyInvitationDetailAcitvity.class)
                .putExtra("order_id", order_id));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRefuse:
                HnCanelOrderDialog dialog = HnCanelOrderDialog.newInstance("拒绝");
                dialog.setListener(new HnCanelOrderDialog.OnReasonListener() {
                    @Override
                    public void onReasonSubmitted(String reason) {
                        presenter.refuseInvitation(orderId, reason);
                        // The button is disabled only once a reason is submitted; dismissing the
                        // dialog leaves it enabled.
                        tvRefuse.setEnabled(false);
                    }
                });
                dialog.show(getSupportFragmentManager(), "");

                break;
            case R.id.tvConfirm:
                // The action depends on the current status. Statuses other than "1" and "3" make
                // the button do nothing.
                if (order.getStatus().equals("1")) {
                    presenter.acceptInvitation(orderId);
                    // Disabled until a reply arrives, to block duplicate submits. requestFail or
                    // the reload re-enables it.
                    tvConfirm.setEnabled(false);
                } else if (order.getStatus().equals("3")) {
                    presenter.markArrived(orderId);
                    tvConfirm.setEnabled(false);
                }
                break;

        }
    }


    @Override
    public void onDestroy() {
        // Disposing stops ticks from writing to views after the screen is destroyed.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (null == requestResult) return;

        // Only order-refresh pushes for this same order trigger a reload. Pushes for other orders
        // are ignored.
        if ("I_ORDER_REFRESH".equals(requestResult.getMessage())) {
            final HnJPushMessageInfo pushMessageInfo = (HnJPushMessageInfo) requestResult.getData();
            if (pushMessageInfo.getData().getOrder_id().equals(orderId)) {
                presenter.loadInvitationDetail(orderId);
            }
        }
    }

    public void startCountdown() {
        // Ticks once per second. The schedulers come from SchedulerUtils.ioToMain.
        timer = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<Long>() {
                       @Override
                       public void accept(Long aLong) throws Exception {
                           LogUtil.debug("startTimer");

                           String time = TimeUtils.formatCountdown(startTime);
                           // An empty countdown ends the timer and hides the label.
                           if (!TextUtils.isEmpty(time)) {
                               tvOverdue.setText(String.format("%s后到期", time));
                           } else {
                               tvOverdue.setVisibility(View.GONE);
                               //释放
                               if (timer != null && !timer.isDisposed()) {
                                   timer.dispose();
                               }
                           }
                       }
                   }
                );
    }
}
