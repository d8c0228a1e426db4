/*
 * Shows four ranking lists as pages of a ViewPager, each paired with a clickable text tab.
 * onCreateNew hides the title bar, makes the status bar transparent, sets the immersive title and
 * then calls initView, which binds the views, builds parallel titles and fragments lists and
 * attaches TabPagerAdapter. Tab clicks move the pager to a fixed index, and the page-change
 * listener sends the selected index through selectTab to updateTabSelection, so the highlight
 * follows both clicks and swipes. The isUserLive intent extra is stored for reading through
 * isUserLive.
 */
package com.peltabex.livelibrary.ui.anchor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hn.library.base.BaseActivity;
import com.peltabex.livelibrary.ui.anchor.fragment.AuchorAchievementFragment;
import com.peltabex.livelibrary.ui.anchor.fragment.AuchorRankFragment;
import com.peltabex.livelibrary.ui.anchor.fragment.HourFragment;

import com.peltabex.livelibrary.R;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity under this ARouter path so it can be opened by route string.
 */
@Route(path = "/minilive/AnchorListActivity")
public class AnchorListActivity extends BaseActivity implements View.OnClickListener {
    public TextView hourRankTab;
    public TextView auchorRankTab;
    public TextView exceptionalRankTab;
    public TextView achievementRankTab;
    public ImageView backButton;
    public ViewPager viewPager;

    public List<Fragment> fragments;
    public List<String> titles = new ArrayList<>();
    //用户是否在直播间
    public boolean userLive = false;

    /**
     * The insertion order of titles and fragments must match the tab indexes 0 to 3 used by
     * onClick and updateTabSelection.
     */
    public final void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        hourRankTab = findViewById(R.id.tvHourRank);
        auchorRankTab = findViewById(R.id.tvAuchorRank);
        exceptionalRankTab = findViewById(R.id.tvExceptionalRank);
        achievementRankTab = findViewById(R.id.tvAchievementRank);
        backButton = findViewById(R.id.ivBack);
        viewPager = findViewById(R.id.viewpager);
        backButton.setOnClickListener(this);

        hourRankTab.setOnClickListener(this);
        auchorRankTab.setOnClickListener(this);
        exceptionalRankTab.setOnClickListener(this);
        achievementRankTab.setOnClickListener(this);
        // Marks the first tab up front because the listener is attached after the adapter, so it
        // is never told about the initial page 0.
        hourRankTab.setSelected(true);
        // Defaults to false when the caller passes no isUserLive extra.
        userLive= getIntent().getBooleanExtra("isUserLive",false);

        titles.add("小时榜");
        titles.add("主播榜");
        titles.add("打赏榜");
        titles.add("成就榜");

        fragments = new ArrayList<>();
        fragments.add(HourFragment.newInstance());
        // Pages 1 and 2 use the same fragment class and differ only in the first argument passed
        // to newInstance.
        fragments.add(AuchorRankFragment.newInstance("AuchorRank",""));
        fragments.add(AuchorRankFragment.newInstance("ExceptionalRank",""));
        fragments.add(AuchorAchievementFragment.newInstance());

        // With a limit of 4 and only 4 pages, every page stays alive around the current one, so
        // switching tabs never destroys and rebuilds a fragment.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

        //页面切换时同步选中标签
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and the setCurrentItem calls from onClick end up here, keeping the
                // tab highlight in step with the visible page.
                selectTab(AnchorListActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Each tab only jumps to its fixed page index; the highlight is changed later by
     * onPageSelected, not here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvHourRank) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.tvAuchorRank) {
            viewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.tvExceptionalRank) {
            viewPager.setCurrentItem(2);
        } else if (v.getId() == R.id.tvAchievementRank) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * Positions 0 to 3 leave exactly one tab selected; any other position matches no case and
     * leaves the current selection unchanged.
     */
    public final void updateTabSelection(int position) {
        switch (position) {
            case 0:
                hourRankTab.setSelected(true);
                auchorRankTab.setSelected(false);
                exceptionalRankTab.setSelected(false);
                achievementRankTab.setSelected(false);
                break;
            case 1:
                hourRankTab.setSelected(false);
                auchorRankTab.setSelected(true);
                exceptionalRankTab.setSelected(false);
                achievementRankTab.setSelected(false);
                break;
            case 2:
                hourRankTab.setSelected(false);
                auchorRankTab.setSelected(false);
                exceptionalRankTab.setSelected(true);
                achievementRankTab.setSelected(false);
                break;

            case 3:
                hourRankTab.setSelected(false);
                auchorRankTab.setSelected(false);
                exceptionalRankTab.setSelected(false);
                achievementRankTab.setSelected(true);
                break;
        }
    }

    /**
     * Static entry used by the anonymous page listener; it forwards straight to
     * updateTabSelection.
     */
    public static void selectTab(AnchorListActivity activity, int index) {
        activity.updateTabSelection(index);
    }
    @Override
    public int getContentViewId() {
        return R.layout.live_anchor_list_activity;
    }
    @Override
    public void getInitData() {

    }

    /**
     * Serves pages from the lists it is given without copying them, so changes to the activity's
     * lists show up here.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so fragments must hold at least as many entries or
            // getItem throws IndexOutOfBoundsException.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The title bar and status bar are configured before initView binds the views and builds
        // the pages.
        setShowTitleBar(false);
        ScreenUtil.setTransparentStatusBar(this);
        this.setImmersionTitle("鹭上看看榜", true);
        initView();
    }
    /**
     * Returns the value read from the intent in initView, or false if initView has not run yet.
     */
    public boolean isUserLive() {
        return userLive;
    }

}
