package com.lanlalor.xiubo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlalor.xiubo.base.BaseScollFragment;

import java.util.List;

/**
 * Pages of scroll fragments under a ScrollableLayout. A page without a title (more pages than
 * titles) gets an empty one.
 */
public class HnScrollViewPagerAdapter extends FragmentPagerAdapter {
    public List<BaseScollFragment> fragments;
    public String[] titles;

    public HnScrollViewPagerAdapter(FragmentManager fm, List<BaseScollFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
