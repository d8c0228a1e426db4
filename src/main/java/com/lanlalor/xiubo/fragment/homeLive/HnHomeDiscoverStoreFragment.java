/*
 * Shows a scrolling list of stores under a header that holds a banner, search and publish buttons,
 * a three-column category grid and an empty-state notice. initView builds the header and the list
 * adapter, creates StorePresenter and BannerHelper, and fires the first requests. It also wires
 * pull-to-refresh and load-more, which both move the shared page counter. Every response arrives
 * in requestSuccess or requestFail, keyed by URL string. EventBus registration in initView is
 * paired with unregistration in onDestroyView, so location events only reach a fragment whose view
 * exists.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.activity.store.AllStoreActivity;
import com.lanlalor.xiubo.activity.store.PublishDiscStoreActivity;
import com.lanlalor.xiubo.activity.store.SearchStoreActivity;
import com.lanlalor.xiubo.activity.store.StoreDetailActivity;
import com.lanlalor.xiubo.adapter.HomeDiscStoreAdapter;
import com.lanlalor.xiubo.adapter.StoreCategroyHomeAdapter;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.eventbus.LocationRefresh;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.HnBannerModel;
import com.lanlalor.xiubo.model.StoreListModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.lanlalor.xiubo.model.bean.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.GridSpacingItemDecoration;
import com.hn.library.view.NoScrollRecyclerView;

import modules.app.core.feature.banner.BannerHelper;
import shop.store.StorePresenter;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.DisplayUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现-商家
 */
public class HnHomeDiscoverStoreFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RequestCallback {

