/*
 * Shows one car from the store and lets the user send or buy it. The id from the launch intent is
 * requested through CarStoreController, and each reply comes back to requestSuccess or requestFail
 * keyed by a tag string. The detail reply fills the text views, builds a two-page ViewPager (an
 * SVGAFragment, then a MarketImageFragment) and the dot indicator under it. Sending chains two
 * steps through dialogs: an entered id is looked up, then the chosen user is sent the car. Buying
 * goes through a confirm dialog. carDetail stays null until the detail reply has been handled.
 */
package com.lanlalor.xiubo.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.dialog.SendCarDialog;
import com.lanlalor.xiubo.fragment.market.MarketImageFragment;
import com.lanlalor.xiubo.fragment.market.SVGAFragment;
import com.lanlalor.xiubo.model.CarDetailModel;
import com.lanlalor.xiubo.model.UserCarModel;
import com.lanlalor.xiubo.widget.RatingBar;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;

import net.elrarix.RequestCallback;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;
import app.store.car.CarStoreController;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城模块-座驾详情
 */
public class CarDetailActivity extends BaseActivity implements RequestCallback {

    /**
     * The view fields are package-private with no initializer; CarDetailActivity_ViewBinding
     * assigns them by layout id.
     */
    ViewPager vpTop;
    TextView tvCarName;
    TextView tvCarType;
    TextView tvTime;
    TextView tvRare;
    RatingBar rbEv;
    View vHint;
    TextView tvCarIntroHint;
    TextView tvCarIntro;
    TextView tvCarCost;
    TextView tvSend;
    TextView tvBuy;
    HnLoadingLayout loading;
    ImageView ivCarType;
    LinearLayout loPageTurningPoint;

    private CarStoreController presenter;
    /**
     * Stays null until the "/user/car/index" branch of requestSuccess sets it; the buy path checks
     * it before use.
     */
    private CarDetailModel.DBean carDetail;
    private CarDetailPagerAdapter pagerAdapter;
    /**
     * Read back from the "car_id" extra that start() puts into the intent.
     */
    private String carId;

    private String userId;

