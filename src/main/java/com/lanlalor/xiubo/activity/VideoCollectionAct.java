/*
 * Shows a paged list of videos from /microvideo/video/myVideo in a vertical RecyclerView with
 * pull-to-refresh, load-more and scroll-driven playback. onCreateNew wires the adapter, scroll
 * helper, refresh handler, scroll listener and reload button, then requests page 1. Every request
 * goes through getData, whose callbacks fill the items list the adapter was built with, notify the
 * adapter and let setEmpty choose Empty or Success. The page field is shared by refresh, load-more
 * and reload, and is rolled back when a later page fails. Playback lives in the GSYVideoManager
 * singleton, which is paused in onPause and released on destroy or when the playing row leaves
 * view.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.video.RecyclerNormalAdapter;
import com.lanlalor.xiubo.activity.video.ScrollCalculatorHelper;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.permission.Position;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;
import app.permission.ScreenUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import app.util.PageUtils;

public class VideoCollectionAct extends BaseActivity {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    public PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mHnLoadingLayout)
    public HnLoadingLayout mHnLoadingLayout;

    public ScrollCalculatorHelper scrollHelper;
    /**
     * Page last requested; getData overwrites it with its pageNo, and the error callback steps it
     * back by one for any page above 1.
     */
    public int page = 1;
    /**
     * Rows shown by the adapter; a Position.TOP response replaces its contents, while any other
     * position appends to it.
     */
    public List<MiniVideoModel.DBean.ItemsBean> items = new ArrayList<>();
    public RecyclerNormalAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.act_video_collection;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("微视频收藏", true);
        setShowBack(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        adapter = new RecyclerNormalAdapter(this, items);
        mRecycler.setAdapter(adapter);

        // Band limits handed to ScrollCalculatorHelper are half the screen height minus and plus
        // 180dp. On a 1920px-high screen at density 3, 180dp is 540px, giving 960 - 540 = 420 and
        // 960 + 540 = 1500.
        int firstItemHeight = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 180);
        int lastItemHeight = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 180);

        scrollHelper = new ScrollCalculatorHelper(R.id.mSampleVideo, firstItemHeight, lastItemHeight);

        // Pull-down restarts at page 1 with Position.TOP, so the list is replaced; load-more
        // advances page and uses Position.BOTH, so new rows are appended.
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData(Position.TOP, page);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                getData(Position.BOTH, page);
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int firstVisible;
            public int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();

                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List") && (position < firstVisible || position > lastVisible)) {

                        //是否全屏
                        if (GSYVideoManager.backFromWindowFull(VideoCollectionAct.this)) {
                            return;
                        }
                        // Only a player tagged RecyclerView2List whose row is outside first..last
                        // visible gets here; with rows 3..6 visible, playing row 1 is released and
                        // playing row 4 is not. If backFromWindowFull reports true just above, the
                        // callback returns without releasing.
                        GSYVideoManager.releaseAllVideos();

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapter.setOnShareListener(new RecyclerNormalAdapter.OnShareListener() {
            @Override
            public void onShare(final MiniVideoModel.DBean.ItemsBean item) {
                HnShareDialog.companion.newInstance(item.getDetail(), item.getCover(), item.getShare_url(), item.getTitle())
                        .show(getSupportFragmentManager(), "HnShareDialog");
            }
        });

        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View view) {
                // Reload restarts at page 1 and shows Loading, but sends Position.BOTH, so a
                // successful response appends to whatever items still holds rather than clearing
                // it.
                page = 1;
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                getData(Position.BOTH, page);
            }
        });

        mHnLoadingLayout.setEmptyImage(R.mipmap.icon_no_mini_video);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);

        getData(Position.TOP, page);
    }

    /**
     * Sends pageNo with a fixed page size of 10. The position argument decides in hnSuccess
     * whether items is cleared first, and pageNo is final so both callbacks can see the page they
     * asked for.
     */
    public void getData(final Position position, final int pageNo) {

        RequestParams params = new RequestParams();
        page = pageNo;
        params.put("page", page);
        params.put("pagesize", 10);

        HnHttpUtils.postRequest("/microvideo/video/myVideo", params,
                "/microvideo/video/myVideo", new HnResponseHandler<MiniVideoModel>(MiniVideoModel.class) {


                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        hideRefresh();
                        // A failed later page steps page back so the next load-more asks for the
                        // same page again; for example, if load-more to page 3 fails, page becomes
                        // 2 and the next pull-up requests 3 again. Page 1 stays 1.
                        if (pageNo > 1) {
                            page = pageNo - 1;
                        }
                        ToastUtil.showBottomToast(errMsg);
                        // The toast always shows, but setEmpty switches to Empty only when the
                        // adapter holds no rows, so a failed load-more keeps the existing list.
                        setEmpty("当前暂无任何微视频收藏~", R.mipmap.icon_no_mini_video);
                    }

                    @Override
                    public void hnSuccess(String res) {
                        if (isFinishing()) {
                            return;
                        }
                        hideRefresh();
                        // A null item list leaves items untouched and only re-evaluates the empty
                        // state, so rows from earlier pages remain.
                        if (model.getD().getItems() == null) {
                            setEmpty("当前暂无任何微视频收藏~", R.mipmap.icon_no_mini_video);
                            return;
                        }

                        if (Position.TOP == position) {
                            items.clear();
                        }

                        items.addAll(model.getD().getItems());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // Runs after the adapter is notified, so the item count it checks already
                        // includes the new rows.
                        setEmpty("当前暂无任何微视频收藏~", R.mipmap.icon_no_mini_video);

                        // PageUtils.updateLoadMore receives the refresh layout, the page that was
                        // asked for, the page size 10 and the total rows held across all pages.
                        PageUtils.updateLoadMore(mRefresh, pageNo, 10,
                                items.size());

                    }
                });
    }

    /**
     * When the adapter has no rows, status Empty is set with msg and resId. Otherwise status Success is set
     * and msg and resId are unused. Nothing happens before the adapter exists.
     */
    public void setEmpty(String msg, int resId) {

        if (adapter == null) {
            return;
        }

        if (adapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
            mHnLoadingLayout.setEmptyText(msg).setEmptyImage(resId);
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    public void hideRefresh() {
        // The null check lets the callbacks call this even after the binding has cleared mRefresh.
        if (this.mRefresh != null) {
            this.mRefresh.refreshComplete();
        }
    }
}
