/*
 * Shows a paged achievement ranking in a list with pull-to-refresh and load-more. initView finds
 * the views. initData then attaches an adapter over the shared items list, wires the refresh
 * handler and fetches page 1. Every fetch goes through loadRankings, whose callback merges the
 * rows and sets the loading layout to success, empty or no-network. The page field is shared by
 * every path: refresh and reload set it to 1, load-more raises it, and a failed request lowers it
 * again so the next load-more asks for the same page.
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
import com.peltabex.livelibrary.adapter.HnAchievementRankAdapter;
import com.peltabex.livelibrary.model.HnAchievementModel;

import com.hn.library.refresh.PtrHandler;
import app.permission.ScreenUtil;
import com.peltabex.livelibrary.R;
import app.api.AnchorRankBiz;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the loading layout's reload listener, so its reload action lands in onReload.
 */
public class AuchorAchievementFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener {
    public RecyclerView recyclerView;
    public HnAchievementRankAdapter adapter;
    public PtrClassicFrameLayout refreshLayout;
    /**
     * One-based number of the page most recently requested, changed before each request and read
     * again inside the callbacks.
     */
    public int page = 1;
    public HnAchievementModel achievementModel;
    public HnLoadingLayout loadingLayout;

    /**
     * Rows shown by the adapter; the fragment only clears and appends to this list and then
     * notifies the adapter, never assigning a new list.
     */
    public List<HnAchievementModel.DBean.RankBean.ItemsBean> items = new ArrayList<>();
    /**
     * Created on the first loadRankings call and reused afterwards.
     */
    public AnchorRankBiz presenter;

    public static AuchorAchievementFragment newInstance() {
        AuchorAchievementFragment fragment = new AuchorAchievementFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.live_achievement_fragment;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = mRootView.findViewById(R.id.recyclerview);
        refreshLayout = mRootView.findViewById(R.id.ptr_refresh);
        loadingLayout = mRootView.findViewById(R.id.loading);
        loadingLayout.setOnReloadListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);


    }

    @Override
    public void onReload(View v) {
        // Starts over at page 1; old rows are replaced only if page 1 comes back with data,
        // because hnSuccess clears the list in that case.
        page = 1;
        loadRankings();
    }


    @Override
    public void initData() {
        getArguments();
        adapter = new HnAchievementRankAdapter(items);
        recyclerView.setAdapter(adapter);


        // Starts in REFRESH mode; after each response the mode is set again through PageUtils from
        // the current page and the page total.
        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request; if it fails, hnErr lowers it again, so a failed
                // request for page 3 leaves page at 2.
                page++;
                loadRankings();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // The list is emptied before the request, so it stays empty if the request then
                // fails.
                items.clear();
                adapter.notifyDataSetChanged();
                loadRankings();
            }
        });

        loadRankings();

    }

    // 按当前页码请求排行数据
    public final void loadRankings() {
        if (presenter == null) {
            presenter = new AnchorRankBiz();
        }
        presenter.getAchievementRanking(page, new HnResponseHandler<HnAchievementModel>(HnAchievementModel.class) {
            @Override
            public void hnSuccess(String msg) {
                // The response can arrive when mActivity is null, and then no view is touched.
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // model is the parsed response held by the handler; keeping it in achievementModel
                // lets hnErr reuse its page total later.
                achievementModel = model;
                List<HnAchievementModel.DBean.RankBean.ItemsBean> _items = achievementModel.getD().getRank().getItems();
                // A null or empty page changes nothing, so rows from earlier pages stay on screen;
                // a non-empty page 1 replaces them.
                if (_items != null && _items.size() > 0) {
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(_items);
                    adapter.notifyDataSetChanged();
                    loadingLayout.setStatus(HnLoadingLayout.Success);
                }

                // The empty state appears only when the list has no rows at all, for example after
                // a refresh cleared it and page 1 returned none.
                if (items.size() == 0) {
                    showEmptyView(ScreenUtil.getString(R.string.now_no_ranking), R.drawable.icon_no_rank);
                }
                PageUtils.setRefreshMode(refreshLayout, page, achievementModel.getD().getRank().getPagetotal());
            }

            @Override
            public void hnErr(int code, String errMsg) {
                // Undoes the load-more step; page never drops below 1.
                if (page > 1) page--;
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // Reset to Success first, so any error code other than 2 leaves it there; code 2 ends
                // at No_Network.
                loadingLayout.setStatus(HnLoadingLayout.Success);
                if (2 == code) {
                    loadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
                // With no earlier successful response there is no page total to use, so the
                // refresh mode is left unchanged.
                if (achievementModel == null) {
                    return;
                }
                PageUtils.setRefreshMode(refreshLayout, page, achievementModel.getD().getRank().getPagetotal());
            }
        });
    }

    /**
     * Puts the loading layout into its empty state with the given text and image; does nothing
     * when mActivity is null.
     */
    public void showEmptyView(String text, int imgResourceId) {
        if (mActivity == null) {
            return;
        }
        loadingLayout.setEmptyText(text);
        loadingLayout.setEmptyImage(imgResourceId);
        loadingLayout.setStatus(HnLoadingLayout.Empty);
    }
}
