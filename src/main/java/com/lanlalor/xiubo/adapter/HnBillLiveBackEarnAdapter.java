/*
 * Binds earnings from replay views into the same row layout as invite earnings. Each row shows the
 * viewer's nickname with a "watched replay" suffix, the amount and the time.
 */
package com.lanlalor.xiubo.adapter;

import app.permission.DateUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnLiveBackEarnModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import java.util.List;

public class HnBillLiveBackEarnAdapter extends BaseQuickAdapter<HnLiveBackEarnModel.DBean.ItemsBean, BaseViewHolder> {

    public HnBillLiveBackEarnAdapter(List<HnLiveBackEarnModel.DBean.ItemsBean> data) {
        // Reusing the invite-earning layout means the mTvDay, mTvPrice and mTvTime ids must exist
        // in it.
        super(R.layout.adapter_bill_invite_earning,data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnLiveBackEarnModel.DBean.ItemsBean item) {
        helper.setText(R.id.mTvDay,item.getUser_nickname()+"观看回放");
        // Unlike invite earnings, the unit is the config's dot value, not its coin name.
        helper.setText(R.id.mTvPrice,item.getConsume()+ HnBaseApplication.getConfig().getDot());
        helper.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(item.getTime(),"yyyy-MM-dd HH:mm"));
    }
}
