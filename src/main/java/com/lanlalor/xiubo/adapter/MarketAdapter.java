/*
 * Fills each item_car_market row from a CarMarketModel.DBean: the logo, name, level name, coin
 * price and a badge image picked by level. Taps on the buy button are registered for each row and
 * reach the adapter's child click listener with that row's position.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.peltabex.livelibrary.model.CarMarketModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

/**
 * 车商场适配器
 */

public class MarketAdapter extends BaseQuickAdapter<CarMarketModel.DBean,BaseViewHolder> {
    public MarketAdapter(@Nullable List<CarMarketModel.DBean> data) {
        super(R.layout.item_car_market,data);
    }
    @Override
    public void convert(BaseViewHolder helper, CarMarketModel.DBean item) {
        FrescoImageView fivHead=helper.getView(R.id.ivLogo);
        TextView tvCarName=helper.getView(R.id.tvCarName);

        TextView tvCarType=helper.getView(R.id.tvCarType);
        TextView tvCarCost=helper.getView(R.id.tvCarCost);
        ImageView ivCarType=helper.getView(R.id.ivCarType);

        // Level 3 gets the gold badge; every other level, including unexpected values, gets
        // silver.
        if (item.getLevel()==3){
            ivCarType.setImageResource(R.mipmap.mall_btn_gold_nor);
        }else {
            ivCarType.setImageResource(R.mipmap.mall_btn_silver_nor);
        }
        fivHead.setController(FrescoUtils.getController(item.getLogo()));
        tvCarName.setText(item.getName());
        tvCarType.setText(item.getLevel_name());
        // %s turns the coin value into text whatever its type, so it is shown without extra number
        // formatting.
        tvCarCost.setText(String.format("%s",item.getCoin()));
        helper.addOnClickListener(R.id.tvBuy);
    }
}
