/*
 * Fills a store card with distance, name, category, address, star rating with score, cost per
 * person and a cover image. A tap on the phone icon is forwarded to the adapter's child-click
 * listener.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Store;
import com.lanlalor.xiubo.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;

import java.util.List;

public class HomeDiscStoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {


    public HomeDiscStoreAdapter(@Nullable List<Store> data) {
        super(R.layout.item_home_disc_store, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Store store) {
        // Registering ivPhone here lets the adapter's child-click listener receive taps on the
        // phone icon.
        helper.addOnClickListener(R.id.ivPhone);
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvDistance = helper.getView(R.id.tvDistance);
        TextView tvStoreName = helper.getView(R.id.tvStoreName);
        TextView tvStoreType = helper.getView(R.id.tvStoreType);
        RatingBar rbEv = helper.getView(R.id.rbEv);
        TextView tvScore = helper.getView(R.id.tvScore);
        TextView tvUnitPrice = helper.getView(R.id.tvUnitPrice);
        TextView tvAddr = helper.getView(R.id.tvAddr);
        // The distance string is inserted as given, between "距您" and "km".
        tvDistance.setText(String.format("距您%skm", store.getDistance()));
        tvStoreName.setText(store.getName());
        tvAddr.setText(store.getAddress());
        tvStoreType.setText(store.getCategory_name());
        // The score string is parsed and floored for the star bar, while the text keeps the
        // original value. For example, "4.6" gives 4 stars and "4.6分". An empty score clears both.
        if (!TextUtils.isEmpty(store.getScore())) {
            rbEv.setStar((float) Math.floor(Float.parseFloat(store.getScore())));
            tvScore.setText(store.getScore() + "分");
        } else {
            rbEv.setStar(0f);
            tvScore.setText("");
        }
        // The text starts with "| " so it reads as a separator after the preceding field.
        tvUnitPrice.setText(String.format("| ¥%s/人", store.getCost()));
        // 第一张图片作为店铺封面
        ImageLoader.INSTANCE.loadImageCropped(ivLogo, store.getImg().split(",")[0]);


    }
}
