/*
 * Shows a two-column grid of videos that are loaded page by page through a VideoListPresenter, and
 * loads further pages when the user pulls up. initView creates the presenter, the adapter and an
 * empty-state header, then wires the pull handler. initData, loadData and onReload reset the page
 * to 1 and send a request. Responses come back through requestSuccess and requestFail, which act
 * only on the "hotvideo" flag: they close the refresh, notify an HnVideoShowActivity host and pass
 * the items to addItems. The shared page counter is raised before each load-more request and
 * lowered again when that request fails.
 */
package com.lanlalor.xiubo.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnVideoShowActivity;
import com.lanlalor.xiubo.adapter.HnHomeVideoAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnSpacesItemDecoration;

import shared.app.base.biz.video.VideoListPresenter;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HnPrivateVideoFragment extends BaseScollFragment implements HnLoadingLayout.OnReloadListener, RequestCallback {

    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtr;
    public HnLoadingLayout mLoading;
    public RelativeLayout mRlPer;

    /**
     * A 1-based page number, and addItems reads it to decide between replacing and appending. For
     * example, page 1 replaces the list and page 2 appends to it.
     */
    public int page = 1;
    /**
     * The adapter holds this same list instance, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    public List<HnVideoModel.DBean.ItemsBean> videos = new ArrayList<>();
    public HnHomeVideoAdapter adapter;
    public VideoListPresenter presenter;
    public RelativeLayout emptyLayout;
    public View emptyView;

    public static HnPrivateVideoFragment newInstance() {
        return new HnPrivateVideoFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_loading_layout;
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes addItems clear the old items instead of appending.
        page = 1;
        requestVideos();
    }

    @Override
    public void initEvent() {
        mPtr.setPullToRefresh(true);
        // Pulling starts in mode NONE, and after each page addItems calls PageUtils.updateLoadMore
        // with the page number, a page size of 10 and the item count.
        mPtr.setMode(PtrFrameLayout.Mode.NONE);
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request, and requestFail lowers it again if the
                // request fails.
                page += 1;
                requestVideos();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading state stays on until requestSuccess or requestFail switches it to Success.
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText(getString(R.string.now_no_data));
        mLoading.setOnReloadListener(this);
        presenter = new VideoListPresenter(mActivity);
        presenter.setRequestCallback(this);
        setupRecyclerView();
        initEvent();
    }

    @Override
    public View getScrollView() {
        return mRecyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReload(View v) {
        initData();
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestFail(String fixedFlag, int code, String msg) {
        // The response can arrive after the views are gone, so it is ignored in that case.
        if (mLoading == null) return;
        if ("hotvideo".equals(fixedFlag)) {
            // Example: if loading page 3 fails, page goes back to 2, so the next pull asks for
            // page 3 again; a failure on page 1 leaves page at 1.
            if (page > 1) {
                page -= 1;
            }
            mActivity.closeRefresh(mPtr);
            this.notifyParentActivity();
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            if (adapter != null && adapter.getData().size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.showBottomToast(msg);
        }
    }

    @Override
    public void requestSuccess(String fixedFlag, String msg, Object result) {
        if (mActivity == null || mLoading == null) return;
        if ("hotvideo".equals(fixedFlag)) {
            // The cast relies on the presenter passing an HnVideoModel as the result for this
            // flag.
            HnVideoModel videoModel = (HnVideoModel) result;
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            mActivity.closeRefresh(mPtr);
            this.notifyParentActivity();
            // When the model or its D is null, addItems is skipped, so the load-more state is not
            // updated for this response.
            if (null != videoModel && videoModel.getD() != null) {
                addItems(videoModel.getD());
            } else {
                if (adapter != null && adapter.getItemCount() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
        }
    }

    @Override
    public void loadData() {
        page = 1;
        requestVideos();
    }

    public final void requestVideos() {
        // Only the page changes between calls; every other argument is the same for each request
        // from this fragment.
        presenter.requestVideoList(page, 0, null, null, null, null, null, "2");
    }


    public final void setupRecyclerView() {
        int spacingInPixels = 6;
        mRecyclerView.addItemDecoration(new HnSpacesItemDecoration(spacingInPixels, true));
        adapter = new HnHomeVideoAdapter(videos);
        // A grid with two columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // The banner layout is reused as an empty-state view; its banner part stays hidden
        emptyView = mActivity.getLayoutInflater().inflate(R.layout.bannerview, null);
        // emptyLayout sits inside the header view, so it scrolls with the grid and only its
        // visibility is switched by showEmpty and hideEmpty.
        emptyLayout = emptyView.findViewById(R.id.rl_empty);
        emptyView.findViewById(R.id.convenientBanner).setVisibility(View.GONE);
        ((TextView) (emptyView.findViewById(R.id.mTvEmpty))).setText(R.string.now_no_data);
        adapter.addHeaderView(emptyView);
    }


    /**
     * @description 通知父所有Activity
     */
    public void notifyParentActivity() {
        // Hosts of any other activity type are not notified.
        if (getActivity() instanceof HnVideoShowActivity) {
            ((HnVideoShowActivity) getActivity()).onVideoRequestFinished();
        }
    }

    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmpty() {
        emptyLayout.setVisibility(View.GONE);
    }

    public final void addItems(HnVideoModel.DBean dBeans) {
        List<HnVideoModel.DBean.ItemsBean> targetDatas = dBeans.getItems();
        if (null != targetDatas && adapter != null) {
            int size = targetDatas.size();
            if (size > 0) {
                this.hideEmpty();
                // Example: page 1 with 10 items leaves videos holding 10, and page 2 with 10 more
                // makes it 20.
                if (page == 1) {
                    videos.clear();
                }
                videos.addAll(targetDatas);
                adapter.notifyDataSetChanged();
                // addAll has already copied the references into videos, so clearing the response
                // list leaves the shown items in place.
                targetDatas.clear();
            } else if (page == 1 || adapter.getItemCount() < 1) {
                videos.clear();
                adapter.setNewData(videos);
                this.showEmpty();
            }
        }
        // 10 items per page
        PageUtils.updateLoadMore(mPtr, page, 10, videos.size());
    }


}
