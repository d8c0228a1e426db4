/*
 * Binds followed users for live-start reminders: avatar, nickname, intro, level badge, sex icon
 * and a reminder toggle. The toggle's selected state mirrors the item's is_remind flag, and taps
 * on it are routed to the adapter's child-click listener.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnLiveNoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import app.live.core.util.LevelBadgeBinder;

import java.util.List;

/**
 * 提醒开播
 */
public class HnLiveNoticeAdapter extends BaseQuickAdapter<HnLiveNoticeBean.FollowsBean.ItemsBean, BaseViewHolder> {

    public HnLiveNoticeAdapter(List<HnLiveNoticeBean.FollowsBean.ItemsBean> data) {
        super(R.layout.adapter_live_notice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnLiveNoticeBean.FollowsBean.ItemsBean item) {
        // Makes the reminder toggle report taps as child clicks for this row's position.
        helper.addOnClickListener(R.id.mTvNotice);

        FrescoImageView fivHead = helper.getView(R.id.fiv_header);
        fivHead.setController(FrescoUtils.getController(item.getUser_avatar()));
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getUser_nickname());

        ImageView ivSex = helper.getView(R.id.ivSex);
        TextView tvDes = helper.getView(R.id.tv_des);
        // A null or empty intro falls back to the sign_null string resource.
        tvDes.setText(TextUtils.isEmpty(item.getUser_intro()) ? mContext.getString(R.string.sign_null) : item.getUser_intro());
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);//用户等级信息
        LevelBadgeBinder.bindLevel(tvUserLevel, item.getUser_level(), true);

        // Only "1" shows the men icon; every other value shows the women icon.
        if ("1".equals(item.getUser_sex())) {
            ivSex.setImageResource(R.mipmap.icon_men);
        } else {
            ivSex.setImageResource(R.mipmap.icon_women);
        }

        TextView mTvNotice = helper.getView(R.id.mTvNotice);
        // "Y" selects the toggle and "N" deselects it; any other value leaves whatever selection
        // the recycled view already had.
        if ("Y".equals(item.getIs_remind())){
            mTvNotice.setSelected(true);
        }else if ("N".equals(item.getIs_remind())){
            mTvNotice.setSelected(false);
        }

    }
}
