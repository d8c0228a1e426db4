/*
 * Provides the paging shared by list fragments. Subclasses give the path, extra parameters,
 * adapter and a response handler for each Position, and this class adds page and pagesize to every
 * POST. initView attaches the adapter and wires pull-down, pull-up and reload, and initData then
 * requests page 1. All three paths share the page field, and the Position tells the handler which
 * kind of request it answers. refreshFinish and setEmpty are the helpers a handler can use to end
 * the loading state.
 */
package com.lanlalor.xiubo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseFragment;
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
 * The fragment form of CommListActivity: a paged list whose title (for the tab it sits in),
 * request path, parameters, adapter and page handler come from the subclass.
 */
public abstract class CommListFragment extends BaseFragment {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mSpring;
    public HnLoadingLayout mLoadingLayout;

    /**
     * This is the page to request. It is set to 1 for top requests and raised by one before each
     * pull-up, so after two pull-ups from a fresh load it is 3.
     */
    public int page = 1;
    public int pageSize = 20;

    public abstract String getTitle();

    public abstract String getRequestPath();

    public abstract RequestParams getRequestParams();

    public abstract CommRecyclerAdapter createAdapter();

    public abstract HnResponseHandler createResponseHandler(Position position);

    @Override
    public int getContentViewId() {
        return R.layout.fragment_comm_list;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecyclerView runs first, so a subclass's layout manager is in place when the adapter
        // is attached.
        initRecyclerView();
        mRecycler.setAdapter(createAdapter());
        mSpring.setMode(PtrFrameLayout.Mode.REFRESH);
        mSpring.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down starts over at page 1 and tags the request TOP.
                page = 1;
                request(Position.TOP);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request, so a pull-up after page 1 asks for page
                // 2.
                page++;
                request(Position.BOTTOM);
            }
        });
        mLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload view shows the loading state first, then requests page 1 just like a
                // pull-down.
                mLoadingLayout.setStatus(HnLoadingLayout.Loading);
                page = 1;
                request(Position.TOP);
            }
        });
    }

    @Override
    public void initData() {
        // The first load leaves the loading layout's status untouched and asks for page 1.
        page = 1;
        request(Position.TOP);
    }

    /**
     * Sets up the list before the adapter is attached; subclasses may change the layout manager.
     */
    public void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void request(Position position) {
        // A subclass may return null when it has no parameters of its own, and a fresh set is then
        // used. A returned set gets page and pagesize put into it.
        RequestParams params = getRequestParams();
        if (params == null) {
            params = new RequestParams();
        }
        params.put("page", page);
        params.put("pagesize", pageSize);
        // A new handler is created for every request, carrying the position it answers.
        HnHttpUtils.postRequest(getRequestPath(), params, TAG, createResponseHandler(position));
    }

    /**
     * Ends the pull-to-refresh and shows the list.
     */
    public void refreshFinish() {
        mSpring.refreshComplete();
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
