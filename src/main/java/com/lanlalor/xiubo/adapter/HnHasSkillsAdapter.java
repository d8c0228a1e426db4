/*
 * Lists the skills a user offers, with each row showing the skill name and its hourly price from
 * the given list.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Skills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HnHasSkillsAdapter extends BaseQuickAdapter<Skills, BaseViewHolder> {
    public HnHasSkillsAdapter(ArrayList<Skills> dataList) {
        super(R.layout.item_has_skills, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, Skills item) {
        helper.setText(R.id.tvSkillsName, item.getSkill_name());
        // The price string is inserted as-is, so a price of "50" is shown as "50元/小时".
        helper.setText(R.id.tvSkillsPrice, String.format("%s元/小时", item.getSkill_price()));
    }
}
