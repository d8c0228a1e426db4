/*
 * Renders a store's business hours as one text line per StoreBTime, with delete and edit views
 * whose taps are reported through the base adapter's child-click mechanism. The line starts with
 * the weeks text, then either one time range or separate morning and afternoon ranges.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StoreBTimeAdapter extends BaseQuickAdapter<StoreBTime, BaseViewHolder> {

    public StoreBTimeAdapter(ArrayList<StoreBTime> data) {
        super(R.layout.item_business_time,data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreBTime item) {
        TextView tvBTime = helper.getView(R.id.tvBTime);
        StringBuffer buffer = new StringBuffer();
        buffer.append(item.getWeeks())
                .append(" ");
        // An empty afternoon start means a single range is shown; for example weeks 周一, morning
        // 09:00-12:00 and afternoon 14:00-18:00 give 周一 上午09:00-12:00,下午14:00-18:00, while without
        // an afternoon it is 周一 09:00-12:00.
        if (TextUtils.isEmpty(item.getPm_start_time())){
            buffer.append(item.getAm_start_time())
                    .append("-")
                    .append(item.getAm_end_time());
        }else {
            buffer.append("上午")
                    .append(item.getAm_start_time())
                    .append("-")
                    .append(item.getAm_end_time())
                    .append(",")
                    .append("下午")
                    .append(item.getPm_start_time())
                    .append("-")
                    .append(item.getPm_end_time());
        }

        tvBTime.setText(buffer.toString());
        // Registering these ids sends taps on them to the adapter's item child click listener
        // instead of the row click, where the view id tells delete from edit.
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvEditBTime);
    }


}
