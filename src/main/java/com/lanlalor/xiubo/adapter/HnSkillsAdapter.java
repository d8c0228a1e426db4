package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.SkillsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The skills a talent can offer, one cell per skill with its name.
 */
public class HnSkillsAdapter extends BaseQuickAdapter<SkillsModel.Skill, BaseViewHolder> {
    public HnSkillsAdapter(ArrayList<SkillsModel.Skill> dataList) {
        super(R.layout.item_sl_skill, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, SkillsModel.Skill item) {
        helper.setText(R.id.tvSkillName, item.getName());
    }
}
