/*
 * Binds video chat earning rows into the shared invite-earning layout. Each row shows a line
 * naming the chat partner, the amount with the configured dot unit, and the time to the minute.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnLiveBackEarnModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import app.permission.DateUtil;
import app.permission.ScreenUtil;

import java.util.List;


public class HnBillVideoChatEarnAdapter extends BaseQuickAdapter<HnLiveBackEarnModel.DBean.ItemsBean, BaseViewHolder> {
    public HnBillVideoChatEarnAdapter(List<HnLiveBackEarnModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_bill_invite_earning, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HnLiveBackEarnModel.DBean.ItemsBean bean) {

        // The text is 与, then the nickname, then the main_chat string, joined with no spaces.
        // mTvDay holds this sentence rather than a date.
        holder.setText(R.id.mTvDay, "与" + bean.getUser_nickname() + ScreenUtil.getString(R.string.main_chat));
        holder.setText(R.id.mTvPrice, (bean.getConsume() + HnBaseApplication.getConfig().getDot()));
        holder.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(bean.getTime(), "yyyy-MM-dd HH:mm"));
    }
}
