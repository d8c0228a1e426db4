/*
 * Shows the paginated list of the user's invitation orders, with four filter tabs, pull-to-refresh
 * and load-more. getInitData creates the presenter and requests page 1, and each list request goes
 * through presenter.loadInvitationList. Results return through requestSuccess or requestFail keyed
 * by tag; these replace or append the orders list that the adapter displays. Tab clicks, refresh,
 * reload and EventBus refresh messages all read and reset the shared page and orderType fields
 * before requesting. While the list is non-empty on orderType 0 or 1, a main-looper handler
 * redraws rows whose status is "1" once a second.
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
import com.lanlalor.xiubo.adapter.InvitationOrderAdapter;
import com.lanlalor.xiubo.model.OrderModel;
import com.lanlalor.xiubo.model.ResultModel;
import com.lanlalor.xiubo.model.bean.Order;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.rent.presenter.RentPresenter;
import app.permission.DisplayUtils;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;
import app.util.PageUtils;

/**
 * 我的邀约
 */

public class HnMyInvitationOrderActivity extends BaseActivity implements RequestCallback,
        HnLoadingLayout.OnReloadListener, InvitationOrderAdapter.OnItemClickListener,
        InvitationOrderAdapter.OnActionClickListener {


    public TextView tvAllOrder;
    public View    vAllOrder;
    public RelativeLayout rlAllOrder;
    public TextView       tvOnGoingOrder;
    public View           vOnGoingOrder;
    public RelativeLayout rlOnGoingOrder;
    public TextView       tvWDealOrder;
    public View           vWDealOrder;
    public RelativeLayout rlWDealOrder;
    public TextView       tvEndOrder;
    public View           vEndOrder;
    public RelativeLayout rlEndOrder;
    public LinearLayout   llTop;
    public RecyclerView   mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout       mLoading;
    public RentPresenter presenter;
    /**
     * Passed to the adapter in onCreateNew; this class only clears and refills it in place and
     * never reassigns it.
     */
    public ArrayList<Order> orders = new ArrayList<>();
    /**
     * 1-based page of the last list request; load-more increments it before asking, and a failed
     * list request above page 1 steps it back so the next load-more retries the same page.
     */
    public int                    page = 1;
    public InvitationOrderAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Tab filter sent with each list request, as set in onViewClicked: 0 for rlAllOrder, 1 for
     * rlWDealOrder, 2 for rlOnGoingOrder, 3 for rlEndOrder.
     */
    public int                 orderType = 0;

    /**
     * 当前是否处于轮询刷新状态
     */
    public boolean polling = false;

    @Override
    public void getInitData() {
        // The presenter must exist before any request or reload handler can use it, so it is
        // created here, ahead of the refresh handlers and the first page-1 fetch for the current
        // tab.
        presenter = new RentPresenter(this);
        presenter.setView(this);
        mLoading.setOnReloadListener(this);
        //刷新
        setupRefresh();
        page = 1;
        presenter.loadInvitationList(page, orderType);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_my_invitation;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的邀约", true);

        // The all-orders tab starts selected to match orderType 0; onViewClicked reads this
        // selected state to tell whether a tab is newly chosen.
        tvAllOrder.setSelected(true);
        // Registered here and unregistered in onDestroy, so REFRESH_ORDER events reach this screen
        // for its whole lifetime.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new InvitationOrderAdapter(orders, this);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10dp bottom gap and no other offset.
                outRect.set(0, 0, 0, DisplayUtils.dpToPx(mActivity, 10));
            }
        });
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnActionClickListener(this);
        mLoading.setEmptyImage(R.mipmap.icon_no_apponint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch page and the presenter like the UI callbacks do;
     * only the REFRESH_ORDER message reloads page 1 of the current tab, and any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (requestResult == null) {
            return;
        }
        //刷新订单列表
        String action = requestResult.getMessage();
        if ("REFRESH_ORDER".equals(action)) {
            page = 1;
            presenter.loadInvitationList(page, orderType);
        }
    }


    @Override
    public void onItemClick(View view, int pos) {
        // Opens the detail screen with the id of the order at the clicked position in orders.
        HnMyInvitationDetailAcitvity.start(mActivity, orders.get(pos).getId());
    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // The refresh indicator is closed for every tag before the result is handled.
        closeRefresh(mRefresh);
        if (tag.equals("getInvitiationList")) {
            OrderModel orderModel = (OrderModel) data;
            ArrayList<Order> orders1 = orderModel.getD().getItems();
            // Page 1 replaces the list and later pages append. For example, with 10 rows shown and
            // page 2 returning 10 more, orders grows to 20 and polling is re-evaluated.
            if (page == 1) {
                // An empty first page sets mLoading to status 1, which shows the empty image
                // set in onCreateNew. orders is cleared in that case.
                if (orders1.size() <= 0) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    mLoading.setStatus(HnLoadingLayout.Empty);
                } else {
                    setLoadViewState(HnLoadingLayout.Success, mLoading);
                    orders.clear();
                    orders.addAll(orders1);
                    adapter.notifyDataSetChanged();
                    refreshPollingState();
                }
            } else {
                setLoadViewState(HnLoadingLayout.Success, mLoading);
                orders.addAll(orders1);
                adapter.notifyDataSetChanged();
                refreshPollingState();
            }
            // Passes the current page and the server's page total to PageUtils, which sets the
            // refresh layout's mode from them.
            PageUtils.setRefreshMode(mRefresh, page, orderModel.getD().getPagetotal());
        } else if (tag.equals("arrive")) {
            ResultModel orderModel = (ResultModel) data;
            orders.get(orderModel.getPos()).setStatus("4");
            orders.get(orderModel.getPos()).setStatus_info("被邀约方确认到达");
            adapter.notifyItemChanged(orderModel.getPos());
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestFail(String tag, int status, String msg) {
        // Only a failed list load above page 1 rolls the page back. For example, a load-more from
        // page 2 to 3 that fails leaves page at 2.
        if ("getInvitiationList".equals(tag) && page > 1) {
            page--;
        }
        // The loading layout is set to Success first and switched to No_Network only when status
        // is 2, so other failures keep the current list visible and show just a toast.
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        closeRefresh(mRefresh);
        ToastUtil.showBottomToast(msg);
        if (status == 2) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
    }

    @Override
    public void onReload(View view) {
        // Reload resets to page 1 and starts the refresh layout's automatic refresh instead of
        // calling the presenter directly.
        page = 1;
        mRefresh.autoRefresh();
    }

    /**
     * Each tab sets orderType; only when its text was not already selected does it show the
     * loading state and call loadScheduleList. The selection flags and underline views are then
     * set so exactly one tab is marked. After the switch, page is reset and loadInvitationList
     * runs for the chosen type in every case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAllOrder:
                orderType = 0;
                if (!tvAllOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    page = 1;
                    presenter.loadScheduleList(page, orderType);
                }
                tvAllOrder.setSelected(true);
                tvOnGoingOrder.setSelected(false);
                tvWDealOrder.setSelected(false);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.VISIBLE);
                vOnGoingOrder.setVisibility(View.GONE);
                vWDealOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.GONE);
                break;
            case R.id.rlEndOrder:
                orderType = 3;
                if (!tvEndOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    page = 1;
                    presenter.loadScheduleList(page, orderType);
                }
                tvAllOrder.setSelected(false);
                tvWDealOrder.setSelected(false);
                tvOnGoingOrder.setSelected(false);
                tvEndOrder.setSelected(true);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.GONE);
                vWDealOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.rlOnGoingOrder:
                orderType = 2;
                if (!tvOnGoingOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    page = 1;
                    presenter.loadScheduleList(page, orderType);
                }
                tvAllOrder.setSelected(false);
                tvOnGoingOrder.setSelected(true);
                tvWDealOrder.setSelected(false);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.VISIBLE);
                vWDealOrder.setVisibility(View.GONE);
                vEndOrder.setVisibility(View.GONE);
                break;
            case R.id.rlWDealOrder:
                orderType = 1;
                if (!tvWDealOrder.isSelected()) {
                    mLoading.setStatus(HnLoadingLayout.Loading);
                    page = 1;
                    presenter.loadScheduleList(page, orderType);
                }
                tvAllOrder.setSelected(false);
                tvOnGoingOrder.setSelected(false);
                tvWDealOrder.setSelected(true);
                tvEndOrder.setSelected(false);
                vAllOrder.setVisibility(View.GONE);
                vOnGoingOrder.setVisibility(View.GONE);
                vWDealOrder.setVisibility(View.VISIBLE);
                vEndOrder.setVisibility(View.GONE);
                break;
        }
        page = 1;
        presenter.loadInvitationList(page, orderType);
    }

    @SuppressLint("NewApi")
    public Handler statusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && polling) {
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getStatus().equals("1")) {
                        adapter.notifyItemChanged(i, "update");
                    }
                }

                statusHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onPause() {
        // Pending ticks are removed when the screen pauses, stopping the loop while it is hidden;
        // onResume restarts it through refreshPollingState.
        statusHandler.removeMessages(0);
        super.onPause();
    }

    public final void startPolling() {
        // The flag is set before sending so the first tick passes the polling check in
        // handleMessage.
        this.polling = true;
        statusHandler.sendEmptyMessage(0);
    }

    @Override
    public void onResume() {
        refreshPollingState();
        super.onResume();
    }

    public final void setupRefresh() {
        mRefresh.setPtrHandler(new PtrHandler() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more advances page before requesting, and requestFail undoes the step if
                // that list request fails.
                page++;
                presenter.loadInvitationList(page, orderType);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.loadInvitationList(page, orderType);
            }
        });
    }

    public final void refreshPollingState() {
        // An empty list returns early and leaves polling as it was; otherwise tabs 2 and 3 clear
        // the flag and tabs 0 and 1 start the handler loop.
        if (orders == null || orders.size() == 0) {
            return;
        }
        if (orderType == 2 || orderType == 3) {
            //进行中、已结束的列表不轮询
            this.polling = false;
        } else {
            this.startPolling();
        }
    }

    @Override
    public void onAction(View view, int pos) {
        // The row position travels with the order id so the "arrive" success can update just that
        // row.
        presenter.markArrivedAt(orders.get(pos).getId(), pos);

    }


}
