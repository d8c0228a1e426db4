/*
 * Hosts a ViewPager with a single tab, the nearby-live fragment, under a SlidingTabLayout;
 * fragments and titles are parallel lists that MyTabPagerAdapter pairs by index.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.near.HnNearLiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby: the live anchors near the user, in a tabbed pager.
 */
public class HnNearActivity extends BaseActivity {

    public SlidingTabLayout mTab;
    public ViewPager mVp;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_near;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        fragments.add(HnNearLiveFragment.newInstance());
        titles.add(getString(R.string.near_tab_live));
        // The offscreen limit equals the page count, so once a page is created it is kept alive.
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
    }

    /**
     * Data loading lives in the fragment, so nothing is fetched here.
     */
    @Override
    public void getInitData() {
    }

    public void onViewClicked() {
        finish();
    }
}
