/*
 * Binds income records, showing the related user's nickname, the invite time, the reward type and
 * the consumed diamonds. It reads nested user and invite objects for each row.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnIncomeDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.permission.AppInstallUtil;

public final class HnIncomeDetailsAdapter extends BaseQuickAdapter<HnIncomeDetailsBean.RecordListBean.ItemsBean, BaseViewHolder> {
    public HnIncomeDetailsAdapter() {
        super(R.layout.item_incomw_detail_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HnIncomeDetailsBean.RecordListBean.ItemsBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        HnIncomeDetailsBean.RecordListBean.ItemsBean.UserBean user = item.getUser();
        tvName.setText(user.getUser_nickname());
        TextView tvTime = helper.getView(R.id.tv_time);
        HnIncomeDetailsBean.RecordListBean.ItemsBean.InviteBean invite = item.getInvite();
        // The time string holds seconds and is multiplied by 1000 to give the milliseconds
        // formatDate expects, so "1500" becomes 1500000. Long.parseLong throws
        // NumberFormatException on a non-numeric string.
        String timestamp_date = AppInstallUtil.formatDate(Long.parseLong(invite.getTime()) * 1000);
        tvTime.setText(timestamp_date);
        TextView tvType = helper.getView(R.id.tv_type);
        // A reward type of "recharge" shows "充值". Every other type, including null, shows "邀请".
        if ("recharge".equals(item.getInvite().getReward_type())) {
            tvType.setText("充值");
        } else {
            tvType.setText("邀请");
        }
        TextView tvNumber = helper.getView(R.id.tv_number);
        // The consume value is concatenated directly with the diamond word, without count
        // formatting.
        tvNumber.setText(item.getInvite().getConsume() + "钻石");
    }
}
