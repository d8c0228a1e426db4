/*
 * Loads and shows one page-by-page anchor ranking for the period in the "type" argument, which
 * AuchorRankFragment sets to "day", "week" or "all". initView finds the views. initData, which
 * needs those views, reads the argument, binds the adapter over items, installs the
 * pull-to-refresh handler and fires the first fetchRank. Each fetch sends rankType and page: a
 * success on page 1 replaces items, a later page appends, and a failure steps page back.
 */
package com.peltabex.livelibrary.ui.anchor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.adapter.HnAuchorRankAdapter;
import com.peltabex.livelibrary.model.HnFansContributeModel;

import com.hn.library.refresh.PtrHandler;
import app.permission.ScreenUtil;
import com.peltabex.livelibrary.R;
import app.api.AnchorRankBiz;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播排名列表（按日、周、总）
 */
public class AuchorRankTypeFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener {
    public PtrClassicFrameLayout refreshLayout;
    public HnLoadingLayout loadingLayout;
    public RecyclerView recyclerView;
    /**
     * The adapter displays this same list, so changes here followed by notifyDataSetChanged are
     * what the user sees.
     */
    public List<HnFansContributeModel.DBean.RankBean.ItemsBean> items = new ArrayList<>();
    public HnAuchorRankAdapter adapter;
    /**
     * 1-based page to request. It is raised before a load-more fetch and lowered again if that
     * fetch fails.
     */
    public int page = 1;
    public String rankType;
    /**
     * Last successful response. The error path reads its page total, and skips the mode update
     * while it is still null.
     */
    public HnFansContributeModel model;

    public static AuchorRankTypeFragment newInstance(String rankType) {
        AuchorRankTypeFragment fragment = new AuchorRankTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_rank;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        refreshLayout = (PtrClassicFrameLayout) mRootView.findViewById(R.id.ptr_refresh);
        loadingLayout = mRootView.findViewById(R.id.loading);
        loadingLayout.setOnReloadListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);

    }

    @Override
    public void onReload(View view) {
        // A reload restarts from page 1 so the next non-empty success replaces the list.
        page = 1;
        fetchRank();
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            try {
                rankType = args.getString("type");
            } catch (Exception e) {

            }
        }
        // The adapter always gets the label "AuchorRank"; the period only reaches the request.
        adapter = new HnAuchorRankAdapter(items, "AuchorRank");
        recyclerView.setAdapter(adapter);

        // Starts in refresh-only mode. After each response with a known page total,
        // PageUtils.setRefreshMode resets the mode from page and that total.
        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                fetchRank();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advance first so fetchRank requests the next page. hnErr undoes it on failure:
                // for example, 2 goes to 3, the fetch fails, and page is back to 2.
                page++;
                fetchRank();
            }
        });
        fetchRank();
    }

    public final void fetchRank() {
        new AnchorRankBiz().getAnchorRanking(rankType,page,new HnResponseHandler<HnFansContributeModel>(HnFansContributeModel.class) {
            @Override
            public void hnSuccess(String responseObj) {
                // No host activity means the fragment is detached, so the views are left alone.
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // this.model is the handler's parsed response. Copying it to the fragment keeps it
                // for later error handling.
                AuchorRankTypeFragment.this.model = this.model;
                List<HnFansContributeModel.DBean.RankBean.ItemsBean> rankItems = AuchorRankTypeFragment.this.model.getD().getRank().getItems();
                // An empty or null result leaves items as they were, even on page 1.
                if (null != rankItems && rankItems.size() > 0) {
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(rankItems);
                    adapter.notifyDataSetChanged();
                    loadingLayout.setStatus(HnLoadingLayout.Success);
                }
                // The empty view shows only when nothing at all is listed, not when a later page
                // comes back empty.
                if (items.size() == 0) {
                    showEmptyState(ScreenUtil.getString(R.string.now_no_ranking), R.drawable.icon_no_rank);
                }
                PageUtils.setRefreshMode(refreshLayout, page, AuchorRankTypeFragment.this.model.getD().getRank().getPagetotal());
            }

            @Override
            public void hnErr(int ret, String hnmsg) {
                // Rolled back before the activity check so the counter stays right even if the
                // fragment is detached.
                if (page > 1) page--;
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // Status is set to Success, then replaced by No_Network when ret is 2.
                loadingLayout.setStatus(HnLoadingLayout.Success);
                if (2 == ret) {
                    loadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
                if (AuchorRankTypeFragment.this.model==null){
                    return;
                }
                PageUtils.setRefreshMode(refreshLayout, page, AuchorRankTypeFragment.this.model.getD().getRank().getPagetotal());
            }
        });
    }

    public void showEmptyState(String msg, int drawableId) {
        if (mActivity == null) {
            return;
        }
        loadingLayout.setEmptyText(msg);
        loadingLayout.setEmptyImage(drawableId);
        loadingLayout.setStatus(HnLoadingLayout.Empty);
    }

    @Override
    public void initEvent() {

    }
}