    /**
     * Set by HnHomeDiscoverStoreFragment_ViewBinding from the content layout. initView and
     * initHeaderViews dereference mRecycler and mRefresh, so both must be bound before initView
     * runs.
     */
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public View headerView;
    public View emptyView;
    public NoScrollRecyclerView categoryRecycler;
    public StoreCategroyHomeAdapter categoryAdapter;
    public View searchView;
    public View publishView;
    public BannerHelper bannerHelper;
    public ConvenientBanner banner;
    public FrescoImageView inviteImage;
    public List<String> bannerUrls = new ArrayList<>();
    public HomeDiscStoreAdapter adapter;
    /**
     * Backing list handed to the store adapter. Click callbacks use their position to index
     * straight into it.
     */
    public ArrayList<Store> stores = new ArrayList<>();
    public StorePresenter presenter;
    /**
     * One-based page of the store list. Load-more adds 1 before requesting, refresh and location
     * events reset it to 1, and a failed list request above page 1 subtracts 1 again.
     */
    public int page = 1;
    /**
     * Read by the banner click listener when a click happens, not when the listener is set, so a
     * later banner response changes what existing clicks open.
     */
    public List<HnBannerModel.DBean.CarouselBean> carouselList;
    /**
     * Shared with categoryAdapter. If it is still empty when the user pulls to refresh, the
     * categories are requested again.
     */
    public ArrayList<Category> categories=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.frag_disc_store;
    }

    @Override
    public void requesting() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        // The header is inflated without a parent and later added to the store adapter as its
        // header. The empty notice and the category grid therefore scroll with the list.
        headerView = mActivity.getLayoutInflater().inflate(R.layout.headview_disc_store, null);
        emptyView = headerView.findViewById(R.id.rlEmpty);
        categoryRecycler =  headerView.findViewById(R.id.mRecyclerStoreCategory);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        //初始化header控件
        initHeaderViews();
        adapter = new HomeDiscStoreAdapter(stores);
        adapter.addHeaderView(headerView);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        bannerHelper = new BannerHelper(mActivity);
        presenter = new StorePresenter(mActivity);
        // The presenter and the banner helper both report back to this fragment through
        // RequestCallback, so requestSuccess tells their results apart only by the URL key.
        presenter.setView(this);
        bannerHelper.setCallback(this);
        presenter.loadStoreList(page);
        bannerHelper.requestBanner(7);
        // The category response calls categoryAdapter.notifyDataSetChanged. That adapter is
        // created in initHeaderViews, which has already run above.
        presenter.loadCategories();
        presenter.loadSingleBanner("7");
        //设置ptr
        mRefresh.setLoadMoreEnable(true);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page advances before the request so that requestFail can roll it back. For
                // example, page 2 becomes 3, and if the request fails it returns to 2.
                page = page + 1;
                presenter.loadStoreList(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (categories.size()<1){
                    presenter.loadCategories();
                }
                page = 1;
                presenter.loadStoreList(page);
            }
        });
        // Paired with the unregister in onDestroyView. Registering again without it would make
        // EventBus throw, because the subscriber is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearchStore:
                mActivity.openActivity(SearchStoreActivity.class);
                break;
            case R.id.tvPublishDiscStore:
                mActivity.openActivity(PublishDiscStoreActivity.class);
                break;
            case R.id.tvMore:
                mActivity.openActivity(AllStoreActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Restarts the list at page 1, so the next list response
     * replaces the stores instead of appending to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationRefresh event) {
        //location refresh
        page = 1;
        presenter.loadStoreList(page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog opens only when the first phone is non-empty. The second phone is passed as
        // it is, without any check.
        if (!TextUtils.isEmpty(stores.get(position).getPhone())) {
            PhoneDialog.newInstance(stores.get(position).getPhone(), stores.get(position).getPhone2()).show(mActivity.getSupportFragmentManager(), "");
        } else
            ToastUtil.showBottomToast("店家没有设置电话");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreDetailActivity.start(mActivity, stores.get(position).getId());
    }

    @Override
    public void requestFail(String url, int resultType, String msg) {
        // Responses can arrive after the screen is gone. Without these guards, the refreshComplete
        // call would fail on a missing activity or view.
        if (mActivity == null) {
            return;
        }
        if (mRefresh == null) {
            return;
        }
        mRefresh.refreshComplete();
        // Only failures of the store-list URL roll the page back, and only above page 1. The next
        // load-more then asks for the same page again.
        if ("/shop/index/getList".equals(url) && page > 1) {
            page = page - 1;
        }
        // Failures with any result type except 2 show the message as a toast.
        if (2 != resultType) {
            ToastUtil.showBottomToast(msg);
        }
    }

    @Override
    public void requestSuccess(String url, String msg, Object data) {
        if (mActivity == null) {
            return;
        }
        if (mRefresh == null) {
            return;
        }
        // This runs for every successful key, including the banner and category keys, not only the
        // store list.
        mRefresh.refreshComplete();
        // A URL key that matches no case is ignored.
        switch (url) {
            case "/shop/index/getList":
                StoreListModel model = (StoreListModel) data;
                //如果是第一页，清空原来的数据
                if (page == 1) {
                    stores.clear();
                    stores.addAll(model.getD().getItems());
                } else {
                    //不是，直接添加进去就好
                    stores.addAll(model.getD().getItems());
                }
                // The empty notice sits in the header. Toggling its visibility leaves the banner
                // and categories in view even when no stores came back.
                if (stores.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Hands the current page and the server's page total to PageUtils, which sets the
                // refresh layout's mode for further loads.
                PageUtils.setRefreshMode(mRefresh, page, model.getD().getPagetotal());
                adapter.notifyDataSetChanged();
                break;
            case "banner":
                HnBannerModel singleModel = (HnBannerModel) data;
                carouselList = singleModel.getD().getCarousel();
                // The return leaves requestSuccess, so no click listener is installed when the
                // carousel or the banner views are missing.
                if (carouselList == null || banner == null || bannerHelper == null) {
                    return;
                }
                //设置图片
                bannerHelper.setupBanner(banner, bannerUrls, carouselList);
                banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Out-of-range indexes are ignored, for example index 3 with three carousel
                        // entries.
                        if (position < 0 || position > (carouselList.size() - 1)) {
                            return;
                        }
                        HnBannerModel.DBean.CarouselBean carouselBean = carouselList.get(position);
                        // Href type "1" opens the authentication screen. Any other type opens the
                        // web page, and only when the href contains "http" somewhere in it.
                        if (!TextUtils.isEmpty(carouselBean.getCarousel_href_type()) && carouselBean.getCarousel_href_type().equals("1")) {
                            //跳转到认证页面
                            try {
                                AuthReadyAct.start(mActivity, null);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (null != carouselBean) {
                                String url = carouselBean.getCarousel_href();
                                //跳转到h5页面
                                if (!TextUtils.isEmpty(url) && url.contains("http")) {
                                    HnWebActivity.launch(mActivity, ScreenUtil.getString(R.string.app_name), carouselBean.getCarousel_href(), "banner");
                                }
                            }
                        }
                    }
                });
                break;
            // Each category response replaces the whole list instead of merging into it.
            case "/shop/index/getCategory":
                AllCategoryModel allCategoryModel = (AllCategoryModel) data;
                categories.clear();
                categories.addAll(allCategoryModel.getD());
                categoryAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * Needs headerView already inflated and mRefresh bound, because it reads both. It also creates
     * categoryAdapter, which the category response handler relies on.
     */
    public final void initHeaderViews() {
        searchView = headerView.findViewById(R.id.tvSearchStore);
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
        searchView = headerView.findViewById(R.id.tvSearchStore);
        publishView = headerView.findViewById(R.id.tvPublishDiscStore);
        inviteImage = (FrescoImageView) headerView.findViewById(R.id.fivInvite);
        //设置点击事件
        searchView.setOnClickListener(this);
        inviteImage.setOnClickListener(this);
        headerView.findViewById(R.id.tvMore).setOnClickListener(this);

        publishView.setOnClickListener(this);

        // ScreenUtil sizes the banner from its width and returns the resulting height, which is
        // then passed to the refresh layout.
        int height = ScreenUtil.setHeightByWidthRatio(mActivity, banner);
        mRefresh.setPreventForHorizontalY(height);
        categoryAdapter=new StoreCategroyHomeAdapter(categories);
        int spacing = DisplayUtils.dpToPx(mActivity, 6f);
        // The 3 matches the span count of the GridLayoutManager set below. The spacing is 6 dp
        // converted to pixels for this screen's density.
        categoryRecycler.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes a one-based value: the first tile, at position 0, sends 1.
                AllStoreActivity.start(mActivity,position+1);
            }
        });
        // With vertical scrolling turned off, the grid lays out every row at full height and moves
        // only with the outer store list.
        categoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }
}
