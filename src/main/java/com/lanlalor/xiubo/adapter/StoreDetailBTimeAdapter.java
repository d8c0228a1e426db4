/*
 * Shows a store's business hours, one row per StoreBTime. Each row is a single text line built
 * from the day label, a morning range and an optional afternoon range.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城详情营业时间
 */

public class StoreDetailBTimeAdapter extends BaseQuickAdapter<StoreBTime, BaseViewHolder> {
    public StoreDetailBTimeAdapter(@Nullable List<StoreBTime> data) {
        super(R.layout.item_btime, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreBTime item) {
        // A row is built as "weeks am_start-am_end". With weeks "Mon", a morning of 09:00-12:00
        // and an afternoon of 14:00-18:00, the text becomes "Mon 09:00-12:00，14:00-18:00".
        StringBuffer sb = new StringBuffer();
        sb.append(item.getWeeks());
        sb.append(" ");
        sb.append(item.getAm_start_time());
        sb.append("-");
        sb.append(item.getAm_end_time());
        // Only the pm start time is checked. When it is empty, the whole afternoon part and its
        // full-width comma are left out, giving "Mon 09:00-12:00".
        if (!TextUtils.isEmpty(item.getPm_start_time())) {
            sb.append("，");
            sb.append(item.getPm_start_time());
            sb.append("-");
            sb.append(item.getPm_end_time());
        }
        helper.setText(R.id.tvTime, sb.toString());
    }
}
