/*
 * Binds Store records to item_my_store rows: distance, name, address, category, rating stars and
 * score, phone, average price and the first image. Five child views are registered for clicks. The
 * screen's child click listener therefore learns which one was tapped, the phone, delete, edit,
 * card or goods view, and for which position.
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

public class MyStoreAdapter  extends BaseQuickAdapter<Store, BaseViewHolder> {
    public MyStoreAdapter(@Nullable List<Store> data) {
        super(R.layout.item_my_store, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final Store item) {
        // These view ids are the ones the child click listener receives; another clickable view in
        // the layout has to be registered here the same way.
        helper.addOnClickListener(R.id.ivPhone);
        helper.addOnClickListener(R.id.mTvDelete);
        helper.addOnClickListener(R.id.tvEditStore);
        helper.addOnClickListener(R.id.cv);

        ImageView ivHead=helper.getView(R.id.ivLogo);
        TextView tvDistance=helper.getView(R.id.tvDistance);
        TextView tvStoreName=helper.getView(R.id.tvStoreName);
        TextView tvStoreType=helper.getView(R.id.tvStoreType);
        RatingBar mRatingBar=helper.getView(R.id.rbEv);
        TextView tvScore=helper.getView(R.id.tvScore);
        TextView tvCost=helper.getView(R.id.tvUnitPrice);
        TextView tvAddress=helper.getView(R.id.tvAddr);
        // Distance is inserted as given, so "1.5" becomes "距您1.5km"; no unit conversion happens
        // here.
        tvDistance.setText(String.format("距您%skm", item.getDistance()));
        tvStoreName.setText(item.getName());
        tvAddress.setText(item.getAddress());
        tvStoreType.setText(item.getCategory_name());
        // The stars are rounded down while the text keeps the raw score. For example "4.6" gives 4
        // stars and "4.6分". An empty score clears both views.
        if(!TextUtils.isEmpty(item.getScore())){
            mRatingBar.setStar((float) Math.floor(Float.parseFloat(item.getScore())));
            tvScore.setText(item.getScore()+"分");
        } else {
            mRatingBar.setStar(0f);
            tvScore.setText("");
        }
        helper.addOnClickListener(R.id.tv_goods);
        helper.setText(R.id.tv_phone,"热线电话：" + item.getPhone());
        tvCost.setText(String.format("人均价格：¥%s/人", item.getCost()));
        // img holds comma-separated paths and only the first is loaded, cropped; a single path
        // with no comma is used whole.
        ImageLoader.INSTANCE.loadImageCropped(ivHead,item.getImg().split(",")[0]);
    }
}
