/*
 * Builds a home-screen pager from the live categories in CategoryRepository, with a tab strip and
 * a title bar sized to sit below the status bar. initView adjusts the title bar, then either
 * builds the pager at once or loads the categories and builds it from the repository callback on
 * success or error. setupViewPager maps each known category id to a page fragment and removes
 * categories with unknown ids, and LegacyCategoryPagerAdapter passes each page its "cateId".
 * EventBus events, subscribed in getContentViewId until onDestroy, switch pages, and onClick opens
 * search or the category dialog.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.category.CategoryRepository;
import app.permission.DisplayUtils;
import com.hn.library.tab.listener.OnTabSelectListener;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnHomeSearchActivity;
import com.lanlalor.xiubo.dialog.HnAllLiveCateDialog;
import com.lanlalor.xiubo.eventbus.HnSelectLiveCateEvent;
import com.lanlalor.xiubo.eventbus.LiveBtnEvent;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeDiscoverStoreFragment;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeLiveHotFragment;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeRentMeFragment;
import com.lanlalor.xiubo.fragment.homeLive.HnNewNearAppointFragment;
import com.lanlalor.xiubo.fragment.video.SmallVideoNewFragment;
import com.lanlalor.xiubo.model.HnHomeLiveCateModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnHomeLiveFragment_old extends BaseFragment implements ViewPager.OnPageChangeListener {
    public ViewPager mHomeViewpager;
    public AppCompatImageButton mIvLeft;
    public SlidingTabLayout mSlidTab;
    public AppCompatImageButton mIvTab;
    public RelativeLayout rlTitle;
    public List<Fragment> fragments;
    /**
     * Filled by setupViewPager and then trimmed to the categories that got a page, so it also
     * serves as the adapter's title list and as the range checked by event.
     */
    public List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories = new ArrayList<>();


    /**
     * Relies on fragments and categories having equal length: getCount follows fragments, while
     * getItem and getPageTitle index categories at the same position.
     */
    public class LegacyCategoryPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories;

        public LegacyCategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories) {
            super(fm);
            this.fragments = fragments;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The fragments are created in setupViewPager, and this only attaches a fresh argument
            // bundle. For example, the page for a category with id "9" gets cateId "9".
            Fragment item = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("cateId", categories.get(position).getAnchor_category_id());
            item.setArguments(bundle);
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getAnchor_category_name();
        }
    }

    /**
     * Both repository callbacks go through here, so a failed load still builds a pager from
     * whatever the repository holds.
     */
    public static void onCategoriesReady(HnHomeLiveFragment_old fragment) {
        fragment.setupViewPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HnSelectLiveCateEvent event) {
        // Events are ignored while the fragment is detached. For type 2 the position is checked
        // against categories, which here matches the page count.
        if (mActivity != null) {
            if (2 == event.getType() && event.getPosition() < categories.size()) {
                mHomeViewpager.setCurrentItem(event.getPosition());
            }
        }
    }


    @Override
    public int getContentViewId() {
        // Registering when the layout id is requested ties the subscription to view creation. The
        // isRegistered guard makes repeated calls harmless, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.home_fragment_old1;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Tab taps select the page, and setViewPager in setupViewPager links pager changes back to
        // the strip.
        mSlidTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mHomeViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mHomeViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //添加沉浸式
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The height is the dpToPx result for 48 plus the status bar height, and that same status
        // bar height becomes the top padding. For example, if dpToPx returns 144 and the status
        // bar is 72, the bar is 216 px tall, 72 of them padding.
        lp.height = DisplayUtils.dpToPx(mActivity, 48) + DisplayUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(lp);
        rlTitle.setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        // An empty repository list means nothing has been loaded yet. Each callback clears itself
        // before setup, so it runs once.
        if (CategoryRepository.liveCategories.size() < 1) {
            CategoryRepository.loadLiveCategories();
            CategoryRepository.setCallback(
                    new CategoryRepository.CategoryCallback() {
                        @Override
                        public void onSuccess() {
                            CategoryRepository.clearCallback();
                            onCategoriesReady(HnHomeLiveFragment_old.this);
                        }

                        @Override
                        public void onError(int code, String message) {
                            CategoryRepository.clearCallback();
                            onCategoriesReady(HnHomeLiveFragment_old.this);
                        }
                    });
        } else {
            setupViewPager();
        }

    }

    public final void setupViewPager() {
        // Callbacks can arrive after the fragment is detached, and no setup happens then.
        if (mActivity == null) {
            return;
        }
        fragments = new ArrayList<>();
        categories.clear();
        categories.addAll(CategoryRepository.liveCategories);
        // Ids 10, 1, 2, 7, 9 and 8 each map to one page type. Any other id gets no page and is
        // dropped from categories, so both lists stay the same length.
        for (int i = 0; i < categories.size(); i++) {
            if ("10".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(HnHomeLiveHotFragment.newInstance());
            } else if ("1".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(new SmallVideoNewFragment());
            } else if ("2".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(new VideoMiniFragment());
            } else if ("7".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(new HnHomeRentMeFragment());
                // For id 7, a label exactly equal to the fixed string is swapped for another fixed
                // label. The change is made on the repository's own object, so later readers of
                // CategoryRepository see it too.
                if (categories.get(i).getAnchor_category_name().equals("租我")) {
                    categories.get(i).setAnchor_category_name("约我");
                }
            } else if ("9".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(new HnHomeDiscoverStoreFragment());
            } else if ("8".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(new HnNewNearAppointFragment());
                // The same exact-match relabel, applied to the shared object, for id 8.
                if (categories.get(i).getAnchor_category_name().equals("附近约")) {
                    categories.get(i).setAnchor_category_name("交友");
                }
            } else {
                // Removing at i shifts the next element into i, so i is stepped back to visit it.
                // For example, ids 10, 5 and 1 become 10 and 1, with a hot page and a small-video
                // page.
                categories.remove(i);
                i--;
            }
        }

        // The limit equals the page count after trimming, so all pages are kept once they are
        // created.
        mHomeViewpager.setOffscreenPageLimit(categories.size());
        mHomeViewpager.setAdapter(new LegacyCategoryPagerAdapter(getChildFragmentManager(), fragments, categories));
        // Sets the pager's single legacy listener to a no-op; the listener added in initEvent is
        // held separately and stays active.
        mHomeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSlidTab.setViewPager(mHomeViewpager);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvLeft:
                // Only mIvLeft and mIvTab are bound to this method, and unlisted ids do nothing.
                mActivity.openActivity(HnHomeSearchActivity.class);
                break;
            case R.id.mIvTab:
                // The dialog gets the trimmed list, whose positions match the pager's pages.
                HnAllLiveCateDialog dialog = HnAllLiveCateDialog.newInstance(categories);
                dialog.show(mActivity.getSupportFragmentManager(), "cate");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLiveBtnEvent(LiveBtnEvent event) {
        if (event != null) {
            // Any non-null LiveBtnEvent returns the pager to its first page.
            mHomeViewpager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in getContentViewId.
        EventBus.getDefault().unregister(this);
    }
}