    /**
     * One ImageView per pager page, index-matched to ViewPager positions; setupPageDots clears and
     * refills it.
     */
    private ArrayList<ImageView> pageDots = new ArrayList<ImageView>();
    private List<BaseFragment> fragments = new ArrayList<>();
    // 轮播点的选中与非选中
    private int[] dotDrawables = {R.drawable.car_detail_point_s, R.drawable.car_detail_point_us};

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_detail;
    }


    @Override
    public void getInitData() {


    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("商城详情页", true);

        presenter = new CarStoreController(this);
        presenter.setView(this);

        carId = getIntent().getStringExtra("car_id");
        presenter.getCarDetail(carId);
        // The loading overlay stays up until a callback tagged "/user/car/index" arrives. Both the
        // success and failure branches set it to Success.
        loading.setStatus(HnLoadingLayout.Loading);

        // userId is the buyer passed to buyCar, taken from the user held by UserManager.
        userId = UserManager.getInstance().getUser().getUser_id();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        // Only the detail request clears the loading state; failures of the other requests just
        // toast the message.
        if (tag.equals("/user/car/index")) {
            loading.setStatus(HnLoadingLayout.Success);
        }
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        if (tag.equals("/user/car/index")) {
            loading.setStatus(HnLoadingLayout.Success);
            CarDetailModel model = (CarDetailModel) data;
            carDetail = model.getD();
            // The text carries literal backslash-n pairs, and each pair becomes a real line break.
            // For example, "Fast\nRed" written with two characters between the words shows as two
            // lines.
            String explain = carDetail.getExplain().replace("\\n", "\n");
            tvCarIntro.setText(explain);
            tvCarName.setText(carDetail.getName());
            tvCarCost.setText(carDetail.getCoin() + "");
            tvCarType.setText(carDetail.getLevel_name());
            // For example, an effect_time of 30 shows as "30天".
            tvTime.setText(String.format("%s天", carDetail.getEffect_time()));
            rbEv.setStar(carDetail.getRarity());
            // Level 3 gets the gold badge; any other level, such as 1 or 2, gets the silver one.
            if (carDetail.getLevel() == 3) {
                ivCarType.setImageResource(R.mipmap.mall_btn_gold_nor);
            } else {
                ivCarType.setImageResource(R.mipmap.mall_btn_silver_nor);
            }
            tvCarIntroHint.setText(carDetail.getName());

            // 第一页滚动图的Fragment
            SVGAFragment svgaFragment = SVGAFragment.newInstance(Integer.parseInt(model.getD().getId()), carDetail.getLogo(), carDetail.getSrc());
            fragments.add(svgaFragment);

            // 第二页滚动图片的Fragment
            MarketImageFragment imageFragment = MarketImageFragment.newInstance(model.getD().getLogo());
            fragments.add(imageFragment);

            // ViewPager的适配器
            pagerAdapter = new CarDetailPagerAdapter(getSupportFragmentManager(), fragments);
            // With the limit equal to the page count (2), neither page is destroyed when swiped
            // away.
            vpTop.setOffscreenPageLimit(fragments.size());
            vpTop.setAdapter(pagerAdapter);
            vpTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The selected dot gets dotDrawables[0] and every other dot gets
                    // dotDrawables[1]. For example, selecting position 1 of two dots leaves dot 1
                    // selected and dot 0 unselected.
                    for (int i = 0; i < pageDots.size(); i++) {
                        pageDots.get(position).setImageResource(dotDrawables[0]);
                        if (position != i) {
                            pageDots.get(i).setImageResource(dotDrawables[1]);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // 设置轮播图片的点
            setupPageDots(dotDrawables);
        } else if (tag.equals("/user/store/queryUser")) {
            // This is the second step of sending. The looked-up user is shown in a new dialog, and
            // choosing them calls sendCar with this car's id.
            UserCarModel.User user = ((UserCarModel) data).getD();
            SendCarDialog dialog = SendCarDialog.newInstanceWithUser(SendCarDialog.TYPE_SEND_TO_USER, user);
            dialog.setListener(new SendCarDialog.SendCarListener() {
                @Override
                public void onSendIdEntered(String id) {

                }

                @Override
                public void onUserSelected(String userId) {
                    presenter.sendCar(userId, carDetail.getId());
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (tag.equals("sendCar")) {
            ToastUtil.showBottomToast("赠送成功");
        } else if (tag.equals("buyCar")) {
            ToastUtil.showBottomToast("购买成功");
            openActivity(MarketPackageActivity.class);
        }
    }

    /**
     * The static entry point. The id put under "car_id" is what onCreateNew reads back.
     */
    public static void start(Activity context, String carId) {
        Intent intent = new Intent(context, CarDetailActivity.class);
        intent.putExtra("car_id", carId);
        context.startActivity(intent);
    }

    /**
     * 设置轮播图片的点
     */
    public void setupPageDots(int[] dotDrawables) {
        // Clearing both the layout and the list keeps pageDots index-aligned with the dots on
        // screen.
        loPageTurningPoint.removeAllViews();
        pageDots.clear();

        // Creates exactly two dots, matching the two pages built in requestSuccess.
        for (int i = 0; i < 2; i++) {
            ImageView dot = new ImageView(this);
            dot.setPadding(DisplayUtils.dpToPx(this, 5.0f), 0, DisplayUtils.dpToPx(this, 5.0f), 0);
            // Only the first dot finds pageDots empty, so it alone starts selected, matching the
            // pager's starting page 0.
            if (pageDots.isEmpty()) {
                // 默认选中第一个点
                dot.setImageResource(dotDrawables[0]);
            } else {
                dot.setImageResource(dotDrawables[1]);
            }
            pageDots.add(dot);
            loPageTurningPoint.addView(dot);
        }
    }

    /**
     * Handles taps on tvSend and tvBuy, which the view binding routes here; the view id picks the
     * branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // This is the first step of sending. The dialog collects an id and passes it to
                // queryUser. When a "/user/store/queryUser" reply arrives, requestSuccess opens
                // the second dialog.
                SendCarDialog dialog = SendCarDialog.newInstance(1);
                dialog.setListener(new SendCarDialog.SendCarListener() {
                    @Override
                    public void onSendIdEntered(String id) {
                        presenter.queryUser(id);
                    }

                    @Override
                    public void onUserSelected(String userId) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tvBuy:
                new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                    @Override
                    public void rightClick() {
                        // Ignores a confirmed buy made before the detail reply has set carDetail.
                        if (carDetail != null) {
                            presenter.buyCar(userId, carDetail.getId());
                        }
                    }

                    @Override
                    public void leftClick() {

                    }
                }).setTitle("提示").setContent("确定使用钱包支付？").build().show();

                break;
        }
    }

    /**
     * ViewPager的适配器
     */
    class CarDetailPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the same list instance the activity fills, not a copy.
         */
        private List<BaseFragment> fragments;

        public CarDetailPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Reports 0 pages when no list was given.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }
}
