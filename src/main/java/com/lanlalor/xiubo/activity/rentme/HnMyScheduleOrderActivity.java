/*
 * Shows a paged, tab-filtered list of schedule orders, loading pages through RentPresenter and
 * taking results in requestSuccess or requestFail, which branch on a tag string. pageIndex and
 * orderType are shared by the tab clicks, pull-to-refresh, load-more, reload and the REFRESH_ORDER
 * event, and every load reads both, so each caller sets them before it calls loadScheduleList. Row
 * buttons open dialogs whose callbacks send cancel, finish or appraise requests that carry the row
 * position, and the matching success branch edits or removes that row in orders. A main-looper
 * Handler repaints rows with status "2" once a second while timerRunning is set.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.ScheduleOrderAdapter;
import com.lanlalor.xiubo.dialog.EvaluationPromptDialog;
import com.lanlalor.xiubo.dialog.HnCanelOrderDialog;
import com.lanlalor.xiubo.dialog.HnEvaluationDialog;
import com.lanlalor.xiubo.model.OrderModel;
import com.lanlalor.xiubo.model.ResultModel;
import com.lanlalor.xiubo.model.bean.Order;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.rent.presenter.RentPresenter;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.refresh.PtrDefaultHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;
import app.util.PageUtils;

/**
 * Serves as the presenter's view and request callback, the loading layout's reload target and the
 * adapter's row and child click listener.
 */
public class HnMyScheduleOrderActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener, ScheduleOrderAdapter.OnItemClickListener, ScheduleOrderAdapter.OnChildClickListener {
    public TextView tvAllOrder;
    public View vAllOrder;
    public RelativeLayout rlAllOrder;
    public TextView tvOnGoingOrder;
    public View vOnGoingOrder;
    public RelativeLayout rlOnGoingOrder;
    public TextView tvNoEvaluateOrder;
    public View vNoEvaluateOrder;
    public RelativeLayout rlNoEvaluateOrder;
    public TextView tvEndOrder;
    public View vEndOrder;
    public RelativeLayout rlEndOrder;
    public LinearLayout llTop;
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    public LinearLayoutManager layoutManager;

    public ScheduleOrderAdapter adapter;
    /**
     * List given to the adapter; each change made to it here is followed by a matching notify call
     * so the RecyclerView stays in step.
     */
    public ArrayList<Order> orders = new ArrayList<>();
    public RentPresenter orderPresenter;

    /**
     * 1-based number of the last requested page; load-more raises it before the request, and
     * requestFail lowers it again when that request fails.
     */
    public int pageIndex = 1;
    /**
     * Tab filter sent with every list request: 0, 1, 2 and 3 are set by rlAllOrder,
     * rlOnGoingOrder, rlNoEvaluateOrder and rlEndOrder. It also decides whether a changed row is
     * removed or updated in place.
     */
    public int orderType = 0;

    /**
     * Gates the once-a-second loop: while it is false, a delivered message 0 is dropped and not
     * re-posted, which ends the loop.
     */
    public boolean timerRunning = false;

