/*
 * Shows recommended hot anchors as avatar-only cells. Each row loads the anchor's avatar into its
 * image view through a Fresco controller built by FrescoUtils.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnHomeHotAnchorChatModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

public class HnHomeChatRecomAdapter extends BaseQuickAdapter<HnHomeHotAnchorChatModel.DBean.AnchorBean, BaseViewHolder> {

    public HnHomeChatRecomAdapter(List<HnHomeHotAnchorChatModel.DBean.AnchorBean> data) {
        super(R.layout.adapter_home_chat_recom, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnHomeHotAnchorChatModel.DBean.AnchorBean item) {
        FrescoImageView mIvImg = helper.getView(R.id.mIvImg);
        mIvImg.setController(FrescoUtils.getController(item.getUser_avatar()));
    }
}
