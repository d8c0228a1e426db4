/*
 * Shows a three-tab screen of interactive messages. getInitData creates one InteractiveMessageFrag
 * per tab, passing 1, 2 and 3 as the argument, and wraps them with the matching titles in
 * TabPagerAdapter. It then hands that adapter to the ViewPager and links the pager to the sliding
 * tab strip. Because getInitData dereferences both view fields, mSlidTab and viewPager must be
 * assigned (by the view binding) before it runs.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.InteractiveMessageFrag;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;

import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class InteractiveMessageActivity extends BaseActivity {


    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so the first fragment (argument 1) gets the first
     * title; the array must have at least as many entries as the fragment list.
     */
    public static String[] titles = new String[]{"我心动的", "相互好感", "对我好感"};
    public SlidingTabLayout mSlidTab;
    public ViewPager viewPager;

    @Override
    public void getInitData() {
        fragments.add(InteractiveMessageFrag.newInstance(1));
        fragments.add(InteractiveMessageFrag.newInstance(2));
        fragments.add(InteractiveMessageFrag.newInstance(3));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the tab count (3), so every page stays within the retained range and no
        // tab fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(adapter);
        mSlidTab.setViewPager(viewPager);
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("互动消息", true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_interactive_message;
    }

    /**
     * The adapter keeps the same list and array objects the activity passes in, so the count
     * always follows the activity's fragment list, and getPageTitle throws for a position beyond
     * the titles array.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public String[] titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
