/*
 * Binds each Category to an item_rm_category row through BaseQuickAdapter: convert looks up the
 * logo and name views in the row and fills them from the item, loading the logo through a Fresco
 * controller built from its URL.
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

public class RMCategroyHomeAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public RMCategroyHomeAdapter(ArrayList<Category> datas) {
        super(R.layout.item_rm_category, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Category item) {
        FrescoImageView logo = helper.getView(R.id.ivRMLogo);
        TextView name = helper.getView(R.id.tvRMCategory);
        logo.setController(FrescoUtils.getController(item.getLogo()));
        name.setText(item.getName());
    }
}
