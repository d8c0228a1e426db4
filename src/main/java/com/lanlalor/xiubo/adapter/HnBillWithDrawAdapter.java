/*
 * Binds withdrawal history rows. Each row shows a day label and clock time, the cash amount, the
 * payout method joined to the account, and a status text taken from a one-letter code.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.WithdrawLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.permission.DateUtil;

/**
 * Description:  提现明细适配器
 */


public class HnBillWithDrawAdapter extends BaseQuickAdapter<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean, BaseViewHolder> {
    public HnBillWithDrawAdapter() {
        super(R.layout.item_bill_withdraw_info);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean bean) {

        // An empty time clears both date fields. Otherwise today and yesterday get a label and
        // older dates the full date. A non-numeric time throws NumberFormatException.
        if (!TextUtils.isEmpty(bean.getTime())) {
            // The time is parsed once for each day test. Whichever branch runs, tv_ctime gets only
            // HH:mm:ss.
            if (DateUtil.isToday(Long.parseLong(bean.getTime()))) {  //今天
                helper.setText(R.id.mTvDay, R.string.day);
                helper.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getTime(), "HH:mm:ss"));
            } else if (DateUtil.isYesterday(Long.parseLong(bean.getTime()))) { //昨天
                helper.setText(R.id.mTvDay, R.string.yesteday);
                helper.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getTime(), "HH:mm:ss"));
            } else {    //显示   year   month  day
                helper.setText(R.id.mTvDay, DateUtil.formatSecondsWithPattern(bean.getTime(), "yyyy-MM-dd"));
                helper.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getTime(), "HH:mm:ss"));
            }
        } else {
            helper.setText(R.id.mTvDay, "");
            helper.setText(R.id.tv_ctime, "");
        }
        TextView tvMoney = helper.getView(R.id.mTvMoney);
        tvMoney.setText(bean.getCash());
        // The method and the account are joined with a colon, so pay A and account 123 show A:123.
        helper.setText(R.id.mTvType, bean.getPay() + ":" + bean.getAccount());
        TextView tvState = helper.getView(R.id.mTvState);
        String statusCode = bean.getStatus();

        // C, Y and N each map to their own text. Any other status, null included, leaves mTvState
        // as this call found it.
        if ("C".equals(statusCode)) {
            tvState.setText("提现中");
        } else if ("Y".equals(statusCode)) {
            tvState.setText("已提现");
        } else if ("N".equals(statusCode)) {
            tvState.setText("提现失败");
        }
    }
}
