/*
 * Binds recharge history rows: the recharge time to the minute, the coin amount with the
 * configured coin name, and a status text taken from a one-letter code. convert looks up each view
 * itself and writes every field on each call.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.PayLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import app.permission.DateUtil;

/**
 * Description:  充值明细适配器
 */


public class HnBillRechargeAdapter extends BaseQuickAdapter<PayLogModel.DBean.RechargeListBean.ItemsBean, BaseViewHolder> {

    public HnBillRechargeAdapter() {
        super(R.layout.item_bill_recharge_info);
    }

    /**
     * An empty time clears tv_time. This formatter takes the pattern before the seconds
     * value.
     */
    @Override
    public void convert(BaseViewHolder helper, PayLogModel.DBean.RechargeListBean.ItemsBean bean) {
        TextView time = helper.getView(R.id.tv_time);
        String timeMills = bean.getTime();
        if (!TextUtils.isEmpty(timeMills)) {
            time.setText(DateUtil.formatPatternAndSeconds("yyyy-MM-dd HH:mm", timeMills));
        } else {
            time.setText("");
        }
        TextView coin = helper.getView(R.id.tv_coin);
        // The amount and the coin name are joined with no separator.
        coin.setText(bean.getCoin() + HnBaseApplication.getConfig().getCoin());

        TextView status = helper.getView(R.id.tv_status);
        String statusCode = bean.getStatus();
        // C maps to the in-progress text and Y to the success text. Any other code, null included,
        // shows the failure text.
        if ("C".equals(statusCode)) {
            status.setText("充值中");
        } else if ("Y".equals(statusCode)) {
            status.setText("充值成功");
        } else {
            status.setText("充值失败");
        }
    }
}
