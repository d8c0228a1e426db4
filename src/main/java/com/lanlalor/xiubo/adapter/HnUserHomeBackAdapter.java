/*
 * Binds one replay item into a row: cover image, a price tag, title, first category, duration as
 * hh:mm:ss and a viewer count. The price tag is always shown. Its text comes from the price, then
 * the second category, then the free default.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnLivePlayBackModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import app.permission.ScreenUtil;

import java.util.List;
import java.util.Locale;

/**
 * 用户主页回放
 */

public class HnUserHomeBackAdapter extends BaseQuickAdapter<HnLivePlayBackModel.DBean.VideosBean
        .ItemsBean, BaseViewHolder> {

    public HnUserHomeBackAdapter(@Nullable List
                                         <HnLivePlayBackModel.DBean.VideosBean.ItemsBean> data) {
        super(R.layout.adapter_user_home_back, data);
    }

    @Override
    public void convert(BaseViewHolder helper,
                           HnLivePlayBackModel.DBean.VideosBean.ItemsBean item) {

        FrescoImageView ivImg = helper.getView(R.id.mIvImg);
        ivImg.setController(FrescoUtils.getController(item.getImage_url()));

        // A non-empty, non-zero price shows that number followed by the coin name from app config.
        // Otherwise a second category equal to "VIP" shows "VIP". Any other item is labelled free.
        if (!TextUtils.isEmpty(item.getPlayback_price())
                && Integer.parseInt(item.getPlayback_price()) != 0) {
            helper.getView(R.id.mTvPay).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTvPay, item.getPlayback_price() + HnBaseApplication.getConfig().getCoin());
        } else if (item.getCategory_name().size() > 1
                && "VIP".equals(item.getCategory_name().get(1))) {
            helper.getView(R.id.mTvPay).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTvPay, "VIP");
        } else {
            helper.getView(R.id.mTvPay).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTvPay, "免费");
        }

        helper.setText(R.id.mTvTitle, item.getTitle());
        int seconds = 0;
        // A time that cannot be parsed leaves seconds at 0, so the duration reads 00:00:00.
        try {
            seconds = Integer.parseInt(item.getTime());
        } catch (Exception ignored) {
        }
        helper.setText(R.id.mTvCate, item.getCategory_name().get(0));
        // Splits seconds into hours, minutes and seconds. For example, 3725 gives 3725/3600 = 1,
        // 125/60 = 2 and 3725%60 = 5, which prints 01:02:05.
        helper.setText(R.id.mTvLong, String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        // The online count goes through formatCount before the "people look" string is appended.
        helper.setText(R.id.mTvLookNum, AppInstallUtil.formatCount(item.getOnlines())
                + ScreenUtil.getString(R.string.people_look));

    }
}
