/*
 * Shows the home live grid of anchors below a header holding a banner, two tabs (recommend and hot
 * anchor), up to three top anchors and a horizontally scrolling recommend row. Requests go through
 * LiveListPresenter, and each answer comes back to requestSuccess or requestFail, which branch on
 * the request's url string; anchor pages end in handleHotBean, which fills the list shown by the
 * grid adapter. The active tab is not kept in a field: every path reads it from whether
 * hotAnchorIndicator is visible and picks the hot or recommend request from that. The page counter
 * is shared by pull-to-refresh, load-more, tab switches, bus events and the failure handler.
 * initView must have built the header views and the presenter before initData, refreshData or a
 * tab click runs, since those read both.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.app.main.presenter.home.LiveListPresenter;
import app.util.PageUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.adapter.HnHomeHotExtAdapter;
import com.lanlalor.xiubo.adapter.RecommendAnchorAdapter;
import com.lanlalor.xiubo.dialog.OpenVipDialog;
import com.lanlalor.xiubo.eventbus.HnSelectLiveCateEvent;
import com.lanlalor.xiubo.model.HnBannerModel;
import com.lanlalor.xiubo.model.HnHomeHotModel;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.refresh.PtrHandler;
import theme.ThemeStorage;
import com.common.lib.utils.AnchorPoller;
import app.permission.FrescoUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnSpacesItemDecoration;
import com.peltabex.livelibrary.utils.LiveLauncher;
import com.peltabex.livelibrary.model.HnLiveRoomInfoModel;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页直播热门
 */

public class HnHomeLiveHotFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener, RequestCallback, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, RecommendAnchorAdapter.OnAnchorClickListener, AnchorPoller.Listener {

    public ConvenientBanner convenientBanner;
    public HnLoadingLayout mLoading;
    public PtrClassicFrameLayout mPtr;
    public RecyclerView mRecyclerView;
    public RelativeLayout mRlPer;
    /**
     * Read from the "cateId" argument in initView, so it stays null when the fragment has no
     * arguments; it is passed unchanged with every anchor list request.
     */
    public String cateId;
    /**
     * Grid adapter over list, with bannerHeaderView added as its header in initHeaderViews.
     */
    public BaseQuickAdapter hotAdapter;
    public ThemeStorage themeHelper;
    /**
     * Created in initView, started in onResume and stopped in onStop; while it runs it calls back
     * call() on this fragment.
     */
    public AnchorPoller anchorPoller;
    public ConstraintLayout recommendLayout, hotAnchorLayout;//顶部推荐和热播主播布局
    public TextView recommendTab, hotAnchorTab;//两个标签
    public View recommendIndicator, hotAnchorIndicator;
    /**
     * Shown on every hot anchor answer and hidden at setup and on switching to the recommend tab.
     */
    public View hotAnchorTopLayout;//记录热播主播区域的布局
    public RecommendAnchorAdapter recommendAdapter;
    /**
     * Items of the recommend row; onItemClick indexes into this list, so it must stay the same
     * list given to recommendAdapter.
     */
    public List<HnHomeHotBean.ItemsBean> recommendItems;
    /**
     * Stays null until the first page-1 hot answer reaches setupRecommendList, and call() checks
     * it, so no auto-scroll happens before then.
     */
    public LinearLayoutManager recommendLayoutManager;
    public RecyclerView recommendRecycler;//头部推荐主播列表
    public FrescoImageView logoImageFirst, logoImageSecond, logoImageThird; //3个圆圈
    public TextView titleFirst, titleSecond, titleThird, localFirst, localSecond, localThird, viewerCountFirst,viewerCountSecond, viewerCountThird, typeLabelFirst, typeLabelSecond, typeLabelThird;
    public View bannerHeaderView;
    public TextView emptyText;
    public RelativeLayout emptyLayout;

