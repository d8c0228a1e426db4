/*
 * Shows the hourly anchor ranking with a countdown to the next full hour and a button that
 * switches between the current hour and the previous one. initData starts the countdown from the
 * clock, and a one-second interval then calls updateTime. updateTime counts minute and second
 * down; on reaching zero it restarts from the clock and returns to the current hour. The button
 * flips isLast and refreshes, and requestRankList then calls one of two endpoints, both feeding
 * the same items list and page counter. onDestroy disposes the interval's subscription.
 */
package com.peltabex.livelibrary.ui.anchor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.adapter.HnAuchorRankAdapter;
import com.peltabex.livelibrary.model.HnFansContributeModel;
import com.peltabex.livelibrary.widget.CountDownView;

import app.constants.ApiBase;
import com.hn.library.refresh.PtrHandler;
import app.permission.SchedulerUtils;
import app.permission.ScreenUtil;
import com.peltabex.livelibrary.R;
import app.api.AnchorRankBiz;
import app.permission.DateUtil;
import app.util.PageUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 小时排名列表
 */
public class HourFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, HnLoadingLayout.OnReloadListener {
    public TextView priorButton;
    public RecyclerView recyclerView;
    /**
     * Shared by both ranking modes and the adapter. A non-empty page-1 success from either
     * endpoint replaces its contents.
     */
    public List<HnFansContributeModel.DBean.RankBean.ItemsBean> items = new ArrayList<>();
    public HnAuchorRankAdapter adapter;
    public PtrClassicFrameLayout refreshLayout;
    public HnLoadingLayout loadingLayout;
    public ImageView ruleIcon;
    /**
     * 1-based page. It is reset by onRefresh, raised by the pull load-more and lowered again when
     * a request fails.
     */
    public int page = 1;
    /**
     * Sent to getAnchorRankingByType and passed to the adapter as its label.
     */
    public String type = "hour";//hour代表当前小时
    /**
     * Subscription to the one-second interval, kept so onDestroy can stop the ticks.
     */
    public Disposable disposable;
    public AnchorRankBiz rankApi;
    public boolean isLast = false; //判断是不是点击的上一场进来，true:点击上一场,false默认进入即此刻
    /**
     * minute and second hold the time left in the hour. The four digit fields split them for the
     * CountDownView's four cells.
     */
    public int minute, second, minuteTens, minuteUnits, secondTens, secondUnits;
    /**
     * Last response from each endpoint. They are kept apart so each error path reads the page
     * total of its own mode.
     */
    public HnFansContributeModel priorModel,currentModel;
    public CountDownView countDown;

