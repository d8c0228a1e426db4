/*
 * Binds each Category to one row of the store category home list, showing two Fresco images and
 * three text lines taken from the category's fields.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

/**
 * 商城分类首页适配器
 */
public class StoreCategroyHomeAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public StoreCategroyHomeAdapter(ArrayList<Category> list) {
        super(R.layout.item_discover_store_home, list);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder,Category o) {
        FrescoImageView ivItemLogo = baseViewHolder.getView(R.id.ivItemLogo);
        FrescoImageView ivItemSmallLogo = baseViewHolder.getView(R.id.ivItemSmallLogo);
        TextView tvItemName = baseViewHolder.getView(R.id.tvItemName);
        TextView tvItemDetail = baseViewHolder.getView(R.id.tvItemDetail);
        TextView tvItemIntro = baseViewHolder.getView(R.id.tvItemIntro);
        // The logo and img URLs both go through FrescoUtils.getController. All five views are
        // rewritten on every bind, so a recycled row never keeps the previous category's images or
        // text.
        ivItemLogo.setController(FrescoUtils.getController(o.getLogo()));
        ivItemSmallLogo.setController(FrescoUtils.getController(o.getImg()));
        tvItemName.setText(o.getName());
        tvItemDetail.setText(o.getTitle());
        tvItemIntro.setText(o.getExplain());
    }
}