    /**
     * One-based page of the active tab. Refresh, tab switches and the bus event set it to 1,
     * load-more adds one, and a failed list request takes one back. Example: load-more moves 2 to
     * 3, the request fails, page returns to 2, and the next load-more asks for 3 again.
     */
    public int page = 1;
    /**
     * Rows shown by hotAdapter; page-1 answers and the switch to the recommend tab clear it, later
     * pages append to it.
     */
    public List<HnHomeHotBean.ItemsBean> list = new ArrayList<>();
    public LiveListPresenter liveListPresenter;
    /**
     * Handed to setupBanner; onRefreshBegin asks for the banner again only while this list is
     * empty.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Last carousel from a banner answer; the banner click listener reads it at click time, so a
     * newer answer changes what a click resolves to.
     */
    public List<HnBannerModel.DBean.CarouselBean> carousel;

    public static HnHomeLiveHotFragment newInstance() {
        return new HnHomeLiveHotFragment();
    }

    @Override
    public int getContentViewId() {
        // Registration happens when the layout id is asked for; the isRegistered check avoids a
        // second register if it is asked again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.common_loading_layout;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        anchorPoller = new AnchorPoller<>();
        // Empty state of the loading layout uses the no-live icon and the "anchor resting" string.
        mLoading.setEmptyImage(R.mipmap.icon_no_live).setEmptyText(getString(R.string.anchor_rest_now_come));
        mLoading.setOnReloadListener(this);
        liveListPresenter = new LiveListPresenter(mActivity);
        // With this fragment as callback, every presenter answer arrives at requestSuccess or
        // requestFail.
        liveListPresenter.setRequestCallback(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getString("cateId");
        }
        // Builds the grid, its adapter and the header views; initEvent then wires the pull
        // layout's refresh and load-more callbacks.
        initHeaderViews();
        initEvent();
        themeHelper = new ThemeStorage();

    }

