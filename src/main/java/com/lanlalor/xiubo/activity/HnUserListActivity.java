/*
 * Abstract base for paged user lists. A subclass passes the endpoint path, title and empty-state
 * text to the constructor and decides what a row's button does. loadUsers posts "page" and
 * "pagesize". Page 1 replaces items, and any later page is appended. Pull-down resets page to 1,
 * load-more increments page before loading, and a failed request steps page back. The loading
 * layout's reload goes through getInitData, which starts again from page 1.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnMyFansAdapter;
import com.lanlalor.xiubo.model.HnMyFansBean;
import com.lanlalor.xiubo.model.HnMyFansModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of users in the fans rows (my fans, the users I follow), page by page from the given path.
 * A row opens the user's home page; the row's button goes to onFollowClick.
 */
public abstract class HnUserListActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {
    public RecyclerView mRecyclerview;
    public PtrClassicFrameLayout mRefreshView;
    public HnLoadingLayout loading;

    /**
     * Sent as "pagesize" and also handed to PageUtils.updateLoadMore together with the page and
     * the row count.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * 1-based page number. It is set before loadUsers runs, read when the request is built, and
     * read again when the response arrives to choose between replacing and appending.
     */
    public int page = 1;
    public HnMyFansAdapter adapter;
    /**
     * The same list instance is given to the adapter through setNewData, so the position in the
     * click listeners indexes items directly.
     */
    public List<HnMyFansBean.FansBean.ItemsBean> items = new ArrayList<>();
    public final String path, title, emptyText;

    public HnUserListActivity(String path, String title, String emptyText) {
        this.path = path;
        this.title = title;
        this.emptyText = emptyText;
    }

    /**
     * The button of the row at position was tapped.
     */
    public abstract void onFollowClick(int position);

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(title, true);
        loading.setEmptyText(emptyText).setEmptyImage(R.drawable.icon_empty);
        loading.setOnReloadListener(this);
        adapter = new HnMyFansAdapter();
        adapter.setNewData(items);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(HnUserListActivity.this, HnUserHomeActivity.class);
                // The clicked row's user id goes to the user home page as the "uid" extra.
                intent.putExtra("uid", items.get(position).getUser_id());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                onFollowClick(position);
            }
        });
        mRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadUsers();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request; hnErr lowers it again, so after page 3 fails
                // page is back at 2 and the next load-more asks for 3 again.
                page++;
                loadUsers();
            }
        });
    }

    @Override
    public void getInitData() {
        page = 1;
        loadUsers();
    }

    @Override
    public void onReload(View v) {
        getInitData();
    }

    public void loadUsers() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", PAGE_COUNT);
        HnHttpUtils.postRequest(path, params, TAG, new HnResponseHandler<HnMyFansModel>(HnMyFansModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) return;
                closeRefresh(mRefreshView);
                // items is cleared only on a successful first page, so a failed refresh keeps the
                // old rows on screen.
                if (page == 1) items.clear();
                // A missing d, fans or items adds nothing, and an empty list then shows the Empty
                // state.
                if (model.getD() != null && model.getD().getFans() != null && model.getD().getFans().getItems() != null) {
                    items.addAll(model.getD().getFans().getItems());
                }
                adapter.notifyDataSetChanged();
                setLoadViewState(items.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, loading);
                // Passes the current page, page size and total row count so the refresh view's
                // load-more state follows this response.
                PageUtils.updateLoadMore(mRefreshView, page, PAGE_COUNT, items.size());
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                closeRefresh(mRefreshView);
                // The error state is shown only for a first page with nothing listed; with rows
                // already on screen only the toast appears.
                if (page == 1 && items.isEmpty()) {
                    setLoadViewState(code == 2 ? HnLoadingLayout.No_Network : HnLoadingLayout.Empty, loading);
                }
                // Steps back a failed load-more; the first page is never lowered below 1.
                if (page > 1) page--;
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
