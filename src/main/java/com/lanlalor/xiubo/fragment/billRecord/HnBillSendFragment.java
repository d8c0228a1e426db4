package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillSendAdapter;
import com.lanlalor.xiubo.model.HnSendGiftLogModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;

import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts I sent. Rows come from /user/amountrecord/mySend in pages of 20.
 */
public class HnBillSendFragment extends BaseFragment {

    public RecyclerView mLvBillRec;
    public PtrClassicFrameLayout mSwipeRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public HnBillSendAdapter adapter;
    public List<HnSendGiftLogModel.DBean.RecordListBean.ItemsBean> items = new ArrayList<>();
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_send;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HnBillSendAdapter(mActivity);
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
        HnHttpUtils.getRequest("/user/amountrecord/mySend", params, TAG, new HnResponseHandler<HnSendGiftLogModel>(mActivity, HnSendGiftLogModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                List<HnSendGiftLogModel.DBean.RecordListBean.ItemsBean> list = model.getD().getRecord_list().getItems();
                // The first page replaces the rows, later pages are appended.
                if (page == 1) {
                    items.clear();
                }
                if (list != null) {
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
                mHnLoadingLayout.setStatus(items.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success);
                PageUtils.updateLoadMore(mSwipeRefresh, page, 20, items.size());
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
}
