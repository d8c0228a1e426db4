/*
 * Home screen while teen mode is on: a ViewPager holds two pages, short videos and store
 * discovery, and a sliding tab strip is linked to it. getInitData builds the parallel titles and
 * fragments lists, gives them to the inner HomePagerAdapter, posts a HomePagerChangerEvent on
 * every page change and wires the settings button to TeenagerActivity with isOpen set to true. It
 * then finishes any login type selection and login activities still on the stack and closes the
 * login page.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.activity.ActivityStack;
import com.hn.library.tab.listener.OnTabSelectListener;
import app.permission.ScreenUtil;
import app.sdk.login.LoginPageManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnLoginActivity;
import com.lanlalor.xiubo.activity.HnLoginTypeSelectActivity;
import com.lanlalor.xiubo.fragment.VideoSmallFragment;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeDiscoverStoreFragment;
import com.lanlalor.xiubo.model.HomePagerChangerEvent;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 青少年模式
 **/
public class TeenagerMainActivity extends BaseActivity {
    public SlidingTabLayout mSlidTab;
    public AppCompatImageButton mIvSet;
    public RelativeLayout rlTitle;
    public ViewPager mHomeViewpager;
    /**
     * titles and fragments are parallel lists: index i in each describes the same page, so entries
     * must be added in the same order and the two lists kept the same length.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_teenager_main;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
    }

    @Override
    public void getInitData() {
        this.titles.add("小视频");
        this.titles.add("探店");
        this.fragments.add(new VideoSmallFragment());
        this.fragments.add(new HnHomeDiscoverStoreFragment());

        // The limit equals the page count, here 2, so both fragments are kept alive when switching
        // pages rather than being destroyed.
        this.mHomeViewpager.setOffscreenPageLimit(this.titles.size());
        this.mHomeViewpager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), this.fragments, this.titles));
        this.mHomeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posted for every selection and carries no position, so subscribers learn only
                // that the page changed.
                EventBus.getDefault().post(new HomePagerChangerEvent());
            }
        });
        this.mSlidTab.setViewPager(this.mHomeViewpager);
        this.mSlidTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs and pages share indices because both come from the same lists, so tab n
                // selects page n.
                TeenagerMainActivity.this.mHomeViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        this.mIvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeenagerActivity.start(mActivity, true);
            }
        });
        // Runs after the pager setup: any login screens left on the stack are finished and the
        // login page is closed, in this order.
        ActivityStack.getInstance().finishActivityByClass(HnLoginTypeSelectActivity.class);
        LoginPageManager.getInstance().closeLoginPage();
        ActivityStack.getInstance().finishActivityByClass(HnLoginActivity.class);
    }

    /**
     * Holds the activity's lists by reference, not copies, so later changes to those lists change
     * the count and titles it reports.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public HomePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int index) {
            // Each call replaces the fragment's arguments with a new empty Bundle and returns the
            // same instance held in the list, so no new fragment is created per call.
            Fragment fragment = this.fragments.get(index);
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return this.titles.get(index);
        }
    }
}
