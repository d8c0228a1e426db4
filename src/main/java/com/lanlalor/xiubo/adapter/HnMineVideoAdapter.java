/*
 * Binds video rows: cover, title, category, creation time, duration, formatted reply and like
 * counts, and a price label. The price is parsed on each bind and the pay flag is written back
 * into the item, so anything reading it sees the result of the latest bind. Taps on the more
 * button and on the row go to the child-click listener.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;
import app.permission.AppInstallUtil;
import app.permission.DateUtil;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;

import java.util.List;

public class HnMineVideoAdapter extends BaseQuickAdapter<HnVideoModel.DBean.ItemsBean, BaseViewHolder> {
    public HnMineVideoAdapter(@Nullable List<HnVideoModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_mine_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnVideoModel.DBean.ItemsBean item) {
        helper.addOnClickListener(R.id.mIvMore).addOnClickListener(R.id.mRlClick);

        FrescoImageView headView = helper.getView(R.id.mIvImg);
        headView.setController(FrescoUtils.getController(item.getCover()));
        helper.setText(R.id.mTvTitle, item.getTitle());
        helper.setText(R.id.mTvCate, item.getCategory_name());
        helper.setText(R.id.mTvTime, DateUtil.formatSecondsDate(item.getCreate_time()));
        helper.setText(R.id.mTvLong, DateUtil.formatDuration(item.getDuration()));
        helper.setText(R.id.mTvCommNum, AppInstallUtil.formatCount(item.getReply_num()));
        helper.setText(R.id.mTvZanNum, AppInstallUtil.formatCount(item.getLike_num()));

        // Examples: null or "", "0", "-5", "1.5" and "abc" all mark the video free and show
        // donot_pay_coin; "30" marks it paid and shows 30 followed by the configured coin name.
        if (TextUtils.isEmpty(item.getPrice())) {
            item.setNeedPay(false);
            helper.setText(R.id.mTvType, R.string.donot_pay_coin);
        } else {
            try {
                int coinPrice = Integer.parseInt(item.getPrice());
                if (coinPrice > 0) {
                    item.setNeedPay(true);
                    helper.setText(R.id.mTvType, coinPrice + HnBaseApplication.getConfig().getCoin());
                } else {
                    item.setNeedPay(false);
                    helper.setText(R.id.mTvType, R.string.donot_pay_coin);
                }
            } catch (Exception e) {
                item.setNeedPay(false);
                helper.setText(R.id.mTvType, R.string.donot_pay_coin);
            }
        }
    }
}
