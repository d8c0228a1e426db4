/*
 * Shows two web pages, a user level page and an anchor level page, in a two-page ViewPager. A
 * two-button RadioGroup drives the pager, and page changes drive the buttons back. onCreate looks
 * up the views, wires the back button to finish, and then calls getInitData to attach the
 * listeners and the adapter.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HnWebFragment;

import app.permission.ScreenUtil;
import app.constants.ApiUrls;

public class LevelWebAct extends AppCompatActivity {
    public ViewPager viewPager;
    public RadioGroup radioGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_level_web);
        RadioButton mRbUser = findViewById(R.id.mRbUser);
        RadioButton mRbAchor = findViewById(R.id.mRbAchor);
        viewPager = findViewById(R.id.mViewPager);
        radioGroup = findViewById(R.id.mRg);
        ScreenUtil.setTransparentStatusBar(this);
        findViewById(R.id.mIvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only after viewPager and radioGroup are found, because getInitData uses both at
        // once.
        getInitData();
    }

    public void getInitData() {
        //监听RadioGroup
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //根据选择的选择器，显示对于的页面
                int currentTab = 0;
                // Only the anchor button maps to page 1; any other checked id, including the user
                // button, falls back to page 0.
                if (checkedId == R.id.mRbAchor) {
                    currentTab = 1;
                } else {
                    currentTab = 0;
                }
                viewPager.setCurrentItem(currentTab);      //设置相应的页面显示
            }
        });

        //页面滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滑动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //页面选中
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // With just two pages, a limit of 1 keeps both web fragments alive, so switching tabs does
        // not reload either page.
        viewPager.setOffscreenPageLimit(1);
        //设置viewpager适配器
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 loads levelIndexUrl; every other position, which with a count of 2
                // means only 1, loads anchorLevelUrl.
                if (position == 0) {
                    return HnWebFragment.newInstance(ApiUrls.levelIndexUrl);
                } else {
                    return HnWebFragment.newInstance(ApiUrls.anchorLevelUrl);
                }
            }

            @Override
            public int getCount() {
                // The page-selected listener checks radioGroup.getChildAt(i), so the group's
                // children must be the user button first and the anchor button second, matching
                // these two positions.
                return 2;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
