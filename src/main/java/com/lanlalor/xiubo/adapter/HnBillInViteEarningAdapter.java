/*
 * Binds invite-earning bill rows. Each row shows a description built from the invitee's
 * distribution level, nickname and reward type, the amount in the configured coin name, and the
 * time.
 */
package com.lanlalor.xiubo.adapter;

import app.permission.DateUtil;
import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnBillInviteDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import java.util.List;

public class HnBillInViteEarningAdapter extends BaseQuickAdapter<HnBillInviteDetailModel.DBean.RecordListBean.ItemsBean, BaseViewHolder> {

    public HnBillInViteEarningAdapter(List<HnBillInviteDetailModel.DBean.RecordListBean.ItemsBean> data) {
        super(R.layout.adapter_bill_invite_earning,data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnBillInviteDetailModel.DBean.RecordListBean.ItemsBean item) {
        String fenxiao = "";
        // Levels "1" to "3" map to the numerals 一, 二 and 三. Any other value, null included, leaves
        // the prefix empty, so the row starts directly with the grade text.
        if ("1".equals(item.getUser().getInvite_level())) {
            fenxiao = "一";
        } else if ("2".equals(item.getUser().getInvite_level())) {
            fenxiao = "二";
        } else if ("3".equals(item.getUser().getInvite_level())) {
            fenxiao = "三";
        }else{
            fenxiao = "";
        }
        // The line is built as prefix, grade label, nickname and reward type, joined by "-". For
        // level "2", nickname "Ann" and type "X", it gives 二 followed by the label, then "-Ann-X".
        helper.setText(R.id.mTvDay,fenxiao+ ScreenUtil.getString(R.string.a_few_grade_distribution) +"-"+item.getUser().getUser_nickname()+"-"+item.getInvite().getReward_type());
        // The coin name from the app config is appended directly after the amount.
        helper.setText(R.id.mTvPrice,item.getInvite().getConsume()+ HnBaseApplication.getConfig().getCoin());
        helper.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(item.getInvite().getTime(),"yyyy-MM-dd HH:mm"));
    }
}
