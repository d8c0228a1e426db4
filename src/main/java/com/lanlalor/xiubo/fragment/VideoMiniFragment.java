/*
 * Shows a vertical feed of short videos fetched page by page from "/microvideo/video/index", plays
 * them inline and opens a share dialog from each item. initView wires the adapter, the
 * pull-to-refresh handler, the reload button and a scroll listener, then asks for page 1. loadData
 * posts the request, and its handler merges the items into the data list that the adapter reads.
 * The page field is kept in step by refresh, load-more, reload and the rollback in loadData's
 * error path. Playback is paused or released when the home pager changes, when the fragment
 * pauses, or when the playing row scrolls out of view.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.video.RecyclerNormalAdapter;
import com.lanlalor.xiubo.activity.video.ScrollCalculatorHelper;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.model.HomePagerChangerEvent;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.hn.library.refresh.PtrHandler;
import app.permission.Position;
import app.util.PageUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：微视频
 */
public class VideoMiniFragment extends BaseFragment {

    /**
     * Public so VideoMiniFragment_ViewBinding can assign it from the layout; the same holds for
     * mRefresh and mHnLoadingLayout.
     */
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;

    public HnLoadingLayout mHnLoadingLayout;

    /**
     * Page last requested: load-more increments it, refresh and reload reset it to 1, and loadData
     * both sets it and steps it back after a failed load-more.
     */
    private int page = 1;

    /**
     * Built in initView from the row's player view id and a screen band, then fed every
     * scroll-state change by the scroll listener.
     */
    private ScrollCalculatorHelper scrollHelper;

    private RecyclerNormalAdapter adapter;

    /**
     * The adapter gets this same list instance, so it is changed in place with clear and addAll,
     * each change followed by notifyDataSetChanged.
     */
    private List<MiniVideoModel.DBean.ItemsBean> data = new ArrayList<>();

    /**
     * Needs the EventBus registration made in initView; pauses the shared player and rebinds every
     * row, and does nothing if no adapter exists yet.
     */
    @Subscribe
    public void OnHomePagerChangeEvent(HomePagerChangerEvent event) {
        if (adapter != null) {
            GSYVideoManager.onPause();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定事件
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        adapter = new RecyclerNormalAdapter(mActivity, data);
        adapter.setOnShareListener(new RecyclerNormalAdapter.OnShareListener() {
            @Override
            public void onShare(MiniVideoModel.DBean.ItemsBean itemsBean) {
                // The dialog is built from the tapped item's detail, cover, share URL and title
                // and is shown on the activity's fragment manager.
                HnShareDialog.companion.newInstance(itemsBean.getDetail(),
                        itemsBean.getCover(),
                        itemsBean.getShare_url(),
                        itemsBean.getTitle())
                        .show(getActivity().getSupportFragmentManager(), "HnShareDialog");
            }
        });
        mRecycler.setAdapter(adapter);

        int screenHeight = CommonUtil.getScreenHeight(mActivity);
        int centerHeight = screenHeight / 2;
        // The band is centred on the screen and reaches 180 dp above and below the centre; for
        // example a 1920 px screen at 3x density gives centre 960 and offset 540, so the band runs
        // from 420 to 1500 px.
        int offset = CommonUtil.dip2px(mActivity, 180);

        int firstTopPosition = centerHeight - offset;
        int firstBottomPosition = centerHeight + offset;

        scrollHelper = new ScrollCalculatorHelper(R.id.mSampleVideo, firstTopPosition, firstBottomPosition);


        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more asks for the next page with Position.BOTH, so its items are appended;
                // a failure in loadData moves page back again.
                page++;
                loadData(Position.BOTH, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh starts again from page 1 with Position.TOP, which clears data
                // before adding.
                page = 1;
                loadData(Position.TOP, page);
            }
        });

        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // With Position.TOP, the page-1 result replaces whatever data already holds.
                page = 1;
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                loadData(Position.TOP, page);
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;

            private int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is recomputed on every scroll, so the check below compares the
                // playing position with the rows shown now.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于0说明有播放
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                        // Only players tagged "RecyclerView2List" are handled; e.g. playing
                        // position 2 with visible rows 5 to 8 is released, while position 6 is
                        // kept.
                        if (position < firstVisible || position > lastVisible) {
                            //如果滑出去了上面或下面就释放
                            //全屏时不处理
                            if (GSYVideoManager.isFullState(mActivity)) {
                                // In full screen the player keeps running even when its row is
                                // off-screen.
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            // After the release, every row is rebound so no row still shows the
                            // released player.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        //第一次加载
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        // First load of page 1 with Position.TOP; the Success status set just above shows the list
        // area while it loads, and showEmpty or the error handler change it later.
        page = 1;
        loadData(Position.TOP, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so HomePagerChangerEvent is no longer delivered
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_video_collection;
    }

    /**
     * @param emptyText 空数据时的文案
     * @param emptyImage 空数据图片
     */
    public void showEmpty(String emptyText, int emptyImage) {
        if (adapter == null) {
            return;
        }
        // The empty state follows the adapter's item count, not the last response, so a later
        // empty page leaves the earlier rows visible with Success status.
        if (adapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
            mHnLoadingLayout.setEmptyText(emptyText).setEmptyImage(emptyImage);
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player when the fragment pauses and rebinds the rows.
        GSYVideoManager.onPause();
        adapter.notifyDataSetChanged();
    }

    /**
     * 停止下拉刷新控件
     */
    public void stopRefresh() {
        // Does nothing while mRefresh is null, as before binding or after unbind.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    public void loadData(final Position position, final int pageNum) {
        RequestParams requestParams = new RequestParams();
        // The field is set here as well, so any caller's page number becomes the current page.
        page = pageNum;
        requestParams.put("page", pageNum);
        // The page size of 10 must match the 10 passed to PageUtils.updateLoadMore below.
        requestParams.put("pagesize", 10);
        HnHttpUtils.postRequest("/microvideo/video/index", requestParams, "/microvideo/video/index", new HnResponseHandler<MiniVideoModel>(MiniVideoModel.class) {
            @Override
            public void hnErr(int code, String msg) {
                // A failed load-more steps page back so the next load-more asks for the same page
                // again: page 3 fails, page becomes 2, and the next pull asks for 3. This runs
                // even when the fragment has left its activity.
                if (Position.BOTH == position && pageNum > 1) {
                    page = pageNum - 1;
                }
                // A response can arrive after the fragment has left its activity; the view work is
                // skipped then.
                if (null == getActivity()) {
                    return;
                }
                stopRefresh();
                // Only error code 2 switches the layout to No_Network; any other code just stops
                // the refresh indicator.
                if (2 == code) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
            }

            @Override
            public void hnSuccess(String response) {
                if (null == getActivity()) {
                    return;
                }
                stopRefresh();

                // model holds the response parsed as MiniVideoModel by the handler; null items
                // leave data untouched and only recheck the empty state.
                if (model.getD().getItems() == null) {
                    showEmpty("暂无微视频", R.drawable.icon_empty);
                } else {
                    // TOP (first load, refresh, reload) replaces the list, and BOTH appends a
                    // later page.
                    if (Position.TOP == position) {
                        data.clear();
                    }
                    data.addAll(model.getD().getItems());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Runs after the items are added, so the empty check sees the new count.
                    showEmpty("暂无微视频", R.drawable.icon_empty);
                    // Receives the requested page, the page size of 10 and the total count of
                    // loaded items.
                    PageUtils.updateLoadMore(mRefresh, pageNum, 10, data.size());
                }
            }
        });
    }
}