    @Override
    public void initData() {
        // Loads page 1 of the active tab and the banner, and applies the theme.
        refreshData();

        //订阅后标记可以再次刷新
        refreshSubject.delay(3000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               pendingRefresh = true;
            }
        });
       // The emission passes through the 3000 ms delay, so pendingRefresh turns true three seconds
       // later. onResume and setUserVisibleHint refresh only while it is true, then clear it and
       // emit again. Example: coming back one second after loading does nothing; coming back after
       // five seconds refreshes, and the next refresh is allowed three seconds after that.
       refreshSubject.onNext(0);
    }


    @Override
    public void initEvent() {
        // Horizontal drags do not start a pull; the mode starts as refresh only and handleHotBean
        // later hands it to PageUtils together with the page total.
        mPtr.disableWhenHorizontalMove(true);
        mPtr.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtr.setPtrHandler(new PtrHandler() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
               // The page is advanced before the request; requestFail takes it back if a list
               // request fails.
               page++;
               if (hotAnchorIndicator.getVisibility() == View.VISIBLE) {
                 liveListPresenter.requestHotAnchorList(HnHomeLiveHotFragment.this.page, cateId);
              } else {
                 liveListPresenter.requestRecommendAnchorList(HnHomeLiveHotFragment.this.page, cateId);
               }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
               page = 1;
               // The banner is asked for again only while no titles exist, unlike refreshData,
               // which always asks.
               if (titles.size() == 0) {
                  liveListPresenter.requestBanner(1);
               }

               if (hotAnchorIndicator.getVisibility() == View.VISIBLE) {
                 liveListPresenter.requestHotAnchorList(HnHomeLiveHotFragment.this.page, cateId);
               } else {
                 liveListPresenter.requestRecommendAnchorList(HnHomeLiveHotFragment.this.page, cateId);
               }

            }
        });
    }

    /**
     * Runs on the main thread for RequestResult events from the bus; depending on the message it
     * reloads the active tab from page 1 or opens the VIP dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(RequestResult event) {
        if ("RefreshLiveList" == event.getMessage()) {
            page = 1;
            if (hotAnchorIndicator.getVisibility() == View.VISIBLE) {
               liveListPresenter.requestHotAnchorList(page, cateId);
            } else {
               liveListPresenter.requestRecommendAnchorList(page, cateId);
            }
        } else if ("NEED_VIP" == event.getMessage()) { //需要开通会员提示
            OpenVipDialog.newInstance().show(mActivity.getSupportFragmentManager(), null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelectCate(HnSelectLiveCateEvent event) {
        // Only type 0 reapplies the theme; other types are ignored here.
        if (event.getType() == 0) {
            applyTheme();
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String msg, Object data) {
        // Answers that arrive once mActivity or mLoading is gone are dropped without touching any
        // view.
        if (mActivity == null || mLoading == null) {
            return;
        }
        // done() on the activity is called for every answer before the url branch.
        mActivity.done();
        if ("getHotAnchorList".equals(url)) {//热播主播
            HnHomeHotModel mHnHomeHotModel = (HnHomeHotModel) data;
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            mActivity.closeRefresh(mPtr);
            // The top-three area is shown only on hot answers; a null model or missing data leaves
            // list untouched.
            hotAnchorTopLayout.setVisibility(View.VISIBLE);//显示热播
            if (mHnHomeHotModel != null && mHnHomeHotModel.getD() != null) {
                handleHotBean(mHnHomeHotModel.getD());
            } else {
                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
        } else if ("getRecommendAnchorList".equals(url)) {//推荐主播
            HnHomeHotModel mHnHomeHotModel = (HnHomeHotModel) data;
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            mActivity.closeRefresh(mPtr);
            if (mHnHomeHotModel != null && mHnHomeHotModel.getD() != null) {
                handleHotBean(mHnHomeHotModel.getD());
            } else {
                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
        } else if ("join_live_room".equals(url)) {
            // A room answer with data opens the audience screen through ARouter, passing the room
            // data under the "data" key.
            HnLiveRoomInfoModel liveRoomInfoModel = (HnLiveRoomInfoModel) data;
            if (liveRoomInfoModel != null && liveRoomInfoModel.getD() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", liveRoomInfoModel.getD());
                ARouter.getInstance().build("/minilive/HnAudienceActivity").with(bundle).navigation();
            }
        } else if ("banner".equals(url)) { //首页获取 Banner
            HnBannerModel bannerModel = (HnBannerModel) data;
            carousel = bannerModel.getD().getCarousel();
            // Only carousel, the banner view and the presenter are checked; when any is null the
            // banner is left as it was.
            if (carousel == null || convenientBanner == null || liveListPresenter == null) {
                return;
            }

            liveListPresenter.setupBanner(convenientBanner, titles, carousel);

            // Stopping first and posting startTurning to the current thread's looper restarts the
            // turning after the new pages are set, at the 3000 interval.
            convenientBanner.stopTurning();

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    convenientBanner.startTurning(3000);
                }
            });
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions outside the carousel are ignored; with three items only 0 to 2
                    // pass.
                    if (position < 0 || position > carousel.size() - 1) {
                        return;
                    }
                    HnBannerModel.DBean.CarouselBean mCarousel = carousel.get(position);
                    if (mCarousel == null) {
                        return;
                    }

                    if (!TextUtils.isEmpty(mCarousel.getCarousel_href_type()) && mCarousel.getCarousel_href_type().equals("1")) { //实名认证的情况
                        AuthReadyAct.start(mActivity, null);
                        return;
                    }

                    // Only hrefs containing "http" open the web screen, titled with the app name.
                    String url = mCarousel.getCarousel_href();
                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                        HnWebActivity.launch(mActivity, ScreenUtil.getString(R.string.app_name), mCarousel.getCarousel_href(), "banner");
                    }
                }
            });

        } else if ("/user/invite/add".equals(url)) {
            // For the invite answer, data is an int index into list, and that anchor's room is
            // entered.
            UserManager.getInstance().bindInviteCode();
            int position = (int) data;
            HnHomeHotBean.ItemsBean item = list.get(position);
            LiveLauncher.enterLiveRoom(mActivity, item.getAnchor_category_id(), item.getAnchor_live_pay(), item.getUser_id(), item.getAnchor_game_category_id());
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The poller is restarted on each resume, pairing with the stop in onStop.
        anchorPoller.start(this, 0, 20);
        // A null mPtr means the views are not bound yet, so the refresh waits; pendingRefresh is
        // cleared before refreshing so one emission allows one refresh.
        if (mPtr != null && pendingRefresh) {
            pendingRefresh = false;
            refreshData();
            refreshSubject.onNext(0);
        }
    }

    //推荐列表未被触摸时自动横向滚动
    @Override
    public void call() {
        // Needs setupRecommendList to have run; the row moves only while the hot tab is active.
        if (recommendLayoutManager != null) {
            if (hotAnchorIndicator.getVisibility()==View.GONE){
                return;
            }
            // autoScrollAllowed is false while a finger is down (DOWN/MOVE) and true again on UP.
            // Each poll while it is true scrolls the recommend row 1 px to the right.
            if (autoScrollAllowed) {
                recommendRecycler.scrollBy(1, 0);
            }
        }
    }

    /**
     * False until three seconds after the first emission in initData; onResume and
     * setUserVisibleHint consume it.
     */
    public boolean pendingRefresh = false;
    /**
     * Each emission schedules pendingRefresh to become true after the delay set in initData.
     */
    public PublishSubject<Object> refreshSubject = PublishSubject.create();

    @Override
    public void onStop() {
        super.onStop();
        anchorPoller.stop();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            // The position indexes list directly; an anchor marked live with "Y" enters its room,
            // otherwise the user's home page opens.
            HnHomeHotBean.ItemsBean liveRoomBean = list.get(position);
            if (liveRoomBean.getAnchor_is_live().equals("Y")) { //判断是否开播
                LiveLauncher.enterLiveRoom(mActivity, liveRoomBean.getAnchor_category_id(), liveRoomBean.getAnchor_live_pay(), liveRoomBean.getUser_id(), liveRoomBean.getAnchor_game_category_id());
            } else {
                HnUserHomeActivity.launch(mActivity, liveRoomBean.getUser_id());
            }

    }

    @Override
    public void requestFail(String url, int code, String msg) {
        if (mLoading == null) {
            return;
        }
        mActivity.done();

        // Only the two anchor list requests undo load-more, and page 1 is never taken lower.
        // Example: failing on page 3 leaves page 2; failing on page 1 keeps 1.
        if (page > 1 && ("getHotAnchorList".equals(url) || "getRecommendAnchorList".equals(url))) {
            page--;
        }

        // Code 2 is handled before the url branches: refresh ends, and the no-network text appears
        // in the header's empty area only when the grid has no rows.
        if (2 == code) {
            mActivity.closeRefresh(mPtr);
            if (hotAdapter == null || hotAdapter.getData() == null || hotAdapter.getData().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("无网络连接，请检查网络...");
            }
        } else if ("getHotAnchorList".equals(url)) {//热播主播
            mActivity.closeRefresh(mPtr);
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            // A failed list request leaves existing rows in place; the empty area appears only
            // when the adapter data is empty.
            if (hotAdapter != null && hotAdapter.getData().size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else if ("getRecommendAnchorList".equals(url)) {//推荐主播列表
            mActivity.closeRefresh(mPtr);
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            if (hotAdapter != null && hotAdapter.getData().size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else if ("join_live_room".equals(url)) {
            // Room, banner and invite failures show the server message as a bottom toast.
            ToastUtil.showBottomToast(msg);
        } else  if ("banner".equals(url)) {//首页获取 Banner
            ToastUtil.showBottomToast(msg);
        } else if ("/user/invite/add".equals(url)) {
            ToastUtil.showBottomToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The "see more" text and the recommend tab both switch to recommend, and only when it
            // is not already active. The indicators flip before the request, so handleHotBean,
            // which reads them when the answer arrives, skips rebuilding the top anchors and
            // recommend row.
            case R.id.mTvSeeMore:
            case R.id.cvRecommend:
                if (recommendIndicator.getVisibility() == View.GONE) {
                    recommendTab.setTextColor(getResources().getColor(R.color.color_333333));
                    hotAnchorTab.setTextColor(getResources().getColor(R.color.color_999999));
                    hotAnchorIndicator.setVisibility(View.GONE);
                    recommendIndicator.setVisibility(View.VISIBLE);
                    // The grid empties at once on this switch and stays empty until the recommend
                    // answer arrives.
                    list.clear();
                    hotAdapter.notifyDataSetChanged();
                    page=1;
                    liveListPresenter.requestRecommendAnchorList(page, cateId);
                    hotAnchorTopLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.cvHotAnchor:
                // Switching to hot keeps the old rows on screen until the page-1 answer replaces
                // them.
                if (hotAnchorIndicator.getVisibility() == View.GONE) {
                    recommendTab.setTextColor(getResources().getColor(R.color.color_999999));
                    hotAnchorTab.setTextColor(getResources().getColor(R.color.color_333333));
                    hotAnchorIndicator.setVisibility(View.VISIBLE);
                    recommendIndicator.setVisibility(View.GONE);
                    page = 1;
                    liveListPresenter.requestHotAnchorList(page, cateId);
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes recommendItems, the list given to the recommend row's adapter.
        HnHomeHotBean.ItemsBean liveRoomBean = recommendItems.get(position);
        if (liveRoomBean.getAnchor_is_live().equals("Y")) { //判断是否开播
            LiveLauncher.enterLiveRoom(mActivity, liveRoomBean.getAnchor_category_id(), liveRoomBean.getAnchor_live_pay(), liveRoomBean.getUser_id(), liveRoomBean.getAnchor_game_category_id());
        } else {
            HnUserHomeActivity.launch(mActivity, liveRoomBean.getUser_id());
        }
    }

    @Override
    public void onReload(View v) {
        // Reload reruns initData, which refreshes and emits on refreshSubject again.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化列表和头部布局
     */
    public final void initHeaderViews() {
        // Two-column grid with spacing decoration 3.
        mRecyclerView.addItemDecoration(new HnSpacesItemDecoration(3, true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        hotAdapter = new HnHomeHotExtAdapter();
        hotAdapter.setNewData(list);
        mRecyclerView.setAdapter(hotAdapter);
        // The header is inflated without a parent; all header views below are found inside it.
        bannerHeaderView = mActivity.getLayoutInflater().inflate(R.layout.live_bannerview, null);

        emptyLayout = (RelativeLayout) bannerHeaderView.findViewById(R.id.rl_empty);
        emptyText = (TextView) bannerHeaderView.findViewById(R.id.mTvEmpty);
        convenientBanner = (ConvenientBanner) bannerHeaderView.findViewById(R.id.convenientBanner);
        recommendLayout = (ConstraintLayout) bannerHeaderView.findViewById(R.id.cvRecommend);
        recommendTab = (TextView) bannerHeaderView.findViewById(R.id.tvRecommend);//推荐
        recommendIndicator = bannerHeaderView.findViewById(R.id.vRecommend);//推荐下面的长条
        hotAnchorLayout = (ConstraintLayout) bannerHeaderView.findViewById(R.id.cvHotAnchor);
        hotAnchorTab = (TextView) bannerHeaderView.findViewById(R.id.tvHotAnchor);//热播主播
        hotAnchorIndicator = bannerHeaderView.findViewById(R.id.vHotAnchor);//热播主播下面的长条
        hotAnchorTopLayout = bannerHeaderView.findViewById(R.id.llHotAnchorTop);

        logoImageFirst = (FrescoImageView) bannerHeaderView.findViewById(R.id.fivLiveLogoFirst);
        titleFirst = (TextView) bannerHeaderView.findViewById(R.id.tvLiveTitleFirst);
        localFirst = (TextView) bannerHeaderView.findViewById(R.id.mTvLocalFirst);
        viewerCountFirst = (TextView) bannerHeaderView.findViewById(R.id.mTvNumFirst);

        logoImageSecond = (FrescoImageView) bannerHeaderView.findViewById(R.id.fivLiveLogoSecond);
        titleSecond = (TextView) bannerHeaderView.findViewById(R.id.tvLiveTitleSecond);
        localSecond = (TextView) bannerHeaderView.findViewById(R.id.mTvLocalSecond);
        viewerCountSecond = (TextView) bannerHeaderView.findViewById(R.id.mTvNumSecond);

        logoImageThird = (FrescoImageView) bannerHeaderView.findViewById(R.id.fivLiveLogoThird);
        titleThird = (TextView) bannerHeaderView.findViewById(R.id.tvLiveTitleThird);
        localThird = (TextView) bannerHeaderView.findViewById(R.id.mTvLocalThird);
        viewerCountThird = (TextView) bannerHeaderView.findViewById(R.id.mTvNumThird);

        typeLabelFirst = (TextView) bannerHeaderView.findViewById(R.id.mTvTypeFirst);
        typeLabelSecond = (TextView) bannerHeaderView.findViewById(R.id.mTvTypeSecond);
        typeLabelThird = (TextView) bannerHeaderView.findViewById(R.id.mTvTypeThird);

        recommendRecycler = bannerHeaderView.findViewById(R.id.mRecyclerRecommend);
        // Hidden until the first hot anchor answer shows it.
        hotAnchorTopLayout.setVisibility(View.GONE);

        bannerHeaderView.findViewById(R.id.mTvSeeMore).setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        hotAnchorLayout.setOnClickListener(this);

        // Added as the adapter's header, so banner and tabs scroll with the grid.
        hotAdapter.addHeaderView(bannerHeaderView);
        hotAdapter.setOnItemChildClickListener(this);
        // The banner's height, as returned, becomes the pull layout's horizontal-move bound,
        // alongside disableWhenHorizontalMove set in initEvent.
        int height = ScreenUtil.setHeightByWidthRatio(mActivity, convenientBanner);
        mPtr.setPreventForHorizontalY(height);
    }




    public boolean autoScrollAllowed = true;



    /**
     * 如果更模式切换，需要更换界面主题用属性attr中对应属性的id即可
     */
    public void applyTheme() {
        // Resolves colours from the current activity theme and applies the page background to the
        // root layout and to the header. It runs from refreshData and on a type 0 category event.
        TypedValue pageBg_color = new TypedValue();
        TypedValue text_color_333 = new TypedValue();
        TypedValue item_bg_color = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.pageBg_color, pageBg_color, true);
        theme.resolveAttribute(R.attr.item_bg_color, item_bg_color, true);
        theme.resolveAttribute(R.attr.text_color_333, text_color_333, true);


        mRlPer.setBackgroundResource(pageBg_color.resourceId);

        getResources();
        bannerHeaderView.setBackgroundResource(pageBg_color.resourceId);
        this.themeHelper.isDayMode();
    }

    public final void refreshData() {
        // Page 1 of the tab chosen by the hot indicator is requested, then the banner always, then
        // the theme is applied.
        page = 1;
        if (hotAnchorIndicator.getVisibility() == View.VISIBLE) {
           liveListPresenter.requestHotAnchorList(page, cateId);
        } else {
            liveListPresenter.requestRecommendAnchorList(page, cateId);
        }
        liveListPresenter.requestBanner(1);
        applyTheme();
    }


    /**
     * 显示空布局
     */
    public void showEmpty() {
        // The text is reset because the code 2 failure path puts the no-network message in the
        // same view.
        emptyText.setText(getResources().getString(R.string.anchor_rest_now_come));
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmpty() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same rule as onResume: refresh only when views exist and the three-second window has
        // passed.
        if (isVisibleToUser && mPtr != null && pendingRefresh) {
            pendingRefresh = false;
            refreshData();
            refreshSubject.onNext(0);
        }
    }

    /**
     * 设置头部 = 推荐主播列表
     * @param items
     */
    public final void setupRecommendList(List<HnHomeHotBean.ItemsBean> items) {
        // Runs on each page-1 hot answer, building a new adapter and horizontal manager, and turns
        // auto-scroll back on.
        recommendItems = items;
        recommendRecycler.setFocusable(false);
        autoScrollAllowed = true;
        recommendAdapter = new RecommendAnchorAdapter(mActivity, items);
        recommendLayoutManager = new LinearLayoutManager(mActivity);
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendAdapter.setOnAnchorClickListener(this);
        recommendRecycler.setLayoutManager(recommendLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
        // The listener returns false, so the row still scrolls by touch; down and move pause
        // auto-scroll and up resumes it. Any other action, such as a cancel, leaves the flag
        // unchanged.
        recommendRecycler.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    autoScrollAllowed = false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!autoScrollAllowed) {
                        autoScrollAllowed = true;
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * 将接口返回的HOT数据抽离出来处理
     * @param hotBean
     */
    public final void handleHotBean(HnHomeHotBean hotBean) {
        // The top three anchors and the recommend row are rebuilt only on page 1 of the hot tab;
        // other answers touch only the grid.
        List<HnHomeHotBean.ItemsBean> items = hotBean.getItems();
        //热播主播添加头部
        if (hotAnchorIndicator.getVisibility() == View.VISIBLE && page == 1) {//推荐有数据最多显示三个主播
            //推荐
            if (hotBean.getRecommend_1() != null && hotBean.getRecommend_1().size() > 0){
                bindTopAnchors(hotBean.getRecommend_1());
            }
            //刷新列表
            setupRecommendList(hotBean.getRecommend_2());
        }
        if (items != null && hotAdapter != null) {
            if (items.size() > 0) {
                hideEmpty();
                // Page 1 replaces the rows and later pages append. Example: a page-1 answer of 10
                // gives 10 rows; a page-2 answer of 10 gives 20.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(items);
                hotAdapter.notifyDataSetChanged();
            } else if (page == 1 || hotAdapter.getItemCount() < 1) {
                list.clear();
                hotAdapter.notifyDataSetChanged();
                showEmpty();
            }
        }
        // The current page and the server's page total go to PageUtils, which sets the pull
        // layout's refresh mode.
        PageUtils.setRefreshMode(mPtr, page, hotBean.getPagetotal());

    }


    /**
     * 绑定顶部最多3个热门主播
     *
     * @param anchors
     */
    public final void bindTopAnchors(List<HnHomeHotBean.ItemsBean> anchors) {
        // Each slot is filled only when the list has that many anchors; with two anchors the third
        // slot keeps whatever it showed before. Viewer count and type label show only for anchors
        // marked "Y".
        if (anchors.size() >= 1) {
            logoImageFirst.setController(FrescoUtils.getController(anchors.get(0).getAnchor_live_img()));
            if (anchors.get(0).getAnchor_is_live().equals("Y")) { //判断是否开播
                viewerCountFirst.setVisibility(View.VISIBLE);
                typeLabelFirst.setVisibility(View.VISIBLE);
            } else {
                viewerCountFirst.setVisibility(View.GONE);
                typeLabelFirst.setVisibility(View.GONE);
            }
            String onlines = anchors.get(0).getAnchor_live_onlines();
            // Example: onlines "120" gives "120观看".
            String name = String.format("%s观看", onlines);
            viewerCountFirst.setText(name);
            if (TextUtils.isEmpty(anchors.get(0).getAnchor_local())) {
                localFirst.setVisibility(View.GONE);
            } else {
                localFirst.setVisibility(View.VISIBLE);
                localFirst.setText(anchors.get(0).getAnchor_local());
            }

            titleFirst.setText(anchors.get(0).getUser_nickname());
            // The click reads anchors when tapped: a live anchor enters its room, otherwise the
            // user's home page opens.
            logoImageFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anchors.get(0).getAnchor_is_live().equals("Y")) { //判断是否开播
                        LiveLauncher.enterLiveRoom(mActivity, anchors.get(0).getAnchor_category_id(),
                                anchors.get(0).getAnchor_live_pay(),   anchors.get(0).getUser_id(),anchors.get(0).getAnchor_game_category_id());
                    } else {
                        HnUserHomeActivity.launch(mActivity, anchors.get(0).getUser_id());
                    }
                }
            });
        }
        // Second slot, same rules as the first, using the anchor at index 1.
        if (anchors.size() >= 2) {
            logoImageSecond.setController(FrescoUtils.getController(anchors.get(1).getAnchor_live_img()));
            if (anchors.get(1).getAnchor_is_live().equals("Y")) { //判断是否开播
                viewerCountSecond.setVisibility(View.VISIBLE);
                typeLabelSecond.setVisibility(View.VISIBLE);
            } else {
                viewerCountSecond.setVisibility(View.GONE);
                typeLabelSecond.setVisibility(View.GONE);
            }
            String onlines = anchors.get(1).getAnchor_live_onlines();
            String name = String.format("%s观看", onlines);
            viewerCountSecond.setText(name);
            if (TextUtils.isEmpty(anchors.get(1).getAnchor_local())) {
                localSecond.setVisibility(View.GONE);
            } else {
                localSecond.setVisibility(View.VISIBLE);
                localSecond.setText(anchors.get(1).getAnchor_local());
            }

            titleSecond.setText(anchors.get(1).getUser_nickname());
            logoImageSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anchors.get(1).getAnchor_is_live().equals("Y")) { //判断是否开播
                        LiveLauncher.enterLiveRoom(mActivity, anchors.get(1).getAnchor_category_id(),
                                anchors.get(1).getAnchor_live_pay(),   anchors.get(1).getUser_id(),anchors.get(1).getAnchor_game_category_id());

                    } else {
                        HnUserHomeActivity.launch(mActivity, anchors.get(1).getUser_id());
                    }
                }
            });
        }
        // Third slot, same rules, using the anchor at index 2.
        if (anchors.size() >= 3) {
            logoImageThird.setController(FrescoUtils.getController(anchors.get(2).getAnchor_live_img()));
            if (anchors.get(2).getAnchor_is_live().equals("Y")) { //判断是否开播
                viewerCountThird.setVisibility(View.VISIBLE);
                typeLabelThird.setVisibility(View.VISIBLE);
            } else {
                viewerCountThird.setVisibility(View.GONE);
                typeLabelThird.setVisibility(View.GONE);
            }
            String onlines = anchors.get(2).getAnchor_live_onlines();
            String name = String.format("%s观看", onlines);
            viewerCountThird.setText(name);
            if (TextUtils.isEmpty(anchors.get(2).getAnchor_local())) {
                localThird.setVisibility(View.GONE);
            } else {
                localThird.setVisibility(View.VISIBLE);
                localThird.setText(anchors.get(2).getAnchor_local());
            }

            titleThird.setText(anchors.get(2).getUser_nickname());
            logoImageThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anchors.get(2).getAnchor_is_live().equals("Y")) { //判断是否开播
                        LiveLauncher.enterLiveRoom(mActivity, anchors.get(2).getAnchor_category_id(),
                                anchors.get(2).getAnchor_live_pay(),   anchors.get(2).getUser_id(),anchors.get(2).getAnchor_game_category_id());

                    } else {
                        HnUserHomeActivity.launch(mActivity, anchors.get(2).getUser_id());
                    }
                }
            });
        }
    }

}
