/*
 * Binds followed-anchor rows: a live badge shown only for anchors marked live, and the cover image
 * loaded through Glide.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.image.transform.RoundedCornersTransform;

import java.util.List;

public class MineFollowLiveAdapter extends BaseQuickAdapter<HnHomeHotBean.ItemsBean, BaseViewHolder> {

    public MineFollowLiveAdapter(List<HnHomeHotBean.ItemsBean> data) {
        super(R.layout.mine_follow_live_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnHomeHotBean.ItemsBean item) {

        // Visibility is set in both branches because recycled view holders keep the previous row's
        // state; a null or non-"Y" flag hides the badge.
        if ("Y".equals(item.getAnchor_is_live())) {
            helper.setVisible(R.id.img_live_state, true);
        }else {
            helper.setVisible(R.id.img_live_state, false);
        }

        ImageView imageView = helper.getView(R.id.imageView);
        // The cover is loaded with a RoundedCornersTransform of radius 5 applied after CenterCrop.
        Glide.with(imageView.getContext())
                .load(item.getAnchor_live_img())
                .transform(new Transformation[]{new CenterCrop(), new RoundedCornersTransform(imageView.getContext(), 5)})
                .into(imageView);

    }
}
