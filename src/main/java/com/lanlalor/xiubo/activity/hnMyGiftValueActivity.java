/*
 * Shows the user's gift-value level: avatar, current level, experience, and how much is left to
 * reach the next level. onCreateNew must run before getInitData, because it creates the presenter
 * that getInitData uses to request the level data. The result arrives in requestSuccess or
 * requestFail, and the reload button repeats the request.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.GiftValueModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

import net.elrarix.RequestCallback;
import app.permission.FrescoUtils;
import com.lanlalor.xiubo.biz.mine.gift.GiftRecordPresenter;
import app.permission.ScreenUtil;

public class hnMyGiftValueActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener, RequestCallback {

    public FrescoImageView fivAvatar;
    public ImageView ivBackgroud;
    public TextView tvGiftValue;
    public TextView tvNowLevel;
    public TextView tvGiftNextTop;
    public TextView tvGiftNextBottom;
    public HnLoadingLayout loading;

    public GiftRecordPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.act_gift_value;
    }

    @Override
    public void getInitData() {
        // Throws NullPointerException if called before onCreateNew has set presenter.
        presenter.loadGiftLevel();
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.gift_value_title, true);
        presenter = new GiftRecordPresenter(this);
        presenter.setView(this);
        loading.setOnReloadListener(this);
        loading.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void onReload(View v) {
        getInitData();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        // Skips all updates once the binding has nulled loading or the activity is finishing, so a
        // late response does not touch released views.
        if (loading != null && !isFinishing()) {
            done();
            // Code 2 maps to status No_Network, and every other failure maps to status Error.
            if (2 == code) {
                loading.setStatus(HnLoadingLayout.No_Network);
            } else {
                loading.setStatus(HnLoadingLayout.Error);
            }
        }
    }

    @Override
    public void requestSuccess(String tag, String msg, Object model) {
        // Same guard as requestFail. Server values fill the format templates: a remaining distance
        // of 120 and a next level of 5 give lines ending in 120 and Lv.5.
        if (loading != null && !isFinishing()) {
            done();
            loading.setStatus(HnLoadingLayout.Success);
            GiftValueModel m = (GiftValueModel) model;
            fivAvatar.setController(FrescoUtils.getController(m.getD().getUser().getUser_avatar()));
            tvNowLevel.setText(String.format("你当前的礼物值等级为 Lv.%s", m.getD().getUser().getGift_level()));
            tvGiftValue.setText(m.getD().getUser().getGift_exp());
            tvGiftNextTop.setText(String.format("还差%s", m.getD().getLevel().getNext_level_distance_exp()));
            tvGiftNextBottom.setText(String.format("才可以升到下一级 Lv.%s", m.getD().getLevel().getNext_level()));
        }
    }
}
