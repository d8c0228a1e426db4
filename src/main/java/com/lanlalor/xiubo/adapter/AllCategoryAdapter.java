/*
 * Binds category rows of item_all_category. Each Category supplies a logo URL that Fresco loads,
 * plus its name and explanation text.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import app.permission.FrescoUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import java.util.ArrayList;

public class AllCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public AllCategoryAdapter(ArrayList<Category> list) {
        super(R.layout.item_all_category, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Category item) {
        FrescoImageView fiv=helper.getView(R.id.fivCategory);
        TextView tvCategoryName=helper.getView(R.id.tvCategoryName);
        TextView tvCategoryIntro=helper.getView(R.id.tvCategoryIntro);

        // The logo is loaded through a Fresco controller built from the URL, and the name and
        // explanation are set as plain text.
        fiv.setController(FrescoUtils.getController(item.getLogo()));
        tvCategoryName.setText(item.getName());
        tvCategoryIntro.setText(item.getExplain());
    }
}
