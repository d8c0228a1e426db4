/*
 * Shows one user's videos in a two-column grid, fetched page by page through VideoListPresenter.
 * Results come back to this fragment through the RequestCallback methods, tagged "hotvideo". The
 * page counter is state shared by the load-more handler, loadData and both callbacks. A first-page
 * result replaces the list, and later pages are appended to it. A failed load-more moves the
 * counter back one page, and every handled reply stops the refresh indicators.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.adapter.HnHomeVideoAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;

import shared.app.base.biz.video.VideoListPresenter;
import app.util.PageUtils;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab of a user's home page: the user's small videos, two to a row, page by page.
 */
public class HnUserHomeVideoFragment extends BaseScollFragment implements RequestCallback {
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    /**
     * Page size of /video/app/list as VideoListPresenter sends it.
     */
    private static final int PAGE_COUNT = 10;
    /**
     * Pages start at 1. The counter is advanced before a load-more request is sent and moved back
     * if that request fails.
     */
    public int page = 1;
    public String userId;
    public List<HnVideoModel.DBean.ItemsBean> videos = new ArrayList<>();
    public HnHomeVideoAdapter adapter;
    public VideoListPresenter presenter;

    public static HnUserHomeVideoFragment newInstance(String uid) {
        HnUserHomeVideoFragment fragment = new HnUserHomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_dy_layout;
    }

    @Override
    public View getScrollView() {
        return mRecycler;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The uid comes from the arguments bundle that newInstance sets, so the fragment should be
        // created through newInstance.
        userId = getArguments().getString("uid");
        mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText(getString(R.string.now_no_data));
        adapter = new HnHomeVideoAdapter(videos);
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecycler.setAdapter(adapter);
        // Only load-more is active here. onRefreshBegin is left empty and a full reload goes
        // through loadData.
        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The counter is bumped before the request. requestSuccess and requestFail both
                // read it to decide how to treat the reply.
                page += 1;
                requestVideos();
            }
        });
        presenter = new VideoListPresenter(mActivity);
        presenter.setRequestCallback(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        page = 1;
        requestVideos();
    }

    public final void requestVideos() {
        // Only the page and the user id vary here. The remaining arguments are always 0 or null.
        presenter.requestVideoList(page, 0, null, null, null, null, userId, null);
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String tag, String msg, Object result) {
        // Replies are ignored once the host activity or loading view is gone, and when they carry
        // another tag.
        if (mActivity == null || mLoading == null || !"hotvideo".equals(tag)) {
            return;
        }
        finishLoading();
        HnVideoModel model = (HnVideoModel) result;
        // A first-page reply replaces the list and any other page appends to it. For example,
        // loadData resets page to 1, so a reload replaces the old items instead of duplicating
        // them.
        if (page == 1) {
            videos.clear();
        }
        if (model != null && model.getD() != null && model.getD().getItems() != null) {
            videos.addAll(model.getD().getItems());
        }
        adapter.notifyDataSetChanged();
        mActivity.setLoadViewState(videos.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, mLoading);
        PageUtils.updateLoadMore(mRefresh, page, PAGE_COUNT, videos.size());
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        if (mActivity == null || mLoading == null || !"hotvideo".equals(tag)) {
            return;
        }
        // Rolling back means the next load-more asks for the same page again. For example, if page
        // 3 fails the counter drops to 2, and the following pull requests 3 again.
        if (page > 1) {
            page -= 1;
        }
        finishLoading();
        mActivity.setLoadViewState(videos.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, mLoading);
        ToastUtil.showBottomToast(msg);
    }

    /**
     * Besides stopping this view's indicator, it asks the host HnUserHomeActivity to stop its own
     * refresh, but only when that is the host.
     */
    public void finishLoading() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
        if (getActivity() instanceof HnUserHomeActivity) {
            ((HnUserHomeActivity) getActivity()).showTopAndStopRefresh();
        }
    }
}
