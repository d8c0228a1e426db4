/*
 * Shows video categories as selectable tabs. Each row's text takes its selected state from the
 * item's select flag, and selectCategory moves that flag from one item to another.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoCategoryAdapter extends BaseQuickAdapter<HnHomeVideoCateModle.DBean.VideoCategoryBean, BaseViewHolder> {
    /**
     * This holds the index whose flag selectCategory clears next. It starts at 0, so the list must
     * be non-empty before the first call.
     */
    public int selectedIndex = 0;
    public VideoCategoryAdapter(List<HnHomeVideoCateModle.DBean.VideoCategoryBean> datas) {
        super(R.layout.item_video_category,datas);
    }

    /**
     * The old item is cleared before the new one is set, so calling this with the current index
     * leaves that item selected. For example, selecting 2 from 0 clears item 0, sets item 2 and
     * stores 2, then redraws every row.
     */
    public void selectCategory(int selectedIndex){
        mData.get(this.selectedIndex).setSelect(false);
        mData.get(selectedIndex).setSelect(true);
        this.selectedIndex = selectedIndex;

        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, HnHomeVideoCateModle.DBean.VideoCategoryBean channelBean) {
        TextView tvCategory = holder.getView(R.id.tvCategoryName);
        tvCategory.setText(channelBean.getName());
        tvCategory.setSelected(channelBean.isSelect());
    }
}
