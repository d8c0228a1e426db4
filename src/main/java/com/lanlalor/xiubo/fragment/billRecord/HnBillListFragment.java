package com.lanlalor.xiubo.fragment.billRecord;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseFragment;
import com.hn.library.http.BaseResponseModel;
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
 * A bill record tab: the rows one path answers with, in pages of 20, pulled down to refresh and up
 * for the next page. Each tab gives its path, its model (and where its rows sit in it) and its row
 * adapter; its binding fills mSwipeRefresh and mHnLoadingLayout here and its own list view.
 */
public abstract class HnBillListFragment<M extends BaseResponseModel, T> extends BaseFragment {

    public PtrClassicFrameLayout mSwipeRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public RecyclerView.Adapter adapter;
    public List<T> items = new ArrayList<>();
    public int page = 1;
    public final String path;
    public final Class<M> modelClass;

    public HnBillListFragment(String path, Class<M> modelClass) {
        this.path = path;
        this.modelClass = modelClass;
    }

    /**
     * The rows of one answered page.
     */
    public abstract List<T> getItems(M model);

    /**
     * Shows items in the list through rows, an adapter that draws that same list.
     */
    public final void initList(RecyclerView list, RecyclerView.Adapter rows) {
        adapter = rows;
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
    }

    /**
     * Runs after each answered page is shown.
     */
    public void onPageLoaded() {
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
        HnHttpUtils.getRequest(path, params, TAG, new HnResponseHandler<M>(mActivity, modelClass) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                List<T> list = getItems(model);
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
                onPageLoaded();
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
