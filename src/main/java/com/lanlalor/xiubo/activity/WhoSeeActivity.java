/*
 * Shows a paged list of users who visited the current user's profile, and lets the viewer open a
 * visitor's profile or ask for that visitor's WeChat id. getInitData creates the visitor and
 * WeChat presenters, which report back through requestSuccess and requestFail with a tag naming
 * the request. onCreateNew builds the adapter over the shared visitors list that those callbacks
 * fill. page is shared by the refresh handlers, onReload and the callbacks, and userId carries the
 * visitor picked by a child click over to the later unlock payment.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.WhoSeeAdapter;
import com.lanlalor.xiubo.dialog.NearAppointmentDialog;
import com.lanlalor.xiubo.model.VisitorModel;
import com.lanlalor.xiubo.model.WxInfoModel;
import com.lanlalor.xiubo.model.bean.Visitor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;

import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;
import app.appointment.biz.NearAppointmentBiz;
import app.main.core.biz.user.visitor.VisitorBiz;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import app.util.PageUtils;

public class WhoSeeActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    public WhoSeeAdapter adapter;
    public VisitorBiz presenter;
    public NearAppointmentBiz wxPresenter;

    /**
     * Backs the adapter directly: requestSuccess changes this same list and then calls
     * notifyDataSetChanged, so replacing the list object would cut it off from the adapter.
     */
    public ArrayList<Visitor> visitors = new ArrayList<>();
    /**
     * 1-based number of the last requested page; page 1 means the list is rebuilt rather than
     * appended to.
     */
    public int page = 1;
    /**
     * Set by every child click and read again when the unlock dialog's onUnlock pays for that
     * visitor's WeChat id.
     */
    public String userId;

    @Override
    public int getContentViewId() {
        return R.layout.common_refresh_recycle;
    }

    @Override
    public void getInitData() {
        presenter = new VisitorBiz(this);
        wxPresenter = new NearAppointmentBiz(this);

        presenter.setView(this);
        wxPresenter.setView(this);

        // Asks for the first page at once; the result arrives in requestSuccess under the tag
        // getVisitors.
        presenter.getVisitors(page);

        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setOnReloadListener(this);
        // Pull down reloads the first page, pull up loads the next one
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                page++;
                presenter.getVisitors(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 1;
                presenter.getVisitors(page);

            }
        });
        // The loading layout's own pull-down also restarts from page 1, like the list's pull-down.
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getVisitors(page);
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("谁看过我", true);

        adapter = new WhoSeeAdapter(visitors);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes visitors directly, so the list and the adapter's data must
                // stay the same list.
                userId = visitors.get(position).getUser_id();
                if (view.getId() == R.id.tvCopy) {
                    // Only the copy button starts a WeChat lookup; other child views just update
                    // userId.
                    wxPresenter.loadWxInfo(userId);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NearAppointUserInfoActivity.start(mActivity, visitors.get(position).getUser_id());
            }
        });
    }

    @Override
    public void onReload(View v) {
        // Shows the loading state and restarts from page 1, so a successful result replaces every
        // page loaded before.
        mLoading.setStatus(HnLoadingLayout.Loading);
        page = 1;
        presenter.getVisitors(page);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        // Rolls back a failed load-more so the next pull-up asks for the same page again: page 3
        // fails, page goes back to 2, and the next pull-up asks for 3 again. Page 1 is never
        // decremented, and failures of the WeChat requests leave page alone.
        if ("getVisitors".equals(tag) && page > 1) {
            page--;
        }

        // Code 2 shows the no-network screen; any other failure marks the layout Success so the
        // current list stays visible, and the message appears only as a toast.
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            setLoadViewState(HnLoadingLayout.Success, mLoading);
        }

        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object model) {
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        if (tag.equals("getVisitors")) {
            VisitorModel m = (VisitorModel) model;
            // Page 1 replaces the list, so a refresh drops stale visitors, while later pages
            // append: 20 items on page 1 and 20 on page 2 give 40 rows.
            if (page == 1) {
                visitors.clear();
                visitors.addAll(m.getD().getItems());
            } else {
                visitors.addAll(m.getD().getItems());
            }
            // An empty list shows status Empty, which can only happen when page 1 comes back with no
            // items.
            if (visitors.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            adapter.notifyDataSetChanged();
            // Passes the current page and the server's page total to PageUtils, which sets the
            // refresh layout's mode from them.
            PageUtils.setRefreshMode(mRefresh, page, m.getD().getPagetotal());
        } else if (tag.equals("/user/profile/getWx")) {
            WxInfoModel wxInfo = (WxInfoModel) model;
            // err tells whether the WeChat id is shown, must be filled in, unlocked, paid for or is missing
            if (wxInfo.getD().getErr() == 0) {
                NearAppointmentDialog.newWeChatInstance(wxInfo.getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
            } else if (wxInfo.getD().getErr() == 1) {
                mActivity.openActivity(WriteWxActivity.class);
            } else if (wxInfo.getD().getErr() == 2) {
                // For err 2 the unlock dialog shows the cost and the user's coin balance;
                // unlocking pays for the visitor in userId, and the gift and flirt actions do
                // nothing here.
                NearAppointmentDialog dialog = NearAppointmentDialog.newUnlockInstance("" + wxInfo.getD().getCost(), UserManager.getInstance().getUser().getUser_coin());
                dialog.setListener(new NearAppointmentDialog.OnActionListener() {
                    @Override
                    public void onUnlock() {
                        wxPresenter.payForWx(userId);
                    }

                    @Override
                    public void onChooseGift() {

                    }

                    @Override
                    public void onFlirt() {

                    }
                });
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else if (wxInfo.getD().getErr() == 3) {
                // For err 3 the recharge dialog shows the same cost and balance; an err value
                // outside 0 to 4 gets no reaction.
                NearAppointmentDialog.newRechargeInstance("" + wxInfo.getD().getCost(), UserManager.getInstance().getUser().getUser_coin()).show(mActivity.getSupportFragmentManager(), "");
            } else if (wxInfo.getD().getErr() == 4) {
                ToastUtil.showBottomToast("该用户未填写微信号");
            }
        } else if ("/user/profile/payWx".equals(tag)) {
            ToastUtil.showBottomToast("支付成功");
            // The payment response carries the WeChat id, which is shown directly without a second
            // lookup.
            WxInfoModel wxInfo = (WxInfoModel) model;
            NearAppointmentDialog.newWeChatInstance(wxInfo.getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
        }
    }

}
