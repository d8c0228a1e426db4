/*
 * Shows a two-column grid of short videos above a horizontal row of categories, with
 * pull-to-refresh and load-more. initView builds both lists and adapters, creates the
 * VideoCategoryBiz presenter with this fragment as its callback, and requests the categories and
 * the first page. initEvent then wires refresh, load-more and category taps, and every one of them
 * calls requestVideoList with the shared categoryId and page. Responses return through
 * requestSuccess, keyed by url, which fills categoryList or videoList and sets the loading state.
 * A VIDEO_DELETE message on EventBus removes one video by id from the grid.
 */
package com.lanlalor.xiubo.fragment.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.SmallVideoAdapter;
import com.lanlalor.xiubo.adapter.VideoCategoryAdapter;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.widget.CenterLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import common.app.core.biz.video.VideoCategoryBiz;
import app.permission.DisplayUtils;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoNewFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener, RequestCallback {
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mPtr;
    public HnLoadingLayout mLoading;
    public RecyclerView mRecyclerVideoCategory;
    /**
     * Shared by reference with videoAdapter, so changes here show after a notifyDataSetChanged
     * call.
     */
    public List<HnVideoModel.DBean.ItemsBean> videoList = new ArrayList<>();
    public List<HnHomeVideoCateModle.DBean.VideoCategoryBean> categoryList = new ArrayList<>();
    public SmallVideoAdapter videoAdapter;
    public CenterLayoutManager categoryLayoutManager;
    /**
     * Page number sent with each list request; 1 means a fresh list that replaces videoList in
     * requestSuccess.
     */
    public int page = 1;
    /**
     * Category used by all list requests until a category item is tapped.
     */
    public String categoryId = "1";
    public VideoCategoryAdapter categoryAdapter;
    public VideoCategoryBiz presenter;

    @Override
    public void initData() {
    }

    /**
     * Uses mPtr, categoryAdapter and presenter, which are set in initView or by the view binding,
     * so it must run after both.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request, so requestSuccess sees the new value and
                // appends rather than clears.
                page++;
                presenter.requestVideoList(categoryId, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.requestVideoList(categoryId, page);
            }
        });
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the selection, scrolls the tapped item into view, then restarts paging at
                // 1 for the new category.
                categoryAdapter.selectCategory(position);
                categoryLayoutManager.smoothScrollToPosition(mRecyclerVideoCategory, new RecyclerView.State(), position);
                page = 1;
                categoryId = categoryList.get(position).getId();
                presenter.requestVideoList(categoryId, page);
            }
        });
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText("暂无小视频");
        mLoading.setOnReloadListener(this);
        categoryLayoutManager = new CenterLayoutManager(mActivity);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerVideoCategory.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new VideoCategoryAdapter(categoryList);
        mRecyclerVideoCategory.setAdapter(categoryAdapter);
        // Two columns; the decoration below gives the outer edges 6dp and the shared inner edge
        // 3dp from each side, so all gaps are 6dp.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position plus one: position 0 becomes 1, case 1, left 6 right 3 (left
                // column); position 1 becomes 2, case 0, left 3 right 6 (right column).
                int position = parent.getChildAdapterPosition(view) + 1;
                outRect.top = DisplayUtils.dpToPx(mActivity, 6.0F);
                switch (position % 2) {
                    case 0:
                        outRect.left = DisplayUtils.dpToPx(mActivity, 3.0F);
                        outRect.right = DisplayUtils.dpToPx(mActivity, 6.0F);
                        break;

                    case 1:
                        outRect.left = DisplayUtils.dpToPx(mActivity, 6.0F);
                        outRect.right = DisplayUtils.dpToPx(mActivity, 3.0F);
                        break;

                    default:
                        outRect.left = DisplayUtils.dpToPx(mActivity, 3.0F);
                        outRect.right = DisplayUtils.dpToPx(mActivity, 3.0F);
                        break;
                }
            }
        });
        videoAdapter = new SmallVideoAdapter(videoList, mActivity);
        mRecycler.setAdapter(videoAdapter);
        presenter = new VideoCategoryBiz(mActivity);
        presenter.setCallback(this);
        // Categories and the first video page are requested together; their responses are told
        // apart by url in requestSuccess.
        presenter.requestCategories();
        presenter.requestVideoList(categoryId, page);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_small_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult msg) {
        // Only messages with this exact text are handled; getData must be the video id as a
        // String.
        if (msg != null && "VIDEO_DELETE".equals(msg.getMessage())) {
            try {
                // A non-String data value or a null id throws inside the try and is caught,
                // leaving the list unchanged.
                String id = (String) msg.getData();
                for (int i = 0; i < videoList.size(); i++) {
                    if (id.equals(videoList.get(i).getId())) {
                        // Only the first matching video is removed; the break ends the loop before
                        // indexes shift further.
                        videoList.remove(i);
                        videoAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } catch (Exception e) {

            }
            // Runs even when no video matched, so an already empty list also shows the empty
            // state.
            if (videoList.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            }
        }
    }

    @Override
    public void onReload(View view) {
        // Categories are requested again only if none have loaded; the video list is always
        // requested for the current page.
        if (categoryList.size() == 0) {
            presenter.requestCategories();
        }
        presenter.requestVideoList(categoryId, page);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int code, String msg) {
        // Only code 2 closes the refresh header and changes the loading state, and only while the
        // views are bound. Other failure codes leave both as they are.
        if (2 == code && mLoading != null) {
            mActivity.closeRefresh(mPtr);
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
    }

    @Override
    public void requestSuccess(String url, String successMsg, Object obj) {
        // Routes by the exact url string the presenter reports; any other url is ignored.
        if (url.equals("/video/app/category")) {
            HnHomeVideoCateModle model = (HnHomeVideoCateModle) obj;
            categoryList.clear();
            categoryList.addAll(model.getD().getVideo_category());
            if (!categoryList.isEmpty()) {
                // Marks the first category as selected after each reload of the list, matching the
                // default categoryId of "1" only if the server lists that category first.
                categoryList.get(0).setSelect(true);
            }
            categoryAdapter.notifyDataSetChanged();
        } else if (url.equals("/video/app/list")) {
            // mRecycler is null once the view binding is released, so a response arriving after
            // that is dropped.
            if (mRecycler == null) {
                return;
            }
            mActivity.closeRefresh(mPtr);
            // Success is set first and may be replaced by Empty below when there are no items.
            mLoading.setStatus(HnLoadingLayout.Success);
            HnVideoModel model = (HnVideoModel) obj;
            // A null items list shows the empty state and returns before videoList or the refresh
            // mode is touched.
            if (model.getD().getItems() == null) {
                mLoading.setStatus(HnLoadingLayout.Empty);
                return;
            }
            if (page == 1) {
                videoList.clear();
            }
            videoList.addAll(model.getD().getItems());
            if (videoAdapter != null)
                videoAdapter.notifyDataSetChanged();
            if (videoList.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            }
            // Passes the current page and the server's pagetotal, together with mPtr, to
            // PageUtils.setRefreshMode.
            PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
        }
    }
}
