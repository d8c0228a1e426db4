/*
 * Shows the user's rent-me account: a coin amount filled in by a balance request, a pager of
 * withdrawal records, and back and withdraw actions. onCreateNew reads the starting tab from the
 * intent, builds the pager with it, then sets the coin text's font. The tab strip and the pager
 * keep each other in step through onPageSelected and onTabSelect. onResume posts the balance
 * request each time the screen comes to the front, so the amount is fetched again after returning
 * from other screens.
 */
package com.lanlalor.xiubo.activity.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.constants.ExtraKeys;
import com.hn.library.tab.listener.OnTabSelectListener;
import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.bindPhone.HnFirstBindPhoneActivity;
import com.lanlalor.xiubo.activity.withdraw.HnWithDrawWriteActivity;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.rent.RentMeWithdrawalRecordFragment;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.model.HnUserCoinDotModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 他租我的账户信息
 */
public class RentMeAccountActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener {

    public TextView mTvCion;
    public TextView mTvBalance;
    public SlidingTabLayout mTab;
    public ViewPager mViewPager;
    public List<Fragment> fragments;
    public List<String> titles;
    /**
     * readIntentExtras overwrites this value. It stays 0 only when the intent has no extras at
     * all.
     */
    public int initialTab = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rent_me_account;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ScreenUtil.setTransparentStatusBar(this);
        // Runs before initView because initView applies initialTab to both the tab strip and the
        // pager.
        readIntentExtras();

        initView();

        // Loaded from assets on every create and applied only to the coin text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/I770-Sans.ttf");
        mTvCion.setTypeface(typeface);
    }

    @Override
    public void getInitData() {

    }

    public final void initView() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("收益");
        fragments.add(RentMeWithdrawalRecordFragment.newInstance());
        // With titles.size() as the limit every page stays attached; here that is the single
        // withdrawal-record page.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mViewPager);
        // Both are set to initialTab before the listeners below are registered, so this first
        // selection does not come back through onPageSelected or onTabSelect.
        mTab.setCurrentTab(initialTab);
        mViewPager.setCurrentItem(initialTab);
        mViewPager.addOnPageChangeListener(this);
        mTab.setOnTabSelectListener(this);
    }

    /**
     * Handles taps on the back and withdraw views, told apart by view id; other ids fall through
     * the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mTvWithdraw:
                // A phone number must be bound before withdrawing
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getUser_phone())) {
                    // The left choice does nothing and the right opens the bind-phone screen;
                    // either way this tap does not open the withdrawal screen.
                    new CommonDialog.Builder(this)
                            .setClickListen(new CommonDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    openActivity(HnFirstBindPhoneActivity.class);
                                }
                            })
                            .setTitle(getString(R.string.bind_phone))
                            .setContent(getString(R.string.now_goto_bind_phone))
                            .build()
                            .show();
                    return;
                }
                openActivity(HnWithDrawWriteActivity.class);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab indicator when the user swipes the pager.
        mTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        // Moves the pager when the user taps a tab.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    public final void loadBalance() {
        String url = "/user/profile/balance";
        HnHttpUtils.postRequest(url, null, "/user/profile/balance", new HnResponseHandler<HnUserCoinDotModel>(HnUserCoinDotModel.class) {
            @Override
            public void hnSuccess(String responseInfo) {
                // Returns without touching the view when mActivity or the response's user is null.
                if (null == mActivity || null == model.getD().getUser()) {
                    return;
                }
                // The text shows the user's dot_to_money value, but only when user_coin is
                // non-empty; otherwise the previous text stays.
                if (!TextUtils.isEmpty(model.getD().getUser().getUser_coin())) {
                    mTvCion.setText(model.getD().getUser().getDot_to_money());
                }
            }

            @Override
            public void hnErr(int statusCode, String errorMsg) {

            }
        });
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A present bundle without this key also yields 0.
            initialTab = bundle.getInt(ExtraKeys.dataKey, 0);//初始化位置
        }
    }
}
