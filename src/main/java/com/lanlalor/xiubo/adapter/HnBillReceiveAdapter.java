/*
 * Binds received-gift log rows. Each row shows the amount earned with the configured dot unit, a
 * sentence built from the receive label, sender nickname, gift name and count, and the time to the
 * minute. Every call writes all three text fields.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnReceiveGiftLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import app.permission.DateUtil;
import app.permission.ResourceUtil;
import android.text.TextUtils;

import java.util.List;


public class HnBillReceiveAdapter extends BaseQuickAdapter<HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean, BaseViewHolder> {

    public HnBillReceiveAdapter(List<HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean> data) {
        super(R.layout.adapter_bill_receive_gift, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean bean) {
        holder.setText(R.id.mTvPrice, (bean.getGift().getConsume() + HnBaseApplication.getConfig().getDot()));
        // The parts are joined with no spaces, so sender A, gift B and number 3 give the receive
        // label followed by A的BX3.
        holder.setText(R.id.mTvContent, ResourceUtil.getString(R.string.receive) + bean.getUser().getUser_nickname() + "的" + bean.getGift().getLive_gift_name() + "X" + bean.getGift().getLive_gift_number());
        String time = bean.getGift().getTime();
        // An empty time clears mTvTime instead of being passed to the formatter.
        if (!TextUtils.isEmpty(time)) {
            holder.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(time, "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.mTvTime, "");
        }
    }
}
