/*
 * Shows a ranking as three pages, day, week and all, in a ViewPager with three TextView tabs above
 * it. newInstance packs the arguments, and initView reads "firstType" to pick the page class and
 * build the three pages. initView then hands the pages to RankPagerAdapter and keeps tabs and
 * pager in sync both ways: tab clicks move the pager, and page changes update which tab is
 * selected. Everything is built in initView, and initData does no work.
 */
package com.peltabex.livelibrary.ui.anchor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.base.BaseFragment;
import com.peltabex.livelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播排名列表（日、周、总）
 */
public class AuchorRankFragment extends BaseFragment implements View.OnClickListener {
    public ViewPager viewPager;
    public TextView dayTab,weekTab,allTab;
    /**
     * Pages in tab order day, week, all. RankPagerAdapter reads this same list, and the tab and
     * page-change code expects indexes 0, 1 and 2 to exist.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String rankType;

    /**
     * rankType is stored as "firstType" and top3Type as "secondType". Only "AuchorRank" or
     * "ExceptionalRank" as rankType lead initView to build any pages.
     */
    public static AuchorRankFragment newInstance(String rankType, String top3Type) {
        AuchorRankFragment fragment = new AuchorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("firstType", rankType);
        bundle.putString("secondType", top3Type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getContentViewId() {
        return R.layout.live_auchor_rank_fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dayTab = (TextView) mRootView.findViewById(R.id.tvDay);
        allTab = (TextView) mRootView.findViewById(R.id.tvAll);
        weekTab = (TextView) mRootView.findViewById(R.id.tvWeek);
        viewPager = (ViewPager) mRootView.findViewById(R.id.vp);

        dayTab.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        allTab.setOnClickListener(this);

        // Day starts selected to match page 0, the page the pager opens on.
        dayTab.setSelected(true);
        Bundle args = getArguments();
        if (args != null) {
            try {
                rankType = args.getString("firstType");
                args.getString("secondType");
            } catch (Exception e) {

            }
        }
        // rankType must be non-null at this point. Any string other than the two checked leaves
        // fragments empty, so the pager gets zero pages.
        if (rankType.equals("AuchorRank")){
            fragments.add(AuchorRankTypeFragment.newInstance("day"));
            fragments.add(AuchorRankTypeFragment.newInstance("week"));
            fragments.add(AuchorRankTypeFragment.newInstance("all"));
        } else if (rankType.equals("ExceptionalRank")){
            fragments.add(AuchorExceptionalFragment.newInstance("day"));
            fragments.add(AuchorExceptionalFragment.newInstance("week"));
            fragments.add(AuchorExceptionalFragment.newInstance("all"));
        }
        //设置预加载个数
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Indexes follow the add order above (0 day, 1 week, 2 all), so a swipe marks the
                // tab of the page now shown as selected.
                switch (i){
                    case 0:
                        dayTab.setSelected(true);
                        weekTab.setSelected(false);
                        allTab.setSelected(false);
                        break;
                    case 1:
                        dayTab.setSelected(false);
                        weekTab.setSelected(true);
                        allTab.setSelected(false);
                        break;
                    case 2:
                        dayTab.setSelected(false);
                        weekTab.setSelected(false);
                        allTab.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the pre-built fragments by index. Page titles are null because the three TextViews
     * serve as the tab strip.
     */
    public class RankPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Selects the tapped tab and moves the pager to its index. When the page actually changes,
     * onPageSelected applies the same selection again, so both paths agree.
     */
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.tvDay){
            dayTab.setSelected(true);
            weekTab.setSelected(false);
            allTab.setSelected(false);
            viewPager.setCurrentItem(0);
        } else if (resId == R.id.tvWeek){
            dayTab.setSelected(false);
            weekTab.setSelected(true);
            allTab.setSelected(false);
            viewPager.setCurrentItem(1);
        } else if (resId == R.id.tvAll){
            dayTab.setSelected(false);
            weekTab.setSelected(false);
            allTab.setSelected(true);
            viewPager.setCurrentItem(2);
        }
    }
}
