/*
 * Lists videos as cover thumbnails with their creation time, building each row from a HnVideoModel
 * item.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;
import app.permission.DateUtil;

import java.util.List;

public class RentDetailVideoAdapter extends BaseQuickAdapter<HnVideoModel.DBean.ItemsBean, BaseViewHolder> {

    public RentDetailVideoAdapter(List<HnVideoModel.DBean.ItemsBean> datas) {
        super(R.layout.item_rent_detail_video, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, HnVideoModel.DBean.ItemsBean item) {
        FrescoImageView mIvVideo = helper.getView(R.id.mIvVideo);
        TextView tvCreateTime = helper.getView(R.id.tvCreateTime);
        mIvVideo.setController(FrescoUtils.getController(item.getCover()));
        // Registers the thumbnail as a child view, so taps reach the OnItemChildClickListener set
        // on this adapter rather than an item click handler.
        helper.addOnClickListener(R.id.mIvVideo);
        // The creation time goes through Long.valueOf before DateUtil formats it as a date and
        // time.
        tvCreateTime.setText(DateUtil.formatMillisDateTime(Long.valueOf(item.getCreate_time())));
    }
}
