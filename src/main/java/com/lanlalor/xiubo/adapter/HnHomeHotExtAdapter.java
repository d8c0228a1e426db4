/*
 * Binds hot-list cells with the live cover, the nickname and a live-state block. The cover is
 * registered as a child-click target, so taps on it reach the adapter's item child click listener
 * rather than being handled here.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

public class HnHomeHotExtAdapter extends BaseQuickAdapter<HnHomeHotBean.ItemsBean, BaseViewHolder> {


    public HnHomeHotExtAdapter() {
        super(R.layout.item_home_hot);
    }
    public HnHomeHotExtAdapter(boolean isLove) {
        super(R.layout.item_home_hot);
    }


    @Override
    public void convert(BaseViewHolder helper, HnHomeHotBean.ItemsBean item) {
        FrescoImageView liveLogo = helper.getView(R.id.fiv_live_logo);
        liveLogo.setController(FrescoUtils.getController(item.getAnchor_live_img()));
        // "Y" means the anchor is live. The location row, animation and viewer count are shown and
        // the type tag is hidden, so 120 onlines reads "120观看". Any other value reverses this.
        if (item.getAnchor_is_live().equals("Y")) {
            helper.setVisible(R.id.ll_location, true).setVisible(R.id.iv_animation, true);
            helper.setVisible(R.id.mTvType, false);
            helper.setText(R.id.mTvNum, item.getAnchor_live_onlines() + "观看").setVisible(R.id.mTvNum, true);
        } else {
            helper.setVisible(R.id.ll_location, false).setVisible(R.id.iv_animation, false);
            helper.setVisible(R.id.mTvType, true);
            helper.setVisible(R.id.mTvNum, false);
        }
        helper.setText(R.id.tv_live_title, item.getUser_nickname());
        helper.addOnClickListener(R.id.fiv_live_logo);
    }
}
