/*
 * Binds video show earning rows into the same invite-earning layout and model type as the video
 * chat adapter. Only the first line of text differs.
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


public class HnBillVideoShowEarnAdapter extends BaseQuickAdapter<HnLiveBackEarnModel.DBean.ItemsBean, BaseViewHolder> {
    public HnBillVideoShowEarnAdapter(List<HnLiveBackEarnModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_bill_invite_earning, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HnLiveBackEarnModel.DBean.ItemsBean bean) {
        // Builds the nickname, then 观看, then the video_show string, with no spaces, so a viewer
        // named A reads A观看 followed by that string.
        holder.setText(R.id.mTvDay, bean.getUser_nickname() + "观看" + ScreenUtil.getString(R.string.video_show));
        holder.setText(R.id.mTvPrice, (bean.getConsume() + HnBaseApplication.getConfig().getDot()));
        holder.setText(R.id.mTvTime, DateUtil.formatSecondsWithPattern(bean.getTime(), "yyyy-MM-dd HH:mm"));
    }
}
