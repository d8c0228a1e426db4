/*
 * Binds sent-gift log rows. Each row shows the gift image loaded through Fresco, who the gift went
 * to, the gift name with its count, the formatted cost with the coin name, and a day label plus a
 * clock time.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnSendGiftLogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.ResourceUtil;

/**
 * Description:   送出礼物明细
 */


public class HnBillSendAdapter extends BaseQuickAdapter<HnSendGiftLogModel.DBean.RecordListBean.ItemsBean, BaseViewHolder> {


    public HnBillSendAdapter(Context context) {
        super(R.layout.item_bill_receive_gift);
    }

    @Override
    public void convert(BaseViewHolder holder, HnSendGiftLogModel.DBean.RecordListBean.ItemsBean bean) {
        FrescoImageView ivGift = holder.getView(R.id.mIvGift);
        ivGift.setController(FrescoUtils.getController(bean.getGift().getLive_gift_logo()));  //礼物照片
        holder.setText(R.id.tv_fname, ResourceUtil.getString(R.string.send_ta) + bean.getAnchor().getUser_nickname());
        holder.setText(R.id.tv_gift_name, bean.getGift().getLive_gift_name() + "X" + bean.getGift().getLive_gift_number());
        // Consume goes through AppInstallUtil.formatAmount before the coin name is appended, while
        // the other bill adapters here append the raw value.
        holder.setText(R.id.tv_coin_num, (AppInstallUtil.formatAmount(bean.getGift().getConsume()) + HnBaseApplication.getConfig().getCoin()));

        // An empty time clears both date fields, and a non-numeric one makes Long.parseLong throw
        // NumberFormatException. Today and yesterday get a fixed label in mTvDay and only HH:mm:ss
        // in tv_ctime; any other day shows yyyy-MM-dd in mTvDay.
        if (!TextUtils.isEmpty(bean.getGift().getTime())) {
            if (DateUtil.isToday(Long.parseLong(bean.getGift().getTime()))) {   //今天
                holder.setText(R.id.mTvDay, R.string.day);
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getGift().getTime(), "HH:mm:ss"));
            } else if (DateUtil.isYesterday(Long.parseLong(bean.getGift().getTime()))) {         //是否是昨天
                holder.setText(R.id.mTvDay, R.string.yesteday);
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getGift().getTime(), "HH:mm:ss"));
            } else {         //显示   year   month  day
                holder.setText(R.id.mTvDay, DateUtil.formatSecondsWithPattern(bean.getGift().getTime(), "yyyy-MM-dd"));
                holder.setText(R.id.tv_ctime, DateUtil.formatSecondsWithPattern(bean.getGift().getTime(), "HH:mm:ss"));
            }
        } else {
            holder.setText(R.id.mTvDay, "");
            holder.setText(R.id.tv_ctime, "");
        }
    }
}
