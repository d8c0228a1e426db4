/*
 * Shows three ranking pages for one user in a ViewPager and keeps a RadioGroup in step with it.
 * getInitData builds one fragment per period from the "userId" extra and wires two listeners. A
 * page change checks the matching button, and a button check moves the pager. fragments and tabIds
 * are linked by index, so their order must match.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.peltabex.livelibrary.ui.fragment.HnContributionFragment;

import app.lib.core.pager.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's fans contribution ranking: day, week and all-time pages (extra "userId"), switched by
 * the radio buttons or by swiping.
 */
public class HnFansContributeListActivity extends BaseActivity {

    public RadioGroup mRg;
    public ViewPager mVp;
    /**
     * Entry i is page i and pairs with tabIds[i].
     */
    public List<Fragment> fragments = new ArrayList<>();
    /** Radio button of each page, in page order. */
    public int[] tabIds = {R.id.mRbDay, R.id.mRbWeek, R.id.mRbAll};

    @Override
    public int getContentViewId() {
        return R.layout.activity_fans_contribute_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getString(R.string.mine_item_contribution), true);
    }

    @Override
    public void getInitData() {
        String userId = getIntent().getStringExtra("userId");
        fragments.add(HnContributionFragment.newInstance("day", userId));
        fragments.add(HnContributionFragment.newInstance("week", userId));
        fragments.add(HnContributionFragment.newInstance("all", userId));
        // The limit equals the page count (3), so every page stays alive once created and
        // switching never rebuilds one.
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button here also fires the group listener below, which calls
                // setCurrentItem for the page already shown. tabIds needs at least as many entries
                // as pages.
                mRg.check(tabIds[position]);
            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps a button id back to its index by linear search; for example, mRbWeek gives
                // 1.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        mVp.setCurrentItem(i);
                    }
                }
            }
        });
    }
}
