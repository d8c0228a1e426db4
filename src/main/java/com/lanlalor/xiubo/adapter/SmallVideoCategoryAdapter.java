/*
 * Shows video categories as text tabs, taking each tab's name and selected state from its bean on
 * every bind.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmallVideoCategoryAdapter
        extends BaseQuickAdapter<HnHomeVideoCateModle.DBean.VideoCategoryBean, BaseViewHolder> {

    public SmallVideoCategoryAdapter(List<HnHomeVideoCateModle.DBean.VideoCategoryBean> data) {
        super(R.layout.item_sv_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnHomeVideoCateModle.DBean.VideoCategoryBean item) {
        TextView textView = helper.getView(R.id.tvItem);
        textView.setText(item.getName());
        // Both text and selected state are reset on every bind, so a recycled tab never keeps a
        // previous category's highlight.
        textView.setSelected(item.isSelect());
    }
}
