/*
 * Binds one row per watched live session in a bill list: the anchor's nickname, the session's pay
 * mode, the amount spent with the configured coin unit, and when it happened. BaseQuickAdapter
 * calls convert for each visible row, and every branch writes each text field, so a recycled row
 * never keeps a value from an earlier item.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnLookLiveLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import app.permission.DateUtil;
import app.permission.ResourceUtil;


public class HnBillLookLiveAdapter extends BaseQuickAdapter<HnLookLiveLogModel.DBean.RecordListBean.ItemsBean, BaseViewHolder> {


    public HnBillLookLiveAdapter() {
        super(R.layout.item_bill_start_live_gift);
    }

    @Override
    public void convert(BaseViewHolder holder, HnLookLiveLogModel.DBean.RecordListBean.ItemsBean bean) {
        holder.setText(R.id.tv_fname, bean.getAnchor().getUser_nickname());

        // Pay mode "2" is per minute and "1" per ticket; any other value clears tv_pay_type.
        if ("2".equals(bean.getLive().getAnchor_live_pay())) {
            holder.setText(R.id.tv_pay_type, ResourceUtil.getString(R.string.minute_payed));
        } else if ("1".equals(bean.getLive().getAnchor_live_pay())) {
            holder.setText(R.id.tv_pay_type, ResourceUtil.getString(R.string.tickets_payed));
        } else {
            holder.setText(R.id.tv_pay_type, "");
        }
        // The consume value and the configured coin name are joined with no separator, so a
        // consume of 100 and a coin name of X shows 100X.
        holder.setText(R.id.tv_num, (bean.getLive().getConsume()) + HnBaseApplication.getConfig().getCoin());

        // An empty time clears both date fields. A non-numeric time makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(bean.getLive().getTime())) {
            // The same time string is parsed again for the yesterday test. Today and yesterday put
            // a fixed label in mTvDay and only the clock time in tv_ctime, while older entries
            // show the full date in mTvDay.
            if (DateUtil.isToday(Long.parseLong(bean.getLive().getTime()))) {
                holder.setText(R.id.mTvDay, R.string.day);
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getLive().getTime(), "HH:mm:ss"));
            } else if (DateUtil.isYesterday(Long.parseLong(bean.getLive().getTime()))) {
                holder.setText(R.id.mTvDay, R.string.yesteday);
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getLive().getTime(), "HH:mm:ss"));
            } else {
                holder.setText(R.id.mTvDay, DateUtil.formatSecondsWithPattern(bean.getLive().getTime(), "yyyy-MM-dd"));
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getLive().getTime(), "HH:mm:ss"));
            }
        } else {
            holder.setText(R.id.mTvDay, "");
            holder.setText(R.id.tv_ctime, "");
        }

    }
}
