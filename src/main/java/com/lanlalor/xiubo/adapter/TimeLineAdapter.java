/*
 * Renders an order's timeline, one row per OrderTimeLine entry, with its explanation text and a
 * formatted time.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.OrderTimeLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.permission.DateUtil;

import java.util.ArrayList;

public class TimeLineAdapter extends BaseQuickAdapter<OrderTimeLine, BaseViewHolder> {
    public TimeLineAdapter(@Nullable ArrayList<OrderTimeLine> data) {
        super(R.layout.item_timeline, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderTimeLine item) {
        // The first row hides vTop and every other row shows it. Both branches are needed because
        // holders are recycled: a holder reused from row 0 would otherwise keep vTop hidden.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.vTop).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vTop).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvTimeLineInfo, item.getExplain());
        helper.setText(R.id.tvTime, DateUtil.formatSecondsDateMinute(item.getTime()));
    }
}
