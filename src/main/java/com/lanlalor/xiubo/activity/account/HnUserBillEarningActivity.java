/*
 * Shows the earnings screen: seven bill fragments in a pager under a sliding tab strip, with a
 * balance header reloaded from /user/profile/balance on every resume. Titles and fragments are
 * added in matching pairs, so the title at index i labels page i, and MyTabPagerAdapter receives
 * both lists. The withdraw view goes through HnMyAccountActivity.toWithdraw, which requires a
 * bound phone first.
 */
package com.lanlalor.xiubo.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.billRecord.HnBillInviteFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillLiveBackEarnFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillReceiveFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillStartLiveFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillVideoChatEarnFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillVideoShowEarnFragment;
import com.lanlalor.xiubo.fragment.billRecord.HnBillWithDrawFragment;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.tab.SlidingTabLayout;
import com.peltabex.livelibrary.model.HnUserCoinDotModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益: the withdrawable balance on top and one tab per kind of earning, plus the withdrawals.
 */
public class HnUserBillEarningActivity extends BaseActivity {

    public SlidingTabLayout mTab;
    public ViewPager mVpBill;
    public TextView mTvCion;
    public TextView mTvBalance;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_bill_earning;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ScreenUtil.setTransparentStatusBar(this);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Reordering or inserting a tab must change both lists together; adding only a title or
        // only a fragment shifts every later label onto the wrong page.
        titles.add("收礼");
        fragments.add(new HnBillReceiveFragment());
        titles.add("直播");
        fragments.add(new HnBillStartLiveFragment());
        titles.add("视频");
        fragments.add(new HnBillVideoShowEarnFragment());
        titles.add("回放");
        fragments.add(new HnBillLiveBackEarnFragment());
        titles.add("私聊");
        fragments.add(new HnBillVideoChatEarnFragment());
        titles.add("邀请");
        fragments.add(new HnBillInviteFragment());
        titles.add("提现");
        fragments.add(new HnBillWithDrawFragment());
        // With seven pages, a limit of seven keeps every page's fragment alive once it has loaded,
        // so swiping back does not rebuild a page and its list.
        mVpBill.setOffscreenPageLimit(fragments.size());
        mVpBill.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVpBill);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onResume() {
        // Reloading on each resume refreshes the header after the user returns from the withdraw
        // form.
        super.onResume();
        loadBalance();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mTvWithdraw:
                HnMyAccountActivity.toWithdraw(this);
                break;
        }
    }

    public final void loadBalance() {
        HnHttpUtils.postRequest("/user/profile/balance", null, TAG, new HnResponseHandler<HnUserCoinDotModel>(HnUserCoinDotModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Stops when the activity is finishing or the answer lacks d or user, leaving the
                // header unchanged.
                if (isFinishing() || model.getD() == null || model.getD().getUser() == null) {
                    return;
                }
                // Here the coin field shows user_dot, not user_coin as on the account screen; the
                // money field shows dot_to_money on both screens.
                mTvCion.setText(model.getD().getUser().getUser_dot());
                mTvBalance.setText(model.getD().getUser().getDot_to_money());
            }

            @Override
            public void hnErr(int code, String msg) {

            }
        });
    }
}
