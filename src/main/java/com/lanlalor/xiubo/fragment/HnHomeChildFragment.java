/*
 * Sets up a two-page pager, hot live and then hot video, under a banner inside a pull-to-refresh
 * layout. BannerHelper reports its results back to this fragment through RequestCallback. A pull
 * asks BannerHelper for banner page 1 and tells the page currently shown to run loadData. In this
 * class, stopRefresh is called only when the banner request fails. The carousel list from the
 * latest successful reply is kept in a field, and the banner's click handler reads it from there.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.tab.SlidingTabLayout;
import com.lanlalor.xiubo.activity.HnHomeSearchActivity;
import com.lanlalor.xiubo.activity.HnInviteMyFriendActivity;
import com.lanlalor.xiubo.activity.HnNearActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.homeHot.HnHomeHotLiveFragment;
import com.lanlalor.xiubo.fragment.homeHot.HnHomeHotVideoFragment;
import com.lanlalor.xiubo.model.HnBannerModel;

import net.elrarix.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import app.constants.ApiUrls;
import app.permission.ScreenUtil;
import modules.app.core.feature.banner.BannerHelper;

/**
 * Home page with a banner, shortcuts (search, sign-in, nearby, videos, invite) and the hot live and
 * hot video pages. Pulling down reloads the banner and the page shown; the page ends the refresh
 * through stopRefresh.
 */
public class HnHomeChildFragment extends BaseFragment implements RequestCallback {

    public ConvenientBanner mBanner;
    public SlidingTabLayout mTab;
    public ViewPager mViewPager;
    public ScrollableLayout mScrollableLayout;
    public PtrClassicFrameLayout mRefresh;
    public View mViewHead;
    public ImageView mIvSearch;
    public RelativeLayout mRlTop;

    public BannerHelper bannerHelper;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Passed to setupBanner together with the carousel list on each banner result.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Holds the latest carousel list: null until a banner reply arrives, and read by the banner's
     * click handler.
     */
    public List<HnBannerModel.DBean.CarouselBean> carousels;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is its own callback, so banner results come back in requestSuccess or
        // requestFail.
        bannerHelper = new BannerHelper(mActivity);
        bannerHelper.setCallback(this);

        fragments.add(HnHomeHotLiveFragment.newInstance());
        fragments.add(HnHomeHotVideoFragment.newInstance());
        titles.add(getString(R.string.home_tab_live));
        titles.add(getString(R.string.home_tab_video));
        // A limit equal to the page count (2) keeps both pages created while the other one is
        // shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTab.setViewPager(mViewPager);

        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull asks for the banner again, along with the data of the page now shown.
                bannerHelper.requestBanner(1);
                // The pager position indexes the same list that the adapter got: 0 is the hot live
                // page and 1 is the hot video page.
                Fragment page = fragments.get(mViewPager.getCurrentItem());
                if (page instanceof HnHomeHotLiveFragment) {
                    ((HnHomeHotLiveFragment) page).loadData();
                } else if (page instanceof HnHomeHotVideoFragment) {
                    ((HnHomeHotVideoFragment) page).loadData();
                }
            }

            // Left empty because the layout is set to REFRESH mode.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
    }

    @Override
    public void initData() {
        bannerHelper.requestBanner(1);
    }

    /**
     * The activity check covers calls that come after the fragment has detached.
     */
    public void stopRefresh() {
        if (mActivity != null) {
            mActivity.closeRefresh(mRefresh);
        }
    }

    /**
     * Handles the shortcut taps by view id; mTvVideoShow switches the pager to page 1, the video
     * page, instead of opening a screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                mActivity.openActivity(HnHomeSearchActivity.class);
                break;
            case R.id.mTvSignIn:
                HnWebActivity.launch(mActivity, getString(R.string.my_sign_in), ApiUrls.signinDetailUrl, "sign");
                break;
            case R.id.mTvNear:
                mActivity.openActivity(HnNearActivity.class);
                break;
            case R.id.mTvVideoShow:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.mTvInvite:
                mActivity.openActivity(HnInviteMyFriendActivity.class);
                break;
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String which, String url, Object data) {
        // Replies with another tag, or ones that come after the views are gone, are ignored.
        if (mActivity == null || mBanner == null || !"banner".equals(which)) {
            return;
        }
        carousels = ((HnBannerModel) data).getD().getCarousel();
        // A null list leaves the previous banner and click handler in place.
        if (carousels == null) {
            return;
        }
        bannerHelper.setupBanner(mBanner, bannerUrls, carousels);
        // Turns to the next slide every 3000 ms, that is every 3 seconds.
        mBanner.startTurning(3000);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Checks the index against the current list: with 3 carousels, positions 0 to 2
                // pass and 3 returns.
                if (position < 0 || position > carousels.size() - 1) {
                    return;
                }
                HnBannerModel.DBean.CarouselBean carousel = carousels.get(position);
                // Href type "1" opens the authentication start screen and ignores the href.
                if ("1".equals(carousel.getCarousel_href_type())) {
                    AuthReadyAct.start(mActivity, null);
                    return;
                }
                String href = carousel.getCarousel_href();
                // Other items open a web page only when their href contains "http"; an empty href,
                // or one without "http", does nothing.
                if (!TextUtils.isEmpty(href) && href.contains("http")) {
                    HnWebActivity.launch(mActivity, ScreenUtil.getString(R.string.app_name), href, "banner");
                }
            }
        });
    }

    @Override
    public void requestFail(String which, int errorCode, String hint) {
        // A failed banner request still ends the pull indicator.
        stopRefresh();
    }
}
