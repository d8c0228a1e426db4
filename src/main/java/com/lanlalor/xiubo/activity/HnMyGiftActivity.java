/*
 * Shows three gift-record lists in a ViewPager: gifts received in live rooms, gifts from friends,
 * and gifts sent. Each list is an HnGiftFragment created with its own type key. A row of three tab
 * labels, each with an indicator view, is kept in step with the pager. Tab clicks go through
 * onViewClicked to setCurrentItem, and the page-change listener calls selectTab, so the highlight
 * always follows the page actually shown. onCreateNew dereferences the tab views and the pager, so
 * they must already be bound when it runs.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HnGiftFragment;
import com.hn.library.base.BaseActivity;

import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HnMyGiftActivity extends BaseActivity {
    // tab切换
    public TextView tvMyGetGiftLive;
    public View vMyGetGiftLive;
    public TextView tvMyGetGiftFriend;
    public View vMyGetGiftFriend;
    public TextView tvMySendGift;
    public View vMySendGift;

    /**
     * Page indexes are 0 live, 1 friend and 2 send. onViewClicked and selectTab both rely on the
     * fragments being added in that order.
     */
    public ViewPager vp;

    public List<Fragment> fragments;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(getString(R.string.gift_my),true);
        // The initial page 0 does not trigger onPageSelected, so its tab is highlighted here by
        // hand.
        tvMyGetGiftLive.setSelected(true);
        vMyGetGiftLive.setVisibility(View.VISIBLE);
        // 直播收礼记录
        fragments = new ArrayList<>();
        fragments.add(HnGiftFragment.newInstance("recevie_for_live"));
        // 好友赠送礼物记录
        fragments.add(HnGiftFragment.newInstance("recevie_for_friend"));
        // 送出礼物记录
        fragments.add(HnGiftFragment.newInstance("send"));

        // A limit equal to the page count (3) keeps both neighbours of any page alive, so all
        // three fragments stay attached while switching tabs.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new GiftPagerAdapter(getSupportFragmentManager(), fragments));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks exactly one label selected and shows only its indicator, hiding the other two with
     * GONE. An index outside 0–2 leaves the tabs unchanged.
     */
    public final void selectTab(int i) {
        switch (i) {
            case 0:
                tvMyGetGiftLive.setSelected(true);
                vMyGetGiftLive.setVisibility(View.VISIBLE);
                tvMySendGift.setSelected(false);
                vMySendGift.setVisibility(View.GONE);
                tvMyGetGiftFriend.setSelected(false);
                vMyGetGiftFriend.setVisibility(View.GONE);

                break;
            case 1:
                tvMyGetGiftLive.setSelected(false);
                vMyGetGiftLive.setVisibility(View.GONE);
                tvMyGetGiftFriend.setSelected(true);
                vMyGetGiftFriend.setVisibility(View.VISIBLE);
                tvMySendGift.setSelected(false);
                vMySendGift.setVisibility(View.GONE);
                break;
            case 2:
                tvMyGetGiftLive.setSelected(false);
                vMyGetGiftLive.setVisibility(View.GONE);
                tvMyGetGiftFriend.setSelected(false);
                vMyGetGiftFriend.setVisibility(View.GONE);
                tvMySendGift.setSelected(true);
                vMySendGift.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getInitData() {

    }

    /**
     * Serves the prepared fragments by index. FragmentPagerAdapter keeps the fragments it has
     * added in the FragmentManager, so getItem is consulted only when a page has no fragment there
     * yet.
     */
    public class GiftPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public GiftPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are supplied; the tab labels are separate views.
            return "";
        }
    }

    /**
     * Clicks only move the pager, and onPageSelected then updates the highlight. Clicking the
     * current tab does not change the item, so no selection event follows, and none is needed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMyGetGift_live:
                vp.setCurrentItem(0);
                break;
            case R.id.tvMyGetGift_friend:
                vp.setCurrentItem(1);
                break;
            case R.id.tvMySendGift:
                vp.setCurrentItem(2);
                break;
        }
    }
}
