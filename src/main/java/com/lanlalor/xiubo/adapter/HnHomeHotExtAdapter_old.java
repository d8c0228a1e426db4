/*
 * Binds hot-list cells with a cover, nickname, live-state tags and anchor location. Taps on the
 * cover go to the adapter's item child click listener.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

public class HnHomeHotExtAdapter_old extends BaseQuickAdapter<HnHomeHotBean.ItemsBean, BaseViewHolder> {


    public HnHomeHotExtAdapter_old() {
        super(R.layout.item_home_hot);
    }


    @Override
    public void convert(BaseViewHolder helper, HnHomeHotBean.ItemsBean item) {


        FrescoImageView liveLogo = helper.getView(R.id.fiv_live_logo);
        liveLogo.setController(FrescoUtils.getController(item.getAnchor_live_img()));
        // When live, the tags show the live string and "N观看" on live backgrounds. Otherwise they
        // get the not-live text, "---" and the not-live backgrounds, and both tags are then
        // hidden.
        if (item.getAnchor_is_live().equals("Y")) {
            helper.setText(R.id.mTvType, mContext.getString(R.string.liveing)).setBackgroundRes(R.id.mTvType, R.drawable.sp_live_see_left).setVisible(R.id.mTvType, true);
            helper.setText(R.id.mTvNum, item.getAnchor_live_onlines() + "观看").setBackgroundRes(R.id.mTvNum, R.drawable.sp_live_see_right).setVisible(R.id.mTvNum, true);
        } else {
            helper.setText(R.id.mTvType, mContext.getString(R.string.nolive)).setBackgroundRes(R.id.mTvType, R.drawable.sp_live_nosee_left).setVisible(R.id.mTvType, false);
            helper.setText(R.id.mTvNum, "---").setBackgroundRes(R.id.mTvNum, R.drawable.sp_live_nosee_right).setVisible(R.id.mTvNum, false);
        }
        TextView localView = helper.getView(R.id.mTvLocal);
        // An empty location collapses its view with GONE so it takes no space. Otherwise the view
        // is made visible again, because a recycled holder may come from a row that hid it.
        if (TextUtils.isEmpty(item.getAnchor_local())) {
            localView.setVisibility(View.GONE);
        } else {
            localView.setVisibility(View.VISIBLE);
            localView.setText(item.getAnchor_local());
        }
        helper.setText(R.id.tv_live_title, item.getUser_nickname());
        // This registers the cover as a child-click target for the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.fiv_live_logo);
    }
}
