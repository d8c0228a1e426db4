/*
 * Runs a first-use guide: three full-screen images in a banner that does not loop, with a skip
 * control and a login button that shows only on the last page. Both controls clear the first-use
 * flag, open the login type selection screen and close this screen. Each resume makes the window
 * immersive and shows the agreement dialog again until it is accepted. The dialog's buttons either
 * close the screen, mark the dialog accepted, or open a web page, and the next resume shows the
 * dialog again.
 */
package com.lanlalor.xiubo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lanlalor.xiubo.dialog.AgreementDialog;
import com.lanlalor.xiubo.widget.convenientBanner.CConvenientBanner;
import com.hn.library.base.BaseActivity;

import app.constants.ApiUrls;
import app.image.ImageLoader;
import app.activity.ActivityStack;
import app.permission.PrefUtil;
import app.permission.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HnGuideActivity extends BaseActivity implements AgreementDialog.AgreementListener{

    public CConvenientBanner mBanner;
    public TextView tvAkeyLogin;
    /**
     * Drawable ids in page order. getInitData copies them into guideImageIds because the banner
     * takes a List.
     */
    public int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    public List<Integer> guideImageIds = new ArrayList<>();
    /**
     * Built non-cancelable in onCreateNew and set to null once accepted, which is what stops
     * onResume from showing it again.
     */
    public AgreementDialog agreementDialog;
    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void getInitData() {
        for (int image : guideImages) {
            guideImageIds.add(image);
        }
        // Each page gets an ImageHolder that loads its Integer drawable id from guideImageIds. The
        // two indicator drawables are the selected and normal dots, spaced 5dp each after
        // conversion to pixels.
        mBanner.setPages(new CBViewHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createHolder() {
                return new ImageHolder();
            }
        }, guideImageIds)
        .setPageIndicator(new int[]{R.drawable.indicator_point_select_draw, R.drawable.indicator_point_nomal_draw}, DisplayUtils.dpToPx(HnGuideActivity.this,5),DisplayUtils.dpToPx(HnGuideActivity.this,5)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last of the three pages, so the login button is visible
                // only there. With looping off, the banner cannot wrap from that page back to page
                // 0.
                if (position != 2) {
                    tvAkeyLogin.setVisibility(View.GONE);
                } else {
                    tvAkeyLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        })
                .setcurrentitem(0);
        mBanner.setCanLoops(false);
        findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing false to SPLASH_FIRST_USE before leaving records that the guide has been
                // seen. The login button below repeats the same three steps.
                PrefUtil.putBoolean2("SPLASH_FIRST_USE", false);
                openActivity(HnLoginTypeSelectActivity.class);
                ActivityStack.getInstance().finishActivityByClass(HnGuideActivity.class);
            }
        });
        tvAkeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtil.putBoolean2("SPLASH_FIRST_USE", false);
                openActivity(HnLoginTypeSelectActivity.class);
                ActivityStack.getInstance().finishActivityByClass(HnGuideActivity.class);
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The dialog is only built here. Showing it is left to onResume, which runs after
        // creation.
        setShowTitleBar(false);

        agreementDialog = AgreementDialog.newInstance();
        agreementDialog.setListener(this);
        agreementDialog.setCancelable(false);
    }

    /**
     * createView makes the ImageView and UpdateUI later fills that same field, so UpdateUI relies
     * on createView having run first for this holder.
     */
    public static class ImageHolder implements Holder<Integer> {

        public ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            ImageLoader.INSTANCE.loadImageCropped(imageView, data);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so that each return to the screen is fullscreen with the
        // navigation bar hidden. Sticky immersive mode hides the bars again after a swipe.
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Null means the user already accepted in onRightClick, so the dialog is not shown again.
        if (agreementDialog == null) {
            return;
        }
        if (agreementDialog.isAdded()) {
            // 弹窗已添加，不重复显示
            return;
        }
        // A failed show, such as one after the state has been saved, is printed and ignored
        // instead of crashing the screen.
        try {
            agreementDialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onLeftClick() {
        // Declining dismisses the dialog and closes the guide.
        agreementDialog.dismiss();
        finish();
    }

    @Override
    public void onRightClick() {
        agreementDialog.dismiss();
        // Nulling the reference is the only acceptance marker onResume checks.
        agreementDialog = null;
    }

    @Override
    public void onPrivacyClick() {
        agreementDialog.dismiss();
        // Dismissing first lets the web page open. On return, onResume finds the dialog non-null
        // and not added, so it shows it again. The address is the H5NetConstant preference, or the
        // default base when unset, plus the agreement path.
        HnWebActivity.launch(mActivity, getResources().getString(R.string.log_convention), PrefUtil.getString("H5NetConstant", "http://h5.example") + "/agreement?status=ruleDesc&id=8", "h5");

    }

    @Override
    public void onServiceClick() {
        agreementDialog.dismiss();
        HnWebActivity.launch(mActivity, getResources().getString(R.string.log_pro), ApiUrls.registerRegisterAgreementUrl, "h5");

    }

    @Override
    public void onUserAgreementClick() {
        agreementDialog.dismiss();
        HnWebActivity.launch(mActivity, getResources().getString(R.string.log_privacy_policy), ApiUrls.ruleDescUrl, "h5");

    }

}
