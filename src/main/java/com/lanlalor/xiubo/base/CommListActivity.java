package com.lanlalor.xiubo.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;

import app.permission.Position;

/**
 * A paged list screen: the subclass names the title, the request path, its own parameters, the
 * adapter and the handler of each page; this class adds page and pagesize, requests the first page
 * on start, a fresh first page on pull-down or reload and the next page on pull-up.
 */
public abstract class CommListActivity extends BaseActivity {

    public RecyclerView mRecycler;
    public TextView mTvHead;
    public PtrClassicFrameLayout mSpring;
    public HnLoadingLayout mLoadingLayout;

    public int page = 1;
    public int pageSize = 20;

    public abstract String getTitleText();

    public abstract String getRequestPath();

    public abstract RequestParams getRequestParams();

    public abstract CommRecyclerAdapter createAdapter();

    public abstract HnResponseHandler createResponseHandler(Position position);

    @Override
    public int getContentViewId() {
        return R.layout.activity_comm_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getTitleText(), true);
        setHeadVisible(false);
        initView();
        mRecycler.setAdapter(createAdapter());
        mSpring.setMode(PtrFrameLayout.Mode.REFRESH);
        mSpring.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                request(Position.TOP);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                request(Position.BOTTOM);
            }
        });
        mLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadingLayout.setStatus(HnLoadingLayout.Loading);
                page = 1;
                request(Position.TOP);
            }
        });
    }

    @Override
    public void getInitData() {
        mLoadingLayout.setStatus(HnLoadingLayout.Loading);
        page = 1;
        request(Position.TOP);
    }

    /**
     * Sets up the list before the adapter is attached; subclasses may change the layout manager.
     */
    public void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setHeadVisible(boolean visible) {
        mTvHead.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void request(Position position) {
        RequestParams params = getRequestParams();
        if (params == null) {
            params = new RequestParams();
        }
        params.put("page", page);
        params.put("pagesize", pageSize);
        HnHttpUtils.postRequest(getRequestPath(), params, TAG, createResponseHandler(position));
    }

    /**
     * Ends the pull-to-refresh and shows the list.
     */
    public void refreshFinish() {
        closeRefresh(mSpring);
        mLoadingLayout.setStatus(HnLoadingLayout.Success);
    }

    /**
     * With no rows the empty view shows the text and image; with rows the list is shown.
     */
    public void setEmpty(String text, int imageRes) {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            mLoadingLayout.setEmptyText(text).setEmptyImage(imageRes);
            mLoadingLayout.setStatus(HnLoadingLayout.Empty);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }
}
