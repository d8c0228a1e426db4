/*
 * Lists interaction messages of one type in pages, with pull-to-refresh, load-more and a
 * reloadable loading layout. The type comes from the fragment arguments and is sent with every
 * list request. Tapping a row opens that user's home page. Tapping its copy button asks for the
 * user's WeChat info, and the err code returned picks a dialog, an activity or a toast. Unlocking
 * then pays, and the paid result shows the id. page and userId are shared between the click
 * handlers and the request callbacks, and responses are told apart by actionId.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.activity.WriteWxActivity;
import com.lanlalor.xiubo.adapter.InteractiveMessageAdapter;
import com.lanlalor.xiubo.dialog.NearAppointmentDialog;
import com.lanlalor.xiubo.model.InteractiveMessageModel;
import com.lanlalor.xiubo.model.WxInfoModel;
import com.lanlalor.xiubo.model.bean.InteractiveMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;

import app.appointment.biz.NearAppointmentBiz;
import app.main.core.biz.user.interact.InteractListPresenter;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.refresh.PtrDefaultHandler;

import java.util.ArrayList;

public class InteractiveMessageFrag extends BaseFragment implements RequestCallback, HnLoadingLayout.OnReloadListener {

    public HnLoadingLayout mLoading;
    public PtrClassicFrameLayout mRefresh;
    public RecyclerView mRecycler;

    public InteractiveMessageAdapter adapter;
    /**
     * Mutated in place and followed by notifyDataSetChanged on the adapter it was given to.
     */
    public ArrayList<InteractiveMessage> messages = new ArrayList<>();

    public int page = 1;
    public InteractListPresenter presenter;
    /**
     * Read from the arguments and passed to both the adapter and each list request.
     */
    public int type;
    /**
     * Set on every row or copy tap and read later by onUnlock, so a payment uses the most recently
     * tapped row.
     */
    public String userId;
    public NearAppointmentBiz payPresenter;

    public static InteractiveMessageFrag newInstance(int type) {

        Bundle args = new Bundle();
        // initData reads this "type" key back.
        args.putInt("type", type);
        InteractiveMessageFrag fragment = new InteractiveMessageFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        adapter = new InteractiveMessageAdapter(messages, type);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        presenter = new InteractListPresenter(mActivity);
        payPresenter = new NearAppointmentBiz(mActivity);
        presenter.setCallback(InteractiveMessageFrag.this);
        payPresenter.setView(InteractiveMessageFrag.this);
        // The first page is requested before the loading layout and pull handlers are set up.
        presenter.getInteractList(page, type);
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setPadding(0, 0, 0, 0);
        mLoading.setOnReloadListener(this);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is advanced before the request and is rolled back in requestFail if the request fails.
                page++;
                presenter.getInteractList(page, type);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getInteractList(page, type);
            }
        });

        // Pulling on the loading layout, for example in its Empty state, also reloads from page 1.
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getInteractList(page, type);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                userId = messages.get(position).getUser_id();
                HnUserHomeActivity.launch(mActivity, userId);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so the unlock callback pays for this row's user.
                userId = messages.get(position).getUser_id();
                switch (view.getId()) {
                    case R.id.tvCopy:
                        payPresenter.loadWxInfo(userId);
                        break;
                }
            }
        });
    }

    @Override
    public void onReload(View v) {
        mLoading.setStatus(HnLoadingLayout.Loading);
        page = 1;
        presenter.getInteractList(page, type);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String actionId, String code, Object object) {
        // Nothing is updated once the activity is gone.
        if (mActivity == null) {
            return;
        }
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        if (actionId.equals("/user/profile/interactList")) {
            InteractiveMessageModel model = (InteractiveMessageModel) object;
            // Page 1 replaces the list, and later pages append.
            if (page == 1) {
                messages.clear();
                messages.addAll(model.getD().getItems());
            } else {
                messages.addAll(model.getD().getItems());
            }
            if (messages.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                // The Success state is set through the activity helper.
                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            adapter.notifyDataSetChanged();
            // The pull layout's mode is set from the current page and the server's page total.
            PageUtils.setRefreshMode(mRefresh, page, model.getD().getPagetotal());
        } else if (actionId.equals("/user/profile/getWx")) {
            WxInfoModel model = (WxInfoModel) object;
            // err: 0 shows the WeChat id, 1 asks to fill in one's own, 2 offers to unlock, 3 asks to recharge, 4 not filled in
            if (model.getD().getErr() == 0) {
                NearAppointmentDialog.newWeChatInstance(model.getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 1) {
                mActivity.openActivity(WriteWxActivity.class);
            } else if (model.getD().getErr() == 2) {
                NearAppointmentDialog dialog = NearAppointmentDialog.newUnlockInstance("" + model.getD().getCost(),
                        UserManager.getInstance().getUser().getUser_coin());
                dialog.setListener(new NearAppointmentDialog.OnActionListener() {
                    @Override
                    public void onFlirt() {

                    }

                    @Override
                    public void onChooseGift() {

                    }

                    @Override
                    public void onUnlock() {
                        // Payment uses the latest userId, and its result returns as the payWx
                        // action below.
                        payPresenter.payForWx(userId);
                    }
                });
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 3) {
                NearAppointmentDialog dialog = NearAppointmentDialog.newRechargeInstance(
                        "" + model.getD().getCost(),
                        UserManager.getInstance().getUser().getUser_coin());
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 4) {
                ToastUtil.showBottomToast("该用户未填写微信号");
            }
        } else if ("/user/profile/payWx".equals(actionId)) {
            // After payment succeeds, the id from the response is shown in the same dialog used
            // for err 0.
            ToastUtil.showBottomToast("支付成功");
            WxInfoModel model = (WxInfoModel) object;
            NearAppointmentDialog.newWeChatInstance(model.getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void requestFail(String actionId, int failType, String errorMsg) {
        // Only list failures beyond page 1 undo the load-more increment, and this runs even when
        // the activity is gone.
        if ("/user/profile/interactList".equals(actionId) && page > 1) {
            page--;
        }
        if (mActivity == null) {
            return;
        }
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        // failType 2 shows No_Network for any action, including the WeChat calls. Other failures
        // set Success so the current list stays visible.
        if (2 == failType) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        }
        // The error message is always shown as a toast.
        ToastUtil.showBottomToast(errorMsg);
    }
}
