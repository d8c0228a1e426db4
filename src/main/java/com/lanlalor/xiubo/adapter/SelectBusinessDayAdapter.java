/*
 * Shows each DayBean as a single day label whose selected state comes from the bean's select flag.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.DayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectBusinessDayAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public SelectBusinessDayAdapter(@Nullable List<DayBean> data) {
        super(R.layout.item_sl_day, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DayBean item) {
        TextView view = helper.getView(R.id.tvDay);
        // The selected state is reapplied on every bind; nothing here toggles it, so a selection
        // change must update the beans and refresh the adapter.
        view.setSelected(item.isSelect());
        view.setText(item.getDay());
    }


}
