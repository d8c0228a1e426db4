/*
 * Binds pay-to-watch earnings rows for a live session. Each row shows the viewer's nickname with
 * the session's pay mode, the earned amount with the configured dot unit, and the time to the
 * minute.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnStartLiveLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import app.permission.DateUtil;
import app.permission.ResourceUtil;

import java.util.List;


public class HnBillStartLiveAdapter extends BaseQuickAdapter<HnStartLiveLogModel.DBean.RecordListBean.ItemsBean, BaseViewHolder> {


    public HnBillStartLiveAdapter(List<HnStartLiveLogModel.DBean.RecordListBean.ItemsBean> data) {
        super(R.layout.adapter_bill_receive_gift, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HnStartLiveLogModel.DBean.RecordListBean.ItemsBean bean) {

        //   开播付费       用户昵称-按分钟付费
        if ("2".equals(bean.getLive().getAnchor_live_pay())) {
            holder.setText(R.id.mTvContent, bean.getUser().getUser_nickname() + "-" + ResourceUtil.getString(R.string.minute_pay));
            //   用户昵称-按观看人次付费
        } else {
            holder.setText(R.id.mTvContent, bean.getUser().getUser_nickname() + "-" + ResourceUtil.getString(R.string.tickets_pay));
        }
        // The amount and the dot unit are joined with no separator, so 50 with unit D shows 50D.
        holder.setText(R.id.mTvPrice, (bean.getLive().getConsume() + HnBaseApplication.getConfig().getDot()));
        holder.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(bean.getLive().getTime(), "yyyy-MM-dd HH:mm"));

    }

}
