/*
 * Binds city rows for an address picker. Each row shows the region name, plus a marker view and
 * colored text when the city is marked as chosen.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.picker.address_picker.City;

import com.hn.library.HnBaseApplication;

public final class HnChooseCityListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    public HnChooseCityListAdapter() {
        super(R.layout.item_city_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, City item) {
        TextView tvChoose = helper.getView(R.id.tv_choose);
        TextView tvName = helper.getView(R.id.tv_name);
        // Both branches set the visibility and the color, so a recycled row never keeps the chosen
        // look. The colors are read through the application's Resources.
        if (item.isChoose()) {
            tvChoose.setVisibility(View.VISIBLE);
            tvName.setTextColor(HnBaseApplication.getApplication().getResources().getColor(R.color.color_text_bule));
        } else {
            tvChoose.setVisibility(View.GONE);
            tvName.setTextColor(HnBaseApplication.getApplication().getResources().getColor(R.color.color_666666));
        }
        tvName.setText(item.getRegion_name());
    }


}
