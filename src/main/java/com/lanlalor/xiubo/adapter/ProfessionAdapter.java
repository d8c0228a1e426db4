/*
 * Shows Tag entries as item_profession rows with the category name. Each row's selected state
 * follows the tag's select flag, which lets the layout style chosen tags.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ProfessionAdapter extends BaseQuickAdapter<Tag,BaseViewHolder> {
    public ProfessionAdapter(ArrayList<Tag> data) {
        super(R.layout.item_profession,data);
    }

    @Override
    public void convert(BaseViewHolder helper, Tag item) {
        TextView tvPro=helper.getView(R.id.mTvProfessional);
        tvPro.setText(item.getCategory_name());
        // A changed select flag shows only once the row is bound again, for example after the
        // adapter is notified.
        tvPro.setSelected(item.isSelect());
    }
}
