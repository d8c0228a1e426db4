/*
 * Shows four ranking pages in a ViewPager, with four tab TextViews kept in sync in both
 * directions. A tab click moves the pager to that tab's index, and each page change marks the
 * matching tab as selected through selectTab. The titles and fragments lists are built in the same
 * order, and the pager adapter reads them by index. Their positions must therefore stay aligned
 * with the indices used in onClick and selectTab.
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
import app.permission.ScreenUtil;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.ui.anchor.fragment.AuchorAchievementFragment;
import com.peltabex.livelibrary.ui.anchor.fragment.AuchorRankFragment;
import com.peltabex.livelibrary.ui.anchor.fragment.HourFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播列表
 */
@Route(path = "/minilive/AnchorListActivityOld")
public class AnchorListActivityold extends BaseActivity implements View.OnClickListener {
    public ImageView ivBack;
    public TextView tvHourRank, tvAuchorRank, tvExceptionalRank, tvAchievementRank;
    public ViewPager viewpager;


    /**
     * Page order is 0 hour, 1 AuchorRank, 2 ExceptionalRank, 3 achievement. The adapter takes its
     * count from titles, so this list must have the same length.
     */
    public List<Fragment> fragments;
    public List<String> titles = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.live_anchor_list_activity;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ScreenUtil.setTransparentStatusBar(this);
        // All setup happens here, since getInitData does nothing.
        initView();
    }

    @Override
    public void getInitData() {
    }

    public final void initView() {

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvHourRank = findViewById(R.id.tvHourRank);
        tvAuchorRank = findViewById(R.id.tvAuchorRank);
        tvExceptionalRank = findViewById(R.id.tvExceptionalRank);
        tvAchievementRank = findViewById(R.id.tvAchievementRank);
        ivBack = findViewById(R.id.ivBack);
        viewpager = findViewById(R.id.viewpager);

        ivBack.setOnClickListener(this);
        tvHourRank.setOnClickListener(this);
        tvAuchorRank.setOnClickListener(this);
        tvExceptionalRank.setOnClickListener(this);
        tvAchievementRank.setOnClickListener(this);

        // Tab 0 is marked by hand to match the pager's initial page, because onPageSelected only
        // reports later changes.
        tvHourRank.setSelected(true);
        getIntent().getBooleanExtra("isUserLive", false);

        titles.add("小时榜");
        titles.add("主播榜");
        titles.add("打赏榜");
        titles.add("成就榜");

        fragments = new ArrayList<>();
        fragments.add(HourFragment.newInstance());
        fragments.add(AuchorRankFragment.newInstance("AuchorRank", ""));
        fragments.add(AuchorRankFragment.newInstance("ExceptionalRank", ""));
        fragments.add(AuchorAchievementFragment.newInstance());

        // A limit equal to the page count (4) keeps every created page alive, so switching tabs
        // never rebuilds a fragment.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(new AnchorPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // Swipes and setCurrentItem calls both reach onPageSelected, so tab highlighting is
        // handled in this one place.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Tab clicks only move the pager. The highlighting follows through the page change
        // listener.
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvHourRank) {
            viewpager.setCurrentItem(0);
        } else if (v.getId() == R.id.tvAuchorRank) {
            viewpager.setCurrentItem(1);
        } else if (v.getId() == R.id.tvExceptionalRank) {
            viewpager.setCurrentItem(2);
        } else if (v.getId() == R.id.tvAchievementRank) {
            viewpager.setCurrentItem(3);
        }
    }

    /**
     * Positions 0 to 3 leave exactly one tab selected. Any other position changes nothing.
     */
    public final void selectTab(int position) {
        switch (position) {
            case 0:
                tvHourRank.setSelected(true);
                tvAuchorRank.setSelected(false);
                tvExceptionalRank.setSelected(false);
                tvAchievementRank.setSelected(false);
                break;
            case 1:
                tvHourRank.setSelected(false);
                tvAuchorRank.setSelected(true);
                tvExceptionalRank.setSelected(false);
                tvAchievementRank.setSelected(false);
                break;
            case 2:
                tvHourRank.setSelected(false);
                tvAuchorRank.setSelected(false);
                tvExceptionalRank.setSelected(true);
                tvAchievementRank.setSelected(false);
                break;
            case 3:
                tvHourRank.setSelected(false);
                tvAuchorRank.setSelected(false);
                tvExceptionalRank.setSelected(false);
                tvAchievementRank.setSelected(true);
                break;
        }
    }

    /**
     * This inner adapter keeps the same list objects the activity built. getItem and getPageTitle
     * index both lists by one position, so the lists must stay equal in length and order.
     */
    public class AnchorPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public AnchorPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating a new one. FragmentPagerAdapter
            // calls getItem only when no fragment exists yet for that position.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
