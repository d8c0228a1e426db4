/*
 * Shows reward lists as tabs. typeLabels fixes which reward types appear and in what order.
 * getInitData builds one RewardFragment per type and hands the fragments and titles to a ViewPager
 * linked to the tab strip. EventBus events then mark new messages on the matching tab.
 * Registration happens in onCreateNew and is undone in onDestroy.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.RewardNewMsgEvent;
import com.lanlalor.xiubo.fragment.RewardFragment;
import app.permission.ScreenUtil;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardVideoActivity extends BaseActivity {

    public SlidingTabLayout mSlidTab;
    public ViewPager viewPager;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Maps the event's numeric type to a tab by walking typeLabels in the same order the tabs were
     * built. With JIAO_YOU then YOU_KONG, an event of type 1 stops at YOU_KONG with pos 1. A
     * positive count shows a number badge; zero or less shows a plain dot. The handler runs on the
     * main thread because it updates the tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(RewardNewMsgEvent event) {
        if (event != null) {
            int pos = 0;
            for (RewardType value : typeLabels.keySet()) {
                if (value.value == event.getType()) break;
                pos++;
            }
            if (event.getNum() > 0) {
                mSlidTab.showMsg(pos, event.getNum());
            } else {
                mSlidTab.showDot(pos);
            }
        }
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("打赏", true);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the views of a
        // finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getInitData() {

        // Keys are iterated in insertion order, so fragment i, title i and the position computed
        // in newMsgEvent all refer to the same type.
        for (RewardType type : typeLabels.keySet()) {
            fragments.add(RewardFragment.newInstance(type.value));
        }
        RewardPagerAdapter adapter = new RewardPagerAdapter(getSupportFragmentManager(), fragments, typeLabels.values().toArray(new String[typeLabels.size()]));
        // A limit equal to the tab count keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(typeLabels.size());
        viewPager.setAdapter(adapter);
        mSlidTab.setViewPager(viewPager);
    }

    /**
     * Each value is the numeric type passed to RewardFragment.newInstance and compared with
     * RewardNewMsgEvent.getType.
     */
    public enum RewardType {
        MINI_VIDEO(2),
        JIAO_YOU(3),
        YOU_KONG(1);

        public int value;

        RewardType(int value) {
            this.value = value;
        }
    }

    /**
     * LinkedHashMap keeps the put order, which becomes the tab order, and only the types put here
     * get a tab. The map is static, so every instance shares it.
     */
    public static Map<RewardType, String> typeLabels = new LinkedHashMap<RewardType, String>() {{
        put(RewardType.JIAO_YOU, "交友");
        put(RewardType.YOU_KONG, "友空");
    }};

    @Override
    public int getContentViewId() {
        return R.layout.act_interactive_message;
    }

    /**
     * Serves the fragment list and the title array it is given. getPageTitle indexes titles by the
     * same position as getItem, so the two must line up one to one.
     */
    public class RewardPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public String[] titles;

        public RewardPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