    // 每秒刷新进行中订单的时间显示
    @SuppressLint("NewApi")
    public Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each tick sends a partial change with the payload "update-time" for every row whose
            // status is "2". For example, with 10 rows where rows 1 and 4 have status "2", two
            // items are notified per tick.
            if (msg.what == 0) {
                if (timerRunning) {
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getStatus().equals("2")) {
                            adapter.notifyItemChanged(i, "update-time");
                        }
                    }
                    // Re-posting here keeps the loop alive; onPause and onDestroy remove the
                    // pending message to stop it.
                    timeHandler.sendEmptyMessageDelayed(0, 1000L);
                }
            }
        }
    };

    @Override
    public void getInitData() {
        // autoRefresh starts the pull-to-refresh, whose handler from setupRefresh calls
        // orderPresenter, so the presenter and the handlers are set up first.
        this.orderPresenter = new RentPresenter(this);
        this.orderPresenter.setView(this);
        mLoading.setOnReloadListener(this);
        setupRefresh();
        mRefresh.autoRefresh();
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的档期", true);
        // The All tab starts selected to match the initial orderType of 0; onViewClicked relies on
        // isSelected to skip reloading the tab already shown.
        tvAllOrder.setSelected(true);
        // Registered here and unregistered in onDestroy, so REFRESH_ORDER events reach
        // onEventBusCallBack only while the activity exists.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new ScheduleOrderAdapter(orders, this);
        // 设置item之间的间隔
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row.
                outRect.set(0, 0, 0, DisplayUtils.dpToPx(mActivity, 10.0F));
            }
        });
        mLoading.setEmptyImage(R.mipmap.icon_no_schedule);
        mRecycler.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setChildClickListener(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears queued ticks so the handler stops posting once the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_my_schedule;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (requestResult != null) {
            if ("REFRESH_ORDER".equals(requestResult.getMessage())) {
                pageIndex = 1;
                orderPresenter.loadScheduleList(pageIndex, orderType);
            }
        }
    }

    @Override
    public void requestSuccess(String livePresenterTag, String message, Object response) {
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        closeRefresh(mRefresh);
        done();
        if (livePresenterTag.equals("getScheduleList")) {
            OrderModel orderModel = (OrderModel) response;
            ArrayList<Order> newList = orderModel.getD().getItems();
            // Page 1 replaces the whole list, while later pages are appended to it.
            if (pageIndex == 1) {
                // An empty first page clears the current list and switches the loading layout to
                // its empty view.
                if (newList.size() <= 0) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    mLoading.setStatus(HnLoadingLayout.Empty);
                    mLoading.refreshEmptyView();
                } else {
                    orders.clear();
                    orders.addAll(newList);
                    adapter.notifyDataSetChanged();
                    // Restarts or stops the ticking loop depending on the new contents and the
                    // tab.
                    updateTimerForList();
                }
            } else {
                orders.addAll(newList);
                adapter.notifyDataSetChanged();
                updateTimerForList();
            }
            // Updates the refresh layout's mode from the current page and the page total reported
            // by the server.
            PageUtils.setRefreshMode(mRefresh, pageIndex, orderModel.getD().getPagetotal());
        } else if (livePresenterTag.equals("canclOrder")) {
            ToastUtil.showBottomToast("订单已取消");
            ResultModel resultModel = (ResultModel) response;
            if (orderType == 1) {
                orders.remove(resultModel.getPos());
                adapter.notifyItemRemoved(resultModel.getPos());
            } else {
                orders.get(resultModel.getPos()).setStatus("7");
                orders.get(resultModel.getPos()).setStatus_info("结束原因请进入详情进行页查看");
                adapter.notifyItemChanged(resultModel.getPos());
            }
        } else if (livePresenterTag.equals("finishInvitation")) {
            ResultModel resultModel = (ResultModel) response;
            if (orderType == 1) {
                orders.remove(resultModel.getPos());
                adapter.notifyItemRemoved(resultModel.getPos());
            } else {
                orders.get(resultModel.getPos()).setStatus("5");
                orders.get(resultModel.getPos()).setStatus_info("邀约方确认完成");
                adapter.notifyItemChanged(resultModel.getPos());
            }
        } else if (livePresenterTag.equals("appraiseInvitation")) {
            ToastUtil.showBottomToast("订单已评价");
            ResultModel resultModel = (ResultModel) response;
            if (orderType == 2) {
                orders.remove(resultModel.getPos());
                adapter.notifyItemRemoved(resultModel.getPos());
            } else {
                orders.get(resultModel.getPos()).setStatus("6");
                orders.get(resultModel.getPos()).setStatus_info("已评价");
                adapter.notifyItemChanged(resultModel.getPos());
            }
        }
    }

    /**
     * Each tab sets orderType and reloads page 1 only when its text view was not already selected.
     * It then updates selection and indicator visibility so that exactly one tab is selected and
     * one indicator is shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAllOrder:
                orderType = 0;
                // isSelected is read before the setSelected calls below, so tapping the current
                // tab again sends no request.
                if (!tvAllOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    pageIndex = 1;
                    orderPresenter.loadScheduleList(pageIndex, orderType);
                }
                tvAllOrder.setSelected(true);
                tvOnGoingOrder.setSelected(false);
                tvNoEvaluateOrder.setSelected(false);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.VISIBLE);
                vOnGoingOrder.setVisibility(View.GONE);
                vNoEvaluateOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.GONE);
                break;
            case R.id.rlOnGoingOrder:
                orderType = 1;
                if (!tvOnGoingOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    pageIndex = 1;
                    orderPresenter.loadScheduleList(pageIndex, orderType);
                }
                tvAllOrder.setSelected(false);
                tvOnGoingOrder.setSelected(true);
                tvNoEvaluateOrder.setSelected(false);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.VISIBLE);
                vNoEvaluateOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.GONE);
                break;
            case R.id.rlNoEvaluateOrder:
                orderType = 2;
                if (!tvNoEvaluateOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    pageIndex = 1;
                    orderPresenter.loadScheduleList(pageIndex, orderType);
                }
                tvAllOrder.setSelected(false);
                tvOnGoingOrder.setSelected(false);
                tvNoEvaluateOrder.setSelected(true);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.GONE);
                vNoEvaluateOrder.setVisibility(View.VISIBLE);
                vEndOrder.setVisibility(View.GONE);
                break;
            case R.id.rlEndOrder:
                orderType = 3;
                if (!tvEndOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    pageIndex = 1;
                    orderPresenter.loadScheduleList(pageIndex, orderType);
                }
                tvAllOrder.setSelected(false);
                tvNoEvaluateOrder.setSelected(false);
                tvOnGoingOrder.setSelected(false);
                tvEndOrder.setSelected(true);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.GONE);
                vNoEvaluateOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts the ticking loop when the list has rows and the tab is 0 or 1. For tabs 2 and 3 it
     * clears timerRunning so the next tick stops the loop. An empty or null list leaves
     * timerRunning unchanged.
     */
    public final void updateTimerForList() {
        if (orders != null && orders.size() != 0) {
            if (orderType != 2 && orderType != 3) {
                //开启轮询
                startTimer();
            } else {
                timerRunning = false;
            }
        }
    }

    @Override
    public void onResume() {
        // Restarts the ticking that onPause cancelled, under the same tab and list rules.
        updateTimerForList();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Drops the pending tick but leaves timerRunning true, so startTimer from onResume resumes
        // the loop.
        timeHandler.removeMessages(0);
        super.onPause();
    }

    @Override
    public void requestFail(String livePresenterTag, int failtype, String result) {
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        closeRefresh(mRefresh);
        done();
        ToastUtil.showBottomToast(result);
        if (livePresenterTag.equals("getScheduleList") && pageIndex > 1) {
            pageIndex--;
        }
        // A failtype of 2 switches the loading layout to its no-network view.
        if (2 == failtype) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
    }

    @Override
    public void requesting() {
        // Shows a progress dialog with the please_wait_time text; requestSuccess and requestFail
        // both call done() afterwards.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    /**
     * Sets the flag before sending so that the first message is handled and not dropped.
     */
    public final void startTimer() {
        timerRunning = true;
        timeHandler.sendEmptyMessage(0);
    }

    /**
     * Installs two handlers. The mRefresh pull-down resets to page 1, and its load-more advances
     * pageIndex before requesting. mLoading gets its own pull-down handler that also reloads page
     * 1.
     */
    public final void setupRefresh() {
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                orderPresenter.loadScheduleList(pageIndex, orderType);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pageIndex++;
                orderPresenter.loadScheduleList(pageIndex, orderType);
            }
        });
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                orderPresenter.loadScheduleList(pageIndex, orderType);
            }
        });
    }

    @Override
    public void onReload(View v) {
        pageIndex = 1;
        mRefresh.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        HnRentOrderDetailAcitvity.start3(this, orders.get(position).getId());
    }

    @Override
    public void onChildClick(View view, final int position) {
        final Order order = orders.get(position);
        if (order.getStatus().equals("2") && view.getId() == R.id.tvStorke) {
            // 取消
            final HnCanelOrderDialog dialog = HnCanelOrderDialog.newInstance("取消");
            dialog.setListener(new HnCanelOrderDialog.OnReasonListener() {
                @Override
                public void onReasonSubmitted(String reason) {
                    orderPresenter.cancelOrderAt(order.getId(), reason, position);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (order.getStatus().equals("4") && view.getId() == R.id.tvSolid) {
            // 完成
            final EvaluationPromptDialog dialog = EvaluationPromptDialog.newInstance(true);
            dialog.setListener(new EvaluationPromptDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    orderPresenter.finishInvitationAt(order.getId(), position);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (order.getStatus().equals("5") && view.getId() == R.id.tvStorke) {
            // 评价
            final HnEvaluationDialog dialog = HnEvaluationDialog.newInstance();
            dialog.setListener(new HnEvaluationDialog.ScoreChangeListener() {
                @Override
                public void onRatingChanged(float rating) {
                    orderPresenter.appraiseInvitationAt(order.getId(), rating, position);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }
}
