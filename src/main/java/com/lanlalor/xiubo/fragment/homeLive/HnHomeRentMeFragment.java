/*
 * Drives a home tab showing a banner carousel, a five-column category grid, an invite image and a
 * paged rent list that the user flips between a nearby list and a two-column recommended grid.
 * initView finds the views and wires the category grid, and initData builds the adapters and
 * presenters and sends the first requests. Every answer comes back through requestSuccess or
 * requestFail, which branch on the request tag. The selected tab exists only as the visibility of
 * nearView and recommendView, and every click, refresh, load-more and event reads it to choose
 * list type "1" or "2" around one shared page counter.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.HnAllCategoryActivity;
import com.lanlalor.xiubo.activity.HnClassifyItemActivity;
import com.lanlalor.xiubo.activity.HnLocationActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.activity.rentme.HnRentMeDetailActivity;
import com.lanlalor.xiubo.activity.rentme.HnRentTimeActivity;
import com.lanlalor.xiubo.adapter.RMCategroyHomeAdapter;
import com.lanlalor.xiubo.adapter.RentMeAdapter;
import com.lanlalor.xiubo.adapter.RentMeRecommendAdapter;
import com.lanlalor.xiubo.eventbus.LocationRefresh;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.HnBannerModel;
import com.lanlalor.xiubo.model.RentListModel;
import com.lanlalor.xiubo.model.SingleBannerModel;
import com.lanlalor.xiubo.model.bean.Carousel;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.interfaces.DraweeController;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.GridSpacingItemDecoration;
import com.hn.library.view.NoScrollRecyclerView;

import app.client.core.feature.home.HomeListPresenter;
import app.rent.presenter.RentPresenter;
import app.permission.DisplayUtils;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.FrescoUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HnHomeRentMeFragment extends BaseFragment implements View.OnClickListener
        , HnLoadingLayout.OnReloadListener, RequestCallback, BaseQuickAdapter.OnItemClickListener {
    /**
     * Set by HnHomeRentMeFragment_ViewBinding, as are mRecyclerView and fivInvite, rather than
     * looked up in initView. initView calls into mPtr, so the binding must have run before it.
     */
    public PtrClassicFrameLayout mPtr;
    public NoScrollRecyclerView mRecyclerView;
    /**
     * Each of the two adapters is rebuilt whenever its tab is shown. Both wrap the long-lived item
     * lists below, so requestSuccess only fills those lists and calls notifyDataSetChanged.
     */
    public RentMeAdapter rentAdapter;
    public RentMeRecommendAdapter recommendAdapter;
    /**
     * Gutter offsets used only by the two-column recommended grid. showRecommendGrid attaches it
     * and resetNearList removes it.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Shown only when page 1 of the visible tab comes back with no items.
     */
    public View emptyView;

    public ConvenientBanner banner;
    public List<String> bannerTitles = new ArrayList<>();

    public TextView cityText, nearText, recommendText;
    public View nearView, recommendView, recommendCard, nearCard;

    //用于请求banner
    public RentPresenter homePresenter;
    /**
     * This HomeListPresenter sends the banner and rent list requests and reports to this fragment
     * as its RequestCallback. homePresenter, a RentPresenter, is asked for the categories and the
     * invite banner.
     */
    public HomeListPresenter rentPresenter;
    /**
     * Kept so the banner click listener can map a clicked position back to its carousel entry.
     */
    public List<HnBannerModel.DBean.CarouselBean> bannerCarousels;

    /**
     * 1-based page of the visible tab's list. Every tab switch, refresh, reload and location event
     * sets it back to 1 before requesting.
     */
    public int page;

    /**
     * Never reassigned, only cleared and filled. Adapters built over these lists therefore always
     * see the current items.
     */
    public ArrayList<RentListModel.DBean.ItemsBean> nearItems = new ArrayList<>();
    public ArrayList<RentListModel.DBean.ItemsBean> recommendItems = new ArrayList<>();

    //下面的分类
    public NoScrollRecyclerView categoryRecycler;
    public RMCategroyHomeAdapter categoryAdapter;
    /**
     * Stays null until the invite banner request succeeds. While it is null, onClick ignores taps
     * on the invite image.
     */
    public Carousel inviteCarousel;

    @Override
    public int getContentViewId() {
        return R.layout.frag_rent_me;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        banner = mRootView.findViewById(R.id.convenientBanner);
        categoryRecycler = mRootView.findViewById(R.id.mRecyclerRMCategory);

        emptyView = mRootView.findViewById(R.id.rlEmpty);

        cityText = mRootView.findViewById(R.id.tvCity);
        nearText = mRootView.findViewById(R.id.tvNear);
        nearView = mRootView.findViewById(R.id.vNear);
        recommendText = mRootView.findViewById(R.id.tvRecommend);
        recommendView = mRootView.findViewById(R.id.vRecommend);

        recommendCard = mRootView.findViewById(R.id.cvRecommend);
        nearCard = mRootView.findViewById(R.id.cvNear);

        // Every list request reads the city filter from this text view, so whatever is shown here
        // is the city that is queried.
        cityText.setText(UserManager.getInstance().getCity());

        //上下滑动按banner距离
        int height = ScreenUtil.setHeightByWidthRatio(mActivity, banner);
        mPtr.setPreventForHorizontalY(height);

        // Paired with the unregister in onDestroyView, so the Subscribe handlers below only run
        // while the view exists.
        EventBus.getDefault().register(this);

        // The adapter shares the categories list, which is a field initializer and so exists
        // before initView runs. The getCategory response refills that list in place, so the list
        // must not be reassigned.
        categoryAdapter = new RMCategroyHomeAdapter(categories);
        int space = DisplayUtils.dpToPx(mActivity, 0);
        // Five columns with zero spacing, matching the span count of the layout manager set below.
        categoryRecycler.addItemDecoration(new GridSpacingItemDecoration(5, space, true));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = categories.get(position);
                // The entry with id "0" opens the full category screen. Any other entry opens the
                // item screen for that category.
                if (category.getId().equals("0")) {
                    mActivity.openActivity(HnAllCategoryActivity.class);
                } else {
                    HnClassifyItemActivity.start(getActivity(), category);
                }
            }
        });
        categoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    @Override
    public void initData() {
        // Even adapter positions form the left column and get 6dp left and 3dp right; odd
        // positions get 3dp left and 6dp right, and all get 6dp on top. Outer edges thus get 6dp
        // and the gutter 3+3=6dp. For example, position 5 is odd, so it sits in the right column
        // with 3dp on its inner side.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.set(DisplayUtils.dpToPx(mActivity, 6)
                            , DisplayUtils.dpToPx(mActivity, 6)
                            , DisplayUtils.dpToPx(mActivity, 3), 0);
                } else {
                    outRect.set(DisplayUtils.dpToPx(mActivity, 3)
                            , DisplayUtils.dpToPx(mActivity, 6)
                            , DisplayUtils.dpToPx(mActivity, 6), 0);
                }

            }
        };

        // The fragment starts on the nearby tab, so the first adapter is the linear list over
        // nearItems.
        rentAdapter = new RentMeAdapter(nearItems);
        mRecyclerView.setAdapter(rentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rentAdapter.setOnItemClickListener(this);
        page = 1;

        rentPresenter = new HomeListPresenter(mActivity);
        rentPresenter.setCallback(this);
        homePresenter = new RentPresenter(mActivity);
        homePresenter.setView(this);

        // The banner, the invite image and the categories are requested once here. Refresh and
        // reload repeat only the banner and category requests.
        rentPresenter.requestBanner(5);
        homePresenter.loadSingleBanner("5");
        homePresenter.loadCategoryByType(1);
        mPtr.disableWhenHorizontalMove(true);
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts the visible tab at page 1. Categories are fetched again only if
                // the grid is still empty.
                page = 1;
                rentPresenter.requestBanner(1);
                if (categories.size() < 1) {
                    homePresenter.loadCategory();
                }

                if (recommendView.getVisibility() == View.VISIBLE) {
                    rentPresenter.loadRentList(page, "2",
                            "", "", cityText.getText().toString());
                } else {
                    rentPresenter.loadRentList(page, "1",
                            "", "", cityText.getText().toString());
                }

            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request, so requestSuccess appends instead of
                // clearing. For example, after page 1 this asks for page 2 of the same tab.
                page++;
                if (recommendView.getVisibility() == View.VISIBLE) {
                    rentPresenter.loadRentList(page, "2",
                            "", "", cityText.getText().toString());
                } else {
                    rentPresenter.loadRentList(page, "1",
                            "", "", cityText.getText().toString());
                }
            }
        });
        // "1" requests the nearby list, "2" the recommended list
        rentPresenter.loadRentList(page, "1",
                "", "", cityText.getText().toString());

        // All four of these taps are handled in onClick, which switches on the view id.
        recommendCard.setOnClickListener(this);
        nearCard.setOnClickListener(this);
        cityText.setOnClickListener(this);
        fivInvite.setOnClickListener(this);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    public FrescoImageView fivInvite;

    @Override
    public void requesting() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCity:
                mActivity.openActivity(HnLocationActivity.class);

                break;
            case R.id.cvNear:
                // Tapping the tab that is already selected does nothing, because its indicator is
                // visible. This avoids rebuilding the adapter and reloading.
                if (nearView.getVisibility() != View.GONE) {
                    return;
                }
                recommendText.setTextColor(getResources().getColor(R.color.color_999999));
                nearText.setTextColor(getResources().getColor(R.color.color_333333));

                nearView.setVisibility(View.VISIBLE);
                recommendView.setVisibility(View.GONE);
                // Switches back to the linear list before requesting page 1. The old nearby items
                // stay on screen until the page 1 response clears them.
                resetNearList();
                page = 1;
                rentPresenter.loadRentList(page, "1",
                        "", "", cityText.getText().toString());
                break;
            case R.id.cvRecommend:
                if (recommendView.getVisibility() != View.GONE) {
                    return;
                }
                recommendText.setTextColor(getResources().getColor(R.color.color_333333));
                nearText.setTextColor(getResources().getColor(R.color.color_999999));

                nearView.setVisibility(View.GONE);
                recommendView.setVisibility(View.VISIBLE);
                // Attaches the grid and a fresh recommendAdapter before the response arrives. The
                // recommended branch of requestSuccess notifies that adapter.
                showRecommendGrid();
                page = 1;
                rentPresenter.loadRentList(page, "2",
                        "", "", cityText.getText().toString());
                break;
            case R.id.fivInvite:
                if (inviteCarousel != null) {
                    // Href type "2" opens the time screen only when the host HnMainActivity has
                    // authStatus "2"; otherwise a dialog offers real-name verification. Any other
                    // href type opens the href in the web screen. The cast requires the host
                    // activity to be HnMainActivity.
                    if (!TextUtils.isEmpty(inviteCarousel.getCarousel_href_type())
                            && inviteCarousel.getCarousel_href_type().equals("2")) {
                        HnMainActivity mainActivity = (HnMainActivity) this.mActivity;
                        if (mainActivity.authStatus.equals("2")) {
                            mActivity.openActivity(HnRentTimeActivity.class);
                        } else {
                            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                            builder.setTitle("提示").setContent("发布友空需要实名认证\n是否进行实名认证？").setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    AuthReadyAct.start(mActivity, null);
                                }
                            }).build().show();
                        }
                    } else {
                        HnWebActivity.launch(mActivity, getString(R.string.app_name), inviteCarousel.getCarousel_href(), "h5");
                    }

                }

                break;

        }
    }

    /**
     * Removing the grid decoration drops the gutter offsets. A fresh RentMeAdapter over nearItems
     * and a non-scrolling linear layout manager restore the list, and the click listener must be
     * set again on the new adapter.
     */
    public final void resetNearList() {
        mRecyclerView.removeItemDecoration(itemDecoration);
        rentAdapter = new RentMeAdapter(nearItems);
        mRecyclerView.setAdapter(rentAdapter);
        rentAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Removing before adding keeps the decoration from being attached twice. Otherwise each
     * repeated switch to this tab would stack the offsets again.
     */
    public final void showRecommendGrid() {
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // recommendAdapter is created only here, and both paths that make the recommended
        // indicator visible call this method.
        recommendAdapter = new RentMeRecommendAdapter(recommendItems);
        mRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public void requestSuccess(String tag, String msg, Object object) {
        // A response that arrives while mActivity is null is dropped.
        if (mActivity == null) {
            return;
        }
        // Every response, whatever its tag, ends a running refresh or load-more.
        mActivity.closeRefresh(mPtr);
        if ("getRentList".equals(tag)) {

            RentListModel model = (RentListModel) object;
            // The response goes into the list of the tab showing when it arrives. Only the answer
            // of the last list request comes, and every tab switch sends one, so that is the tab
            // it was asked for.
            if (nearView.getVisibility() == View.VISIBLE) {
                // Page 1 replaces the list and later pages append. The empty view appears only
                // when page 1 is empty: if page 3 returns nothing, the list keeps its items and
                // the empty view stays hidden.
                if (page == 1) {
                    nearItems.clear();
                }
                nearItems.addAll(model.getD().getItems());
                if (page == 1 && nearItems.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                rentAdapter.notifyDataSetChanged();
                // Updates mPtr's refresh mode from the current page and the page total the server
                // reported.
                PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
            } else {
                if (page == 1) {
                    recommendItems.clear();
                }
                recommendItems.addAll(model.getD().getItems());
                if (page == 1 && recommendItems.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                recommendAdapter.notifyDataSetChanged();
                PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
            }
        } else if ("banner".equals(tag)) {
            HnBannerModel model = (HnBannerModel) object;
            List<HnBannerModel.DBean.CarouselBean> carousels = model.getD().getCarousel();
            // A null carousel list leaves the previous carousels and banner as they were.
            if (carousels == null) {
                return;
            }
            bannerCarousels = carousels;
            if (banner == null || rentPresenter == null) {
                return;
            }
            rentPresenter.setupBanner(banner, bannerTitles, bannerCarousels);
            banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions outside the stored list are ignored. With 3 carousels only 0 to 2
                    // pass, so position 3 returns.
                    if (position < 0 || position > bannerCarousels.size() - 1) {
                        return;
                    }
                    HnBannerModel.DBean.CarouselBean carousel = bannerCarousels.get(position);

                    // Href type "1" opens verification instead of a link. Otherwise the href opens
                    // in the web screen only if it contains "http".
                    if (!TextUtils.isEmpty(carousel.getCarousel_href_type()) && carousel.getCarousel_href_type().equals("1")) {
                        AuthReadyAct.start(mActivity, null);
                        return;
                    }
                    if (null != carousel) {
                        String url = carousel.getCarousel_href();
                        if (!TextUtils.isEmpty(url) && url.contains("http")) {
                            HnWebActivity.launch(mActivity, ScreenUtil.getString(R.string.app_name), carousel.getCarousel_href(), "banner");
                        }
                    }
                }
            });
        } else if ("getCategory".equals(tag)) {
            AllCategoryModel model = (AllCategoryModel) object;
            // Clears and refills the same list instance that categoryAdapter was built with.
            categories.clear();
            categories.addAll(model.getD());
            categoryAdapter.notifyDataSetChanged();
        } else if ("/live/live/recommendBanner".equals(tag)) {

            SingleBannerModel bannerModel = (SingleBannerModel) object;
            // Takes the first invite carousel. A null payload or an empty list throws, and the
            // exception is swallowed, which leaves inviteCarousel and the image unchanged.
            try {
                inviteCarousel = bannerModel.getD().getCarousel().get(0);
                DraweeController controller = FrescoUtils.getController(fivInvite, inviteCarousel.getCarousel_url());
                fivInvite.setController(controller);
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void requestFail(String tag, int statusCode, String msg) {
        if (mActivity == null) {
            return;
        }
        mActivity.closeRefresh(mPtr);
        // Status 2 only ends the refresh. Any other failure also shows the server message as a
        // toast.
        if (2 != statusCode) {
            ToastUtil.showBottomToast(msg);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RequestResult result) {
        if (result.getMessage().equals("city")) {
            String city = (String) result.getData();
            cityText.setText(city);

            recommendText.setTextColor(getResources().getColor(R.color.color_333333));
            nearText.setTextColor(getResources().getColor(R.color.color_999999));

            nearView.setVisibility(View.GONE);
            recommendView.setVisibility(View.VISIBLE);

            showRecommendGrid();
            page = 1;
            rentPresenter.loadRentList(page, "2",
                    "", "", cityText.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationRefresh refresh) {
        page = 1;
        rentPresenter.loadRentList(page, "1",
                "", "", cityText.getText().toString());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(String cityName) {
        cityText.setText(cityName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), HnRentMeDetailActivity.class);
        intent.putExtra("user_id", ((RentListModel.DBean.ItemsBean) adapter.getData().get(position)).getUser_id());
        startActivity(intent);
    }


    @Override
    public void onReload(View v) {
        page = 1;
        rentPresenter.requestBanner(1);
        homePresenter.loadCategory();

        if (recommendView.getVisibility() == View.VISIBLE) {
            rentPresenter.loadRentList(page, "2",
                    "", "", cityText.getText().toString());
        } else {
            rentPresenter.loadRentList(page, "1",
                    "", "", cityText.getText().toString());
        }

    }
}
