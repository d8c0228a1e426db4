/*
 * Serves a list of fragments and optional titles to a ViewPager, one page per fragment, with each
 * fragment's page index passed to it as an argument.
 */
package com.lanlalor.xiubo.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyTabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;
    public MyTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // Each call replaces the fragment's arguments with a Bundle that holds only its index
        // under "position", so the third page gets 2.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a null or empty title list, the base class result is returned. Otherwise a title is
        // read at the same index as its fragment.
        if(titles == null || titles.size() <= 0){
            return super.getPageTitle(position); //保证在不设置标题时不会崩溃
        }
        return titles.get(position);//动态设置标题
    }
}
