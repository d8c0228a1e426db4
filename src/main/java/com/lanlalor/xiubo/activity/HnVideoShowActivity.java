/*
 * Shows the video page: a single HnPrivateVideoFragment under one tab in a pager, with the banner
 * hidden. The scrollable layout uses that fragment as its view provider, and pull-to-refresh is
 * allowed only when the layout is at its top. A pull reloads the current fragment, and the grid
 * calls onVideoRequestFinished to end the refresh.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.lanlalor.xiubo.adapter.HnScrollViewPagerAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.fragment.video.HnPrivateVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The video show page: the private video grid under a tab, pulled down to reload. The grid calls
 * onVideoRequestFinished when its request ends.
 */
public class HnVideoShowActivity extends BaseActivity {
    public ConvenientBanner mBanner;
    public SlidingTabLayout mTab;
    public ViewPager mViewPager;
    public ScrollableLayout mScrollableLayout;
    public PtrClassicFrameLayout mRefresh;

    /**
     * Feeds both the pager adapter and the refresh handler, which picks the fragment by the
     * pager's current item.
     */
    public List<BaseScollFragment> fragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_show;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(R.string.video_show, true);
        mBanner.setVisibility(View.GONE);
        fragments.add(HnPrivateVideoFragment.newInstance());
        mViewPager.setAdapter(new HnScrollViewPagerAdapter(getSupportFragmentManager(), fragments, new String[]{getString(R.string.video_show)}));
        mTab.setViewPager(mViewPager);
        // The scrollable layout asks the first fragment for its scrolling view; with one page,
        // that fragment is also the current one.
        mScrollableLayout.getHelper().viewProvider = fragments.get(0);
        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both conditions must hold: the outer layout is scrolled to its top, and the
                // content itself can be pulled down.
                return mScrollableLayout.getHelper().isAtTop() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only starts the reload; the refresh header stays open until
                // onVideoRequestFinished is called.
                fragments.get(mViewPager.getCurrentItem()).loadData();
            }
        });
    }

    @Override
    public void getInitData() {
    }

    /**
     * Ends the pull-to-refresh once the grid's request has finished.
     */
    public void onVideoRequestFinished() {
        // Guards against the call arriving before the refresh view is bound.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }
}
