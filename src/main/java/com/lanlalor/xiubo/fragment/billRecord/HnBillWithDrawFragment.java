package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillWithDrawAdapter;
import com.lanlalor.xiubo.model.WithdrawLogModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;

import app.util.PageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * My withdrawals from /user/withdraw/log in pages of 20, with the total of those paid out on top.
 */
public class HnBillWithDrawFragment extends BaseFragment {

    public HnLoadingLayout mHnLoadingLayout;
    public RecyclerView mLvBillRec;
    public PtrClassicFrameLayout mSwipeRefresh;
    public TextView mTvMoneyTotal;
    public LinearLayout mLlTop;
    public HnBillWithDrawAdapter adapter;
    public List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> items = new ArrayList<>();
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_with_draw;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HnBillWithDrawAdapter();
        adapter.setNewData(items);
        mLvBillRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mLvBillRec.setAdapter(adapter);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void initEvent() {
        mSwipeRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                initData();
            }
        });
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                initData();
            }
        });
    }

    @Override
    public void initData() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.getRequest("/user/withdraw/log", params, TAG, new HnResponseHandler<WithdrawLogModel>(mActivity, WithdrawLogModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> list = model.getD().getWithdraw_log().getItems();
                if (page == 1) {
                    items.clear();
                }
                if (list != null) {
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
                PageUtils.updateLoadMore(mSwipeRefresh, page, 20, items.size());
                updateTotal();
                mHnLoadingLayout.setStatus(items.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success);
            }

            @Override
            public void hnErr(int code, String msg) {
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                if (page > 1) {
                    page--;
                } else if (items.isEmpty()) {
                    mActivity.setLoadViewState(code == 2 ? HnLoadingLayout.No_Network : HnLoadingLayout.Error, mHnLoadingLayout);
                }
            }
        });
    }

    /**
     * Sums the cash of the listed withdrawals that were paid out ("Y").
     */
    public final void updateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean item : items) {
            if ("Y".equals(item.getStatus())) {
                try {
                    total = total.add(new BigDecimal(item.getCash()));
                } catch (Exception ignored) {
                }
            }
        }
        mTvMoneyTotal.setText("累计提现：" + total.toPlainString() + "元");
    }
}