    /**
     * No arguments are read; the bundle stays empty.
     */
    public static HourFragment newInstance() {
        HourFragment fragment = new HourFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.live_hour_rank;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        countDown = (CountDownView) mRootView.findViewById(R.id.cdv);
        priorButton = (TextView) mRootView.findViewById(R.id.tvPriorRank);
        refreshLayout = (PtrClassicFrameLayout) mRootView.findViewById(R.id.ptr_refresh);
        loadingLayout = mRootView.findViewById(R.id.loading);
        loadingLayout.setOnReloadListener(this);
        ruleIcon=mRootView.findViewById(R.id.ivCaptionRank);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        // Each tap flips between current and previous hour. updatePriorButton then relabels the
        // button and reloads from page 1.
        priorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLast = !isLast;
                updatePriorButton(isLast);
            }
        });
        // Opens the ranking rules as an h5 page through the ARouter route of the web activity.
        ruleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/app/HnWebActivity")
                        .withString("title","规则说明")
                        .withString("type","h5")
                        .withString("url", ApiBase.baseUrl+"/user/app/ruleDesc?id=4")
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {
        // Called before the interval starts so the view shows the right time during the first
        // second.
        initCountDown();
        // First tick comes after one second, then one per second, and each tick counts down by one
        // second.
        Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        updateTime();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        adapter = new HnAuchorRankAdapter(items, type);
        recyclerView.setAdapter(adapter);

        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull to refresh goes through onRefresh, which resets page to 1 before fetching.
                onRefresh();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advance before the request; a failure steps page back.
                page++;
                requestRankList();
            }
        });
        requestRankList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so updateTime no longer runs against this fragment's views after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestRankList();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next non-empty success clear items, so a mode switch shows only the new
        // mode's rows.
        page = 1;
        requestRankList();
    }

    @Override
    public void onReload(View view) {
        onRefresh();
    }

    /**
     * Counts down one second per tick. At 3:00 the second wraps to 59 and minute drops, giving
     * 2:59 and digits 0, 2, 5, 9. At 0:00 the count restarts from the clock through initCountDown,
     * isLast goes back to false and the current-hour list reloads.
     */
    public final void updateTime() {
        if (second == 0) {
            second = 59;
            if (minute == 0) {
                // 倒计时结束，重新计时并回到当前场次
                initCountDown();
                isLast = false;
                updatePriorButton(isLast);
                // Returning here skips the digit update below, since initCountDown already drew
                // the new time.
                return;
            } else {
                minute--;
            }
        } else {
            second--;
        }
        // minute is at most 60 here, so each part is a single digit; for example, 44 gives 4 and
        // 4.
        minuteTens = minute / 10;
        minuteUnits = minute % 10;
        secondTens = second / 10;
        secondUnits = second % 10;
        countDown.setTime(String.valueOf(minuteTens), String.valueOf(minuteUnits), String.valueOf(secondTens), String.valueOf(secondUnits));
    }

    /**
     * The label is "返回" while the previous hour is shown and "上一场" otherwise. Every call,
     * including the one at countdown end, reloads from page 1.
     */
    public final void updatePriorButton(boolean isLast) {
        if (isLast){
            priorButton.setText("返回");
        }else {
            priorButton.setText("上一场");
        }
        onRefresh();
    }

    /**
     * 获取排名数据
     */
    public final void requestRankList() {
        // Created once and reused for every request.
        if (rankApi == null) {
            rankApi = new AnchorRankBiz();
        }
        // isLast picks the endpoint: getAnchorRankingByType with type for the current hour,
        // getLastHourRanking for the previous one.
        if (!isLast) {
            rankApi.getAnchorRankingByType(type, page, new HnResponseHandler<HnFansContributeModel>(HnFansContributeModel.class) {
                @Override
                public void hnSuccess(String responseObj) {
                    // Detached fragment: leave the views alone.
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.closeRefresh(refreshLayout);
                    currentModel = this.model;
                    List<HnFansContributeModel.DBean.RankBean.ItemsBean> rankItems = currentModel.getD().getRank().getItems();
                    // An empty or null result leaves items untouched, even on page 1, so a mode
                    // switch that returns nothing keeps the other mode's rows. The empty view
                    // below shows only if items is empty.
                    if (null != rankItems && rankItems.size() > 0) {
                        if (page == 1) {
                            items.clear();
                        }
                        items.addAll(rankItems);
                        adapter.notifyDataSetChanged();
                        loadingLayout.setStatus(HnLoadingLayout.Success);
                    }
                    if (items.size() == 0) {
                        showEmptyState(ScreenUtil.getString(R.string.now_no_ranking), R.drawable.icon_no_rank);
                    }
                    // PageUtils.setRefreshMode sets the pull mode from page and the reported page
                    // total.
                    PageUtils.setRefreshMode(refreshLayout, page, currentModel.getD().getRank().getPagetotal());
                }

                @Override
                public void hnErr(int ret, String hnmsg) {
                    // Rolled back before the activity check so the counter stays right even if
                    // detached. For example, a load more from 2 to 3 fails and page returns to 2.
                    if (page > 1) page--;
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.closeRefresh(refreshLayout);
                    // Status becomes Success, then No_Network when ret is 2.
                    loadingLayout.setStatus(HnLoadingLayout.Success);
                    if (2 == ret) {
                        loadingLayout.setStatus(HnLoadingLayout.No_Network);
                    }
                    // Without a successful current-hour response there is no page total, so the
                    // mode stays as it is.
                    if (currentModel==null){
                        return;
                    }
                    PageUtils.setRefreshMode(refreshLayout, page, currentModel.getD().getRank().getPagetotal());
                }
            });
        } else {
            rankApi.getLastHourRanking(page, new HnResponseHandler<HnFansContributeModel>(HnFansContributeModel.class) {
                @Override
                public void hnSuccess(String responseObj) {
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.closeRefresh(refreshLayout);
                    // Stored apart from currentModel so this mode's error path uses its own page
                    // total.
                    priorModel = this.model;
                    List<HnFansContributeModel.DBean.RankBean.ItemsBean> rankItems = priorModel.getD().getRank().getItems();
                    if (null != rankItems && rankItems.size() > 0) {
                        if (page == 1) {
                            items.clear();
                        }
                        items.addAll(rankItems);
                        adapter.notifyDataSetChanged();
                        loadingLayout.setStatus(HnLoadingLayout.Success);
                    }
                    if (items.size() == 0) {
                        showEmptyState(ScreenUtil.getString(R.string.now_no_ranking), R.drawable.icon_no_rank);
                    }
                    PageUtils.setRefreshMode(refreshLayout, page, priorModel.getD().getRank().getPagetotal());
                }

                @Override
                public void hnErr(int ret, String hnmsg) {
                    if (page > 1) page--;
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.closeRefresh(refreshLayout);
                    loadingLayout.setStatus(HnLoadingLayout.Success);
                    if (2 == ret) {
                        loadingLayout.setStatus(HnLoadingLayout.No_Network);
                    }
                    // No previous-hour response yet, so there is no page total to apply.
                    if (priorModel==null){
                        return;
                    }
                    PageUtils.setRefreshMode(refreshLayout, page, priorModel.getD().getRank().getPagetotal());
                }
            });
        }
    }

    /**
     * 初始化倒计时
     */
    public final void initCountDown() {
        // The countdown is the time left to the next full hour, taken from the clock's minute and
        // second fields.
        String time = DateUtil.formatNow("mm:ss");
        // time is read as two 2-digit fields at positions 0–1 and 3–4, with nowMinute holding the
        // first and nowSecond the second. For a value like "15:20", minute = 59 − 15 = 44 and
        // second = 60 − 20 = 40, so the view shows 44:40. When the second field is "00", the other
        // branch runs instead: minute is 60 − nowMinute and second is 0.
        int nowMinute = Integer.valueOf(time.substring(0, 2));
        String nowSecondText = time.substring(3, 5);
        int nowSecond = Integer.valueOf(time.substring(3, 5));
        // On an exact minute only whole minutes remain. For example, "15:00" gives 45:00 and
        // "00:00" gives 60:00, the longest value the counter shows.
        if (nowSecondText.equals("00")) {
            minute = 60 - nowMinute;
        } else {
            minute = 59 - nowMinute;
        }
        // The modulo maps 60 − 0 to 0 for the exact-minute case. "59:59" gives 0 minutes and 1
        // second.
        second = (60 - nowSecond) % 60;
        minuteTens = minute / 10;
        minuteUnits = minute % 10;
        secondTens = second / 10;
        secondUnits = second % 10;
        countDown.setTime(String.valueOf(minuteTens), String.valueOf(minuteUnits), String.valueOf(secondTens), String.valueOf(secondUnits));
    }

    /**
     * Sets the empty text and image before switching status to Empty, and does nothing once the
     * activity is gone.
     */
    public void showEmptyState(String msg, int drawableId) {
        if (mActivity == null) {
            return;
        }
        loadingLayout.setEmptyText(msg);
        loadingLayout.setEmptyImage(drawableId);
        loadingLayout.setStatus(HnLoadingLayout.Empty);
    }
}
