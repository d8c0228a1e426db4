/*
 * Shows the spending bills as five tabbed pages. Each title is added next to its fragment, the two
 * lists go to MyTabPagerAdapter, and the sliding tab strip is attached to the pager. Unlike the
 * earnings screen, it has no balance header, so nothing is loaded on resume.
 */
package com.lanlalor.xiubo.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.billRecord.HnBillLiveBackExpFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillLookLiveFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillRechargeFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillSendFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillVideoShowExpFragment;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出: one tab per kind of spending, plus the recharge orders.
 */
public class HnUserBillExpenseActivity extends BaseActivity {

    public SlidingTabLayout mTab;
    public ViewPager mVpBill;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_bill_expense;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("支出明细", true);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are paired by index; change both lists together, or labels land on
        // the wrong pages.
        titles.add("送礼");
        fragments.add(new HnBillSendFragment());
        titles.add("直播");
        fragments.add(new HnBillLookLiveFragment());
        titles.add("视频");
        fragments.add(new HnBillVideoShowExpFragment());
        titles.add("回放");
        fragments.add(new HnBillLiveBackExpFragment());
        titles.add("充值");
        fragments.add(new HnBillRechargeFragment());
        // With five pages, a limit of five keeps all of them alive once created, so switching tabs
        // does not reload them.
        mVpBill.setOffscreenPageLimit(fragments.size());
        mVpBill.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVpBill);
    }

    @Override
    public void getInitData() {

    }
}
