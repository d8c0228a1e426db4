/*
 * Lists one user's videos page by page, with load-more paging and an empty-state placeholder. The
 * uid comes from the arguments set in newInstance. initView builds the presenter, the list and the
 * load-more handler. initData and loadData request page 1, and each load-more pull requests the
 * next page. Replies arrive through requestSuccess and requestFail for the "hotvideo" url. These
 * reset or append to the items list that the adapter shares, stop this fragment's and the host
 * activity's refresh indicators, and update the load-more state. Tapping an item opens the video
 * detail screen and raises the shown watch count locally.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnVideoDetailActivity;
import com.lanlalor.xiubo.activity.rentme.HnRentMeDetailActivity;
import com.lanlalor.xiubo.adapter.RentDetailVideoAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import shared.app.base.biz.video.VideoListPresenter;
import app.permission.DisplayUtils;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频库
 */
public class RentDetailVideoFragment extends BaseScollFragment implements RequestCallback {

    public static RentDetailVideoFragment newInstance(String uid) {
        RentDetailVideoFragment fragment = new RentDetailVideoFragment();
        Bundle bundle = new Bundle();
        // The uid is kept in the argument bundle under "uid" and read back in initView, so it
        // survives the fragment being recreated.
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    public RentDetailVideoAdapter adapter;
    /**
     * Current 1-based page number; it is advanced before a load-more request and stepped back if
     * that request fails.
     */
    public int page = 1;
    public VideoListPresenter presenter;
    /**
     * Shared by reference with the adapter, so changes here show after a notify call.
     */
    public List<HnVideoModel.DBean.ItemsBean> items = new ArrayList<>();

    public View emptyView;
    public String uid;

    @Override
    public View getScrollView() {
        return mRecycler;
    }

    @Override
    public void initData() {
        page = 1;
        // Only the page and uid are supplied; the other filters are passed as 0 or null.
        presenter.requestVideoList(page, 0, null, null, null, null, uid, null);
    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = new VideoListPresenter(mActivity);
        presenter.setRequestCallback(this);
        // getArguments() must be non-null, which holds when the fragment was built through
        // newInstance.
        uid = getArguments().getString("uid");
        mRefresh.setBackgroundColor(getResources().getColor(R.color.windows_bg));
        initRecycler();
        initRefresh();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int errorNo, String strMsg) {

        if (mActivity == null) {
            return;
        }
        // Only "hotvideo" replies are handled; any other url is ignored.
        if ("hotvideo".equals(url)) {
            stopParentLoading();
            stopRefresh();
            ToastUtil.showBottomToast(strMsg);
            // A failed load-more rolls back, for example page 3 failing returns page to 2, so the
            // next pull asks for page 3 again; page 1 never drops below 1.
            if (page > 1) {
                page--;
            }
            updateEmptyState();
            // Load-more state is recomputed from the current page, a page size of 10 and the
            // number of items held.
            PageUtils.updateLoadMore(mRefresh, page, 10, items.size());
        }
    }

    @Override
    public void requestSuccess(String url, String message, Object data) {
        if (mActivity == null) {
            return;
        }
        if ("hotvideo".equals(url)) {
            stopParentLoading();
            stopRefresh();
            HnVideoModel model = (HnVideoModel) data;
            // A reply with no model or no item list leaves items unchanged but still refreshes the
            // empty state.
            if (model != null && model.getD() != null && model.getD().getItems() != null) {
                // Page 1 replaces the list and later pages append, so 10 items followed by a page
                // 2 of 4 gives 14.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(model.getD().getItems());
                adapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                updateEmptyState();
            }
            PageUtils.updateLoadMore(mRefresh, page, 10, items.size());
        }
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.requestVideoList(page, 0, null, null, null, null, uid, null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    public final void initRecycler() {
        RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 6dp on the left and right of every row.
                outRect.set(DisplayUtils.dpToPx(mActivity, 6.0f), 0, DisplayUtils.dpToPx(mActivity, 6.0f), 0);
            }
        };
        mRecycler.addItemDecoration(mDecoration);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RentDetailVideoAdapter(items);
        // Inflated with the list's parent for layout parameters but not attached; it is attached
        // later through the adapter's empty view.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data_layout, (ViewGroup) mRecycler.getParent(), false);
        HnLoadingLayout loadingLayout = emptyView.findViewById(R.id.mLoading);
        loadingLayout.setEmptyImage(R.drawable.icon_empty).setEmptyText(getString(R.string.now_no_video_user));
        // status 1: show the empty hint
        loadingLayout.setStatus(HnLoadingLayout.Empty);

        mRecycler.setAdapter(adapter);
    }

    public void stopRefresh() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    public void stopParentLoading() {
        // The host's own refresh indicator is stopped only when it is an HnRentMeDetailActivity.
        if (getActivity() instanceof HnRentMeDetailActivity) {
            ((HnRentMeDetailActivity) getActivity()).finishRefresh();
        }
    }


    public final void initRefresh() {
        // Only pulling up to load more is enabled; onRefreshBegin is empty, so pull-to-refresh has
        // no effect here.
        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request; requestFail undoes this on error.
                page++;
                presenter.requestVideoList(page, 0, null, null, null, null, uid, null);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a one-item list so the detail screen opens at index 0 with only the
                // tapped video.
                ArrayList<HnVideoRoomSwitchModel.DBean> switchList = new ArrayList<>();
                HnVideoRoomSwitchModel.DBean dBean = new HnVideoRoomSwitchModel.DBean();
                dBean.setCover(items.get(position).getCover());
                dBean.setId(items.get(position).getId());
                switchList.add(dBean);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 0);
                bundle.putSerializable("data", switchList);
                HnVideoDetailActivity.launch(mActivity, bundle);
                if (mActivity == null)
                    return;
                try {
                    // The watch count is stored as a string, so "41" becomes "42" and only that
                    // row is redrawn; a count that cannot be parsed is left unchanged and the
                    // exception is swallowed.
                    int play = Integer.parseInt(items.get(position).getWatch_num());
                    items.get(position).setWatch_num("" + (play + 1));
                    if (RentDetailVideoFragment.this.adapter != null) {
                        RentDetailVideoFragment.this.adapter.notifyItemChanged(position);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Marks the loading layout as finished through the host activity, then shows the empty view
     * when no items are held.
     */
    public void updateEmptyState() {
        // state 0: loading finished
        mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        if (items == null || items.size() < 1) {
            if (adapter != null && emptyView != null) {
                adapter.setNewData(items);
                // A view can only have one parent, so the empty view is detached from any earlier
                // parent before it is handed to the adapter again.
                if (emptyView != null && emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                adapter.setEmptyView(emptyView);
            }
        }
    }


}
