/*
 * Shows each string as a tag label. Its text color and background are picked at random from three
 * matching pairs each time convert runs, so a row rebound after scrolling can change color.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Random;

public class RentDetailFlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RentDetailFlowAdapter(ArrayList<String> datas) {
        super(R.layout.item_rent_detail_flow, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        tvItem.setText(item);
        randomizeStyle(tvItem);
    }

    public final void randomizeStyle(TextView tvItem) {
        // nextInt(3) yields 0, 1 or 2, so exactly one branch runs. mContext is the context that
        // BaseQuickAdapter keeps for its rows.
        int ra = new Random().nextInt(3);
        if (ra == 0) {
            tvItem.setTextColor(mContext.getResources().getColor(R.color.color_rent_flow_r));
            tvItem.setBackgroundResource(R.drawable.rent_detail_flow_bg_r);
        }else if (ra == 1){
            tvItem.setTextColor(mContext.getResources().getColor(R.color.color_rent_flow_y));
            tvItem.setBackgroundResource(R.drawable.rent_detail_flow_bg_y);
        }else if (ra == 2){
            tvItem.setTextColor(mContext.getResources().getColor(R.color.color_rent_flow_g));
            tvItem.setBackgroundResource(R.drawable.rent_detail_flow_bg_g);
        }
    }
}
