/*
 * Renders one spending record per row: what was bought, who it was sent to, the coins spent and
 * when. Rows with source type "1" show the item's logo image. Other rows show the name with a "靓 "
 * prefix and a hint view in place of the image. The time is split into a day label, which reads
 * today, yesterday or a full date, and a separate clock time.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.MarketExpenseCalendarModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.ResourceUtil;

import java.util.List;

/**
 * 商场消费记录适配器
 */

public class MarketExpenseCalendarAdapter extends BaseQuickAdapter<MarketExpenseCalendarModel.DBean.ItemsBean,BaseViewHolder> {
    public MarketExpenseCalendarAdapter(Context context,List<MarketExpenseCalendarModel.DBean.ItemsBean> data) {
        super(R.layout.item_market_expense_calendar,data);
    }
    @Override
    public void convert(BaseViewHolder holder, MarketExpenseCalendarModel.DBean.ItemsBean item) {
        FrescoImageView fivCar =holder.getView(R.id.mIvCar);

        TextView tvHint =holder.getView(R.id.tvPAHint);
        // The emptiness check comes first, so a null source type takes the else branch instead of
        // failing on equals. Each branch sets the visibility of both the image and the hint, since
        // a reused row may still hold the other branch's state.
        if (!TextUtils.isEmpty(item.getSource_type())&&item.getSource_type().equals("1")){
            holder.setText(R.id.tvName,item.getSource_name());
            fivCar.setController(FrescoUtils.getController(item.getSource_logo()));
            fivCar.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }else {
            holder.setText(R.id.tvName,"靓 "+item.getSource_name());
            tvHint.setVisibility(View.VISIBLE);
            fivCar.setVisibility(View.GONE);
        }
        // An empty recipient clears the text, so a reused row does not keep an older nickname.
        // Otherwise the send_ta string is put in front of the nickname.
        if(TextUtils.isEmpty(item.getRecipient_nickname())){
            holder.setText(R.id.tvFName, "");
        }else {
            holder.setText(R.id.tvFName, ResourceUtil.getString(R.string.send_ta)+item.getRecipient_nickname());
        }
        // Shown negative because this is an expense. The coin goes through formatAmount before "钻石"
        // is appended.
        holder.setText(R.id.tvCoinNum,"-"+ AppInstallUtil.formatAmount(item.getCoin())+"钻石");
        // When create_time is empty, the day view and the time view are cleared. A value
        // that is not numeric makes Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(item.getCreate_time())){
            // The same parsed number is checked against today and then yesterday, and those two
            // cases get a word label. Older records get a yyyy-MM-dd day label. All three branches
            // fill the time view with HH:mm:ss.
            if(DateUtil.isToday(Long.parseLong(item.getCreate_time()))){
                holder.setText(R.id.mTvDay, R.string.day);
                holder.setText(R.id.tvCTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(), "HH:mm:ss"));
            }else if(DateUtil.isYesterday(Long.parseLong(item.getCreate_time()))){
                holder.setText(R.id.mTvDay, R.string.yesteday);
                holder.setText(R.id.tvCTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(), "HH:mm:ss"));
            }else {
                holder.setText(R.id.mTvDay, DateUtil.formatSecondsWithPattern(item.getCreate_time(), "yyyy-MM-dd"));
                holder.setText(R.id.tvCTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(), "HH:mm:ss"));
            }
        }else {
            holder.setText(R.id.mTvDay, "");
            holder.setText(R.id.tvCTime, "");
        }

    }
}
