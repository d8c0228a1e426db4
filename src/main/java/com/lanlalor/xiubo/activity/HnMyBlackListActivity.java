/*
 * Shows a paged list of blocked users with pull-to-refresh and load-more, asking
 * BlacklistPresenter for each page and showing the rows through HnBlacklistAdapter. onCreateNew
 * sets up the list and refresh handlers and then creates the presenter; getInitData, onReload and
 * pull-to-refresh request page 1, and load-more requests the next page. Replies come back through
 * requestSuccess and requestFail, which tell them apart by the tag "getBlacklist" or
 * "deleteBlacklist". A successful removal calls autoRefresh, which reloads the list from page 1.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBlacklistAdapter;
import com.lanlalor.xiubo.model.HnBlacklistMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import core.app.common.module.user.presenter.BlacklistPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;

import java.util.ArrayList;
import app.util.PageUtils;

/**
 * Blacklist screen that loads pages through BlacklistPresenter. Results come back through RequestCallback
 * and are told apart by their result key.
 */
public class HnMyBlackListActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener,
        RequestCallback {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.ptr_refresh)
    public PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.loading)
    public HnLoadingLayout mLoading;

    public HnBlacklistAdapter adapter;
    /**
     * Rows from every loaded page are kept here in order; a click position indexes this list, and
     * only a pull-to-refresh clears it.
     */
    public ArrayList<HnBlacklistMode.DBean.Items> items = new ArrayList<>();
    /**
     * The 1-based page of the latest list request; load-more raises it before asking, and a failed
     * later page lowers it again.
     */
    public int page = 1;
    public BlacklistPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void getInitData() {
        // This dereferences presenter, so it must not run before onCreateNew assigns it.
        page = 1;
        presenter.loadBlacklist(page);
    }

    public final void initView() {
        adapter = new HnBlacklistAdapter(items);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setAdapter(adapter);
        mRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // requestSuccess only ever appends, so the old rows must be cleared here or the
                // page-1 reply would be added after them.
                items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadBlacklist(page);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request, so a failure for page 3 sets it back to 2 and the
                // next load-more asks for page 3 again.
                page++;
                presenter.loadBlacklist(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is not removed here; the "deleteBlacklist" success path refreshes the
                // whole list instead.
                presenter.removeFromBlacklist(items.get(position).getUser_id());
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("黑名单", true);
        mLoading.setEmptyText(getString(R.string.now_no_blacklist)).setEmptyImage(R.mipmap.icon_no_record);
        initView();
        // The presenter is created after initView, which works because the handlers only read
        // presenter when they fire.
        presenter = new BlacklistPresenter(this);
        presenter.setCallback(this);
    }

    @Override
    public void onReload(View v) {
        getInitData();
    }


    @Override
    public void requestSuccess(String tag, String msg, Object o) {
        // Replies that arrive after the screen is finishing, or before the views are bound, are
        // ignored.
        if (mLoading != null && !isFinishing()) {
            done();
            // Success is set first and may be replaced by Empty below when page 1 has no rows.
            setLoadViewState(HnLoadingLayout.Success, mLoading);
            if ("getBlacklist".equals(tag)) {
                closeRefresh(mRefreshView);
                HnBlacklistMode m = (HnBlacklistMode) o;
                // When a later page comes back empty, the rows already loaded stay on screen and
                // only the load-more state is updated.
                if (m != null && m.getD() != null && m.getD().getItems().size() > 0) {
                    items.addAll(m.getD().getItems());
                    adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    setLoadViewState(HnLoadingLayout.Empty, mLoading);
                }
                // This runs for both the filled and the empty result, so the load-more state
                // always uses the current page and row count.
                PageUtils.updateLoadMore(mRefreshView, page, 20, items.size());
            } else if ("deleteBlacklist".equals(tag)) {
                ToastUtil.showBottomToast("移除成功");
                // This reruns onRefreshBegin, which clears the rows and loads page 1 without the
                // removed user.
                mRefreshView.autoRefresh();
            }
        }


    }


    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.loading), null);
    }

    @Override
    public void requestFail(String tag, int errorCode, String msg) {
        if (mLoading != null && !isFinishing()) {
            closeRefresh(mRefreshView);
            done();
            if ("getBlacklist".equals(tag)) {
                // Only a failed first page changes the screen state; a failed later page keeps its
                // rows and shows a toast.
                if (page == 1) {
                    // The code shows the no-network state when errorCode is 2 and the empty state
                    // for any other code.
                    if (errorCode == 2) {
                        setLoadViewState(HnLoadingLayout.No_Network, mLoading);
                    } else {
                        setLoadViewState(HnLoadingLayout.Empty, mLoading);
                    }

                } else {
                    page--;
                    ToastUtil.showBottomToast(msg);
                }
            }
        }

    }
}
