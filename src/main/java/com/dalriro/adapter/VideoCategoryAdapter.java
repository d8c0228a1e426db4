/*
 * Shows video category names with a single selected entry. selectItem moves the select flag from
 * the recorded position to the new one, then redraws every row. convert colours the selected name
 * with the base text colour and the others white, and hides the separator on the last row.
 */
package com.dalriro.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalriro.model.VideoCategoryModle;

import com.hn.library.HnBaseApplication;
import com.android.luyu168.lskk.R;

import java.util.List;

public class VideoCategoryAdapter extends BaseQuickAdapter<VideoCategoryModle.DBean.VideoCategoryBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first call to selectItem clears the flag on item 0. That call needs
     * mData to be non-empty.
     */
    public int selectedPosition = 0;

    public VideoCategoryAdapter(List<VideoCategoryModle.DBean.VideoCategoryBean> data) {
        super(R.layout.item_video_cate, data);
    }


    public void selectItem(int position) {
        // For example, moving from 0 to 3 clears item 0, sets item 3 and stores 3. An out-of-range
        // index throws IndexOutOfBoundsException.
        mData.get(selectedPosition).setSelect(false);
        mData.get(position).setSelect(true);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, VideoCategoryModle.DBean.VideoCategoryBean item) {
        int position = helper.getLayoutPosition();
        TextView tvCategoryName = helper.getView(R.id.tvCategoryName);
        View separator = helper.getView(R.id.vH);
        // the last item does not show this view
        if(position >= mData.size() -1){
            separator.setVisibility(View.GONE);
        }else {
            separator.setVisibility(View.VISIBLE);
        }
        tvCategoryName.setText(item.getName());
        if (item.isSelect()) {
            tvCategoryName.setTextColor(HnBaseApplication.getInstance().getResources().getColor(R.color.color_base_text));
        }else{
            tvCategoryName.setTextColor(Color.WHITE);
        }

    }
}
