/*
 * Shows a paged user ranking of a chosen type, using the same fetch-and-merge flow as the
 * achievement list. The type comes from the arguments and is sent with every request together with
 * the shared page counter. initData builds the adapter, wires pull-to-refresh and load-more and
 * starts page 1. Each response appends rows, replacing them on page 1, and then picks the empty or
 * the success state. A failed request rolls the page back and may switch the layout to no-network.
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

public class AuchorExceptionalFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener {
    public RecyclerView recyclerView;
    public HnAuchorRankAdapter adapter;
    public PtrClassicFrameLayout refreshLayout;
    /**
     * One-based page of the latest request; refresh and reload set it to 1, load-more raises it,
     * and a failure lowers it again.
     */
    public int page = 1;
    public HnFansContributeModel model;
    public HnLoadingLayout loadingLayout;

    /**
     * Shared row list handed to the adapter; it is cleared and appended in place, and each change
     * is followed by notifyDataSetChanged.
     */
    public List<HnFansContributeModel.DBean.RankBean.ItemsBean> items = new ArrayList<>();
    public AnchorRankBiz presenter;
    /**
     * Ranking type read in initData and passed to every getUserRanking call; it stays null when
     * the arguments hold no "type".
     */
    public String type;

    /**
     * The id is stored under the key "type", which initData reads back.
     */
    public static AuchorExceptionalFragment newInstance(String id) {
        AuchorExceptionalFragment fragment = new AuchorExceptionalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_rank;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView =  mRootView.findViewById(R.id.recyclerview);
        refreshLayout = mRootView.findViewById(R.id.ptr_refresh);
        loadingLayout = mRootView.findViewById(R.id.loading);
        loadingLayout.setOnReloadListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);


    }

    @Override
    public void onReload(View v) {
        page = 1;
        loadRankings();
    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, type stays null and is sent as null.
        if (bundle != null) {
            try {
                type = bundle.getString("type");
            } catch (Exception e) {
            }
        }
        adapter = new HnAuchorRankAdapter(items, "ExceptionalRank");
        recyclerView.setAdapter(adapter);


        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                loadRankings();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears and redraws right away, so the list stays empty if this request fails.
                page = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                loadRankings();
            }
        });

        // First request, for page 1 and the stored type.
        loadRankings();
    }

    // 按类型和当前页码请求排行数据
    public final void loadRankings() {
        if (presenter == null) {
            presenter = new AnchorRankBiz();
        }
        // Both callbacks return early when mActivity is null, so a late response after detachment
        // changes no views.
        presenter.getUserRanking(type, page, new HnResponseHandler<HnFansContributeModel>(HnFansContributeModel.class) {
            @Override
            public void hnSuccess(String msg) {
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // Inside the handler, the bare name model means the handler's own parsed response,
                // which hides the fragment field; the qualified name is needed to store it.
                AuchorExceptionalFragment.this.model = model;
                List<HnFansContributeModel.DBean.RankBean.ItemsBean> _items = AuchorExceptionalFragment.this.model.getD().getRank().getItems();
                // A null or empty page keeps earlier rows; only a non-empty page 1 clears the old
                // ones.
                if (_items != null && _items.size() > 0) {
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(_items);
                    adapter.notifyDataSetChanged();
                }

                if (items.size() == 0) {
                    showEmptyView(ScreenUtil.getString(R.string.now_no_ranking), R.drawable.icon_no_rank);
                } else {
                    // Once rows exist, status goes back to Success, so an earlier empty state set by
                    // showEmptyView does not stay over the list.
                    loadingLayout.setStatus(HnLoadingLayout.Success);
                }
                // Uses the page total of the latest response to set the refresh mode.
                PageUtils.setRefreshMode(refreshLayout, page, AuchorExceptionalFragment.this.model.getD().getRank().getPagetotal());
            }

            @Override
            public void hnErr(int code, String errMsg) {
                // Undoes a load-more step; page never falls below 1.
                if (page > 1) page--;
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(refreshLayout);
                // Reset to Success first; only error code 2 switches it to No_Network.
                loadingLayout.setStatus(HnLoadingLayout.Success);
                if (2 == code) {
                    loadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
                // The refresh mode can only be updated once some earlier response has supplied a
                // page total.
                if (AuchorExceptionalFragment.this.model == null) {
                    return;
                }
                PageUtils.setRefreshMode(refreshLayout, page, AuchorExceptionalFragment.this.model.getD().getRank().getPagetotal());
            }
        });
    }

    /**
     * Shows the empty state with the given text and image; skipped when mActivity is null.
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
