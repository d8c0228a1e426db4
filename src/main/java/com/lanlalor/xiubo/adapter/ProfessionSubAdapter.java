/*
 * Shows plain strings in the same item_profession layout as ProfessionAdapter, with every row
 * forced into the selected state so all entries render as chosen.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ProfessionSubAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ProfessionSubAdapter(ArrayList<String> data) {
        super(R.layout.item_profession,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvPro=helper.getView(R.id.mTvProfessional);
        tvPro.setText(item);
        tvPro.setSelected(true);
    }
}
