/*
 * Lists store categories as text items, taking each item's name and selected state from its
 * Category bean on every bind.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StoreCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public StoreCategoryAdapter(ArrayList<Category> data) {
        super(R.layout.item_store_category,data);
    }

    @Override
    public void convert(BaseViewHolder helper, Category item) {
        TextView tvTitle = helper.getView(R.id.tvCategoryName);
        tvTitle.setText(item.getName());
        // The selected state only mirrors isSelect; to move the highlight, the caller updates the
        // flags and refreshes the adapter.
        tvTitle.setSelected(item.isSelect());
    }
}
