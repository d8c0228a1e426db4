/*
 * Shows the live-category pages of the home screen in a ViewPager with a sliding tab strip.
 * initView either builds the pager at once from CategoryRepository.liveCategories or, when that
 * list is empty, starts a load and builds it from the repository callback on success or error.
 * setupViewPager copies the repository list and creates a page only for the category with id "10".
 * CategoryPagerAdapter hands each page its category id as the "cateId" argument. EventBus events,
 * subscribed from getContentViewId until onDestroy, switch the current page, and onClick opens
 * search, shows the category dialog, or posts a VideoBtnEvent.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.category.CategoryRepository;
import com.hn.library.tab.listener.OnTabSelectListener;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnHomeSearchActivity;
import com.lanlalor.xiubo.dialog.HnAllLiveCateDialog;
import com.lanlalor.xiubo.eventbus.HnSelectLiveCateEvent;
import com.lanlalor.xiubo.eventbus.LiveBtnEvent;
import com.lanlalor.xiubo.eventbus.VideoBtnEvent;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeLiveHotFragment;
import com.lanlalor.xiubo.model.HnHomeLiveCateModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnHomeLiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    public ViewPager mHomeViewpager;
    public AppCompatImageButton mIvLeft;
    public SlidingTabLayout mSlidTab;
    public AppCompatImageButton mIvTab;
    public List<Fragment> fragments;
    /**
     * Copy of the repository's category list, refilled by setupViewPager; the dialog in onClick
     * and the bounds check in event both read it.
     */
    public List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories = new ArrayList<>();


    /**
     * Pairs fragments with a category list by position. getCount follows fragments, so a category
     * list shorter than fragments would make getItem and getPageTitle fail.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories;

        public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories) {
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
            // A new Bundle is built on each call, so the page always gets its category's id. For
            // example, with one page whose category id is "10", position 0 receives cateId "10".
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
     * Shared entry point for both repository callbacks, so success and error lead to the same
     * setup.
     */
    public static void onCategoriesReady(HnHomeLiveFragment fragment) {
        fragment.setupViewPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HnSelectLiveCateEvent event) {
        // mActivity is null while the fragment is detached, and events arriving then are dropped.
        // Type 2 selects a page by position, and positions past the end of categories are ignored.
        if (mActivity != null) {
            if (2 == event.getType() && event.getPosition() < categories.size()) {
                mHomeViewpager.setCurrentItem(event.getPosition());
            }
        }
    }

    @Override
    public int getContentViewId() {
        // The subscription starts when the base class asks for the layout. The isRegistered check
        // keeps a repeated call from registering twice, and onDestroy ends the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.home_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Tapping a tab moves the pager; setViewPager in setupViewPager links the strip to the
        // pager in the other direction.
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
        // An empty repository list means the categories have not been loaded yet. The callback is
        // cleared before setup so it fires once, and the error path still builds the pager from
        // whatever the repository then holds, possibly with no pages.
        if (CategoryRepository.liveCategories.size() < 1) {
            CategoryRepository.loadLiveCategories();
            CategoryRepository.setCallback(
                    new CategoryRepository.CategoryCallback() {
                        @Override
                        public void onSuccess() {
                            CategoryRepository.clearCallback();
                            onCategoriesReady(HnHomeLiveFragment.this);
                        }

                        @Override
                        public void onError(int code, String message) {
                            CategoryRepository.clearCallback();
                            onCategoriesReady(HnHomeLiveFragment.this);
                        }
                    });
        } else {
            setupViewPager();
        }

        // Both the tab strip and the category button are hidden, so page changes come only from
        // events and from swiping the pager.
        mSlidTab.setVisibility(View.GONE);
        mIvTab.setVisibility(View.GONE);
    }

    public final void setupViewPager() {
        // Repository callbacks may arrive after the fragment has been detached, and setup is
        // skipped then.
        if (mActivity == null) return;
        fragments = new ArrayList<>();
        // This replaces whatever categories already holds. The elements are the same objects
        // held by CategoryRepository.
        categories.clear();
        categories.addAll(CategoryRepository.liveCategories);
        // Only categories that get a page go into pageCategories, which keeps it the same length
        // as fragments for the adapter. For example, a repository list of ids 1, 10 and 7 yields
        // one page, for id 10, while categories still holds all three.
        List<HnHomeLiveCateModel.DBean.LiveCategoryBean> pageCategories = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if ("10".equals(categories.get(i).getAnchor_category_id())) {
                fragments.add(HnHomeLiveHotFragment.newInstance());
                pageCategories.add(categories.get(i));
            }
        }
        // The limit is the full category count, which is at least the number of pages, so every
        // page stays alive once it is created.
        mHomeViewpager.setOffscreenPageLimit(categories.size());
        mHomeViewpager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), fragments, pageCategories));
        // Sets ViewPager's single legacy listener to a no-op; the listener added with
        // addOnPageChangeListener in initEvent is kept in a separate list and stays in place.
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
            case R.id.rl_rearch:
                // mIvLeft and the search row open the same search screen.
                mActivity.openActivity(HnHomeSearchActivity.class);
                break;
            case R.id.mIvTab:
                // The dialog receives the full category list, including categories that have no
                // page.
                HnAllLiveCateDialog dialog = HnAllLiveCateDialog.newInstance(categories);
                dialog.show(mActivity.getSupportFragmentManager(), "cate");
                break;
            case R.id.iv_xiaoshiping:
                Log.e("homelive", "is register:" + EventBus.getDefault().isRegistered(this));
                EventBus.getDefault().post(new VideoBtnEvent());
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
