/*
 * Binds each Skills entry to an item_rent_detail_skill row, loading the skill logo through Fresco
 * and showing the skill name and its price.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Skills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

public class RentDetailSkillAdapter extends BaseQuickAdapter<Skills, BaseViewHolder> {

    public RentDetailSkillAdapter(ArrayList<Skills> datas) {
        super(R.layout.item_rent_detail_skill, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Skills item) {
        FrescoImageView mIvIcon = helper.getView(R.id.mIvIcon);
        TextView tvSkillName = helper.getView(R.id.tvSkillName);
        TextView tvSkillPrice = helper.getView(R.id.tvSkillPrice);
        mIvIcon.setController(FrescoUtils.getController(item.getSkill_logo()));
        tvSkillName.setText(item.getSkill_name());
        // The price is inserted as text before the unit suffix, so a price of "50" shows as
        // "50元小时".
        tvSkillPrice.setText(String.format("%s元小时", item.getSkill_price()));
    }
}
