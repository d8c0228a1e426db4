/*
 * Store home screen, made of a header and a two-tab ViewPager. The header shows the current user's
 * avatar, nickname and worn car; the pager holds MarketFragment and PrettyAccountFragment.
 * getInitData creates the controller and the pager. onResume asks the controller for the worn car
 * each time the screen returns, and requestSuccess fills the header from the reply. The tab
 * headers and the pager stay in step both ways: tapping a tab moves the pager, and swiping calls
 * setTabSelected.
 */
package com.lanlalor.xiubo.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.market.MarketFragment;
import com.lanlalor.xiubo.fragment.market.PrettyAccountFragment;
import com.lanlalor.xiubo.model.MyWearCarModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.user.UserManager;

import app.image.ImageLoader;
import net.elrarix.RequestCallback;
import app.permission.DateUtil;
import app.permission.ToastUtil;
import app.store.car.CarStoreController;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
public class MarketActivity extends BaseActivity implements RequestCallback {

    ImageView ivHead;
    TextView tvNickName;
    TextView tvDeadline;
    RecyclerView mRecyclerView;
    TextView tvCarMarketTab;
    View vCarMarketTab;
    RelativeLayout rlCarMarketTab;
    TextView tvPrettyAccountTab;
    View vPrettyAccountTab;
    RelativeLayout rlPrettyAccountTab;
    ViewPager mViewPager;
    TextView tvDeadname;
    TextView tvDeadtime;

    private CarStoreController presenter;
    private ArrayList<BaseFragment> fragments;

    @Override
    public int getContentViewId() {
        return R.layout.activity_market;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and tab click listeners through
        // MarketActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.props_store, true);
        // The right-hand title button opens the user's package screen.
        setRightListener("我的背包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MarketPackageActivity.class);
            }
        });
    }

    /**
     * Tab taps set the pager page and update the headers directly; swipes reach setTabSelected
     * through onPageSelected instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCarMarketTab:
                mViewPager.setCurrentItem(0);
                setTabSelected(0);
                break;
            case R.id.rlPrettyAccountTab:
                mViewPager.setCurrentItem(1);
                setTabSelected(1);
                break;
        }
    }

    /**
     * Highlights one tab's text and underline and greys out the other's. Positions other than 0
     * and 1 change nothing.
     */
    private void setTabSelected(int position) {
        switch (position) {
            case 0:
                tvCarMarketTab.setTextColor(getResources().getColor(R.color.color_base_text));
                vCarMarketTab.setVisibility(View.VISIBLE);
                tvPrettyAccountTab.setTextColor(getResources().getColor(R.color.color_999999));
                vPrettyAccountTab.setVisibility(View.GONE);
                break;
            case 1:
                tvPrettyAccountTab.setTextColor(getResources().getColor(R.color.color_base_text));
                vPrettyAccountTab.setVisibility(View.VISIBLE);
                tvCarMarketTab.setTextColor(getResources().getColor(R.color.color_999999));
                vCarMarketTab.setVisibility(View.GONE);
                break;
        }
    }

    public void getInitData() {
        // The header is filled only when a user is present; the controller and pager are set up
        // either way.
        if (UserManager.getInstance().getUser() != null) {
            ImageLoader.INSTANCE.loadRoundedWithPlaceholder(ivHead, UserManager.getInstance().getUser().getUser_avatar(),
                    23, R.drawable.default_home_head, 1);
            tvNickName.setText(UserManager.getInstance().getUser().getUser_nickname());
        }

        // onResume uses the presenter created here, so getInitData must have run before the first
        // onResume.
        presenter = new CarStoreController(this);
        presenter.setView(this);

        fragments = new ArrayList<>();
        fragments.add(MarketFragment.newInstance());
        fragments.add(PrettyAccountFragment.newInstance());
        // A limit of 2 keeps both tab fragments alive while swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MarketPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // Other tags are ignored; failures only show a toast in requestFail.
        if (tag.equals("/user/car/myCarDetail")) {
            MyWearCarModel.DataBean.Car car = ((MyWearCarModel) data).getD().getCar();
            // A car with a null or empty name counts as none. In that case the header says no car
            // has been bought and the name and expiry lines are hidden.
            if (car != null && !TextUtils.isEmpty(car.getName())) {
                tvDeadline.setText("当前佩戴座驾：");
                tvDeadname.setVisibility(View.VISIBLE);
                tvDeadtime.setVisibility(View.VISIBLE);
                tvDeadname.setText(car.getName());
                // expire_time is multiplied by 1000 because formatMillisDateTime takes
                // milliseconds; for example, 1000 becomes 1000000.
                tvDeadtime.setText(String.format("有效期至：%s", DateUtil.formatMillisDateTime(Long.valueOf(car.getExpire_time()) * 1000)));
            } else {
                tvDeadline.setText("您还未购买座驾");
                tvDeadname.setVisibility(View.GONE);
                tvDeadtime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the worn car each time the screen resumes, so the header is refreshed after
        // returning from other screens such as the package page.
        presenter.getMyCarDetail();
    }

    class MarketPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MarketPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The list is not null-checked; the only construction passes the list built in
            // getInitData.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
