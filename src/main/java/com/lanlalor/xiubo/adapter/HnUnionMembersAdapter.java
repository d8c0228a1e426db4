/*
 * Binds each guild member item to an item_union_member_layout row, loading the avatar URI into a
 * Fresco view and setting the nickname. The constructor passes only the layout, so the caller
 * supplies the data afterwards.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnUnionMembersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

/**
 * Lists the members of a guild: avatar and nickname.
 */
public class HnUnionMembersAdapter extends BaseQuickAdapter<HnUnionMembersBean.ItemsBean, BaseViewHolder> {

    public HnUnionMembersAdapter() {
        super(R.layout.item_union_member_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HnUnionMembersBean.ItemsBean item) {
        FrescoImageView avatar = helper.getView(R.id.iv_avatar);
        avatar.setImageURI(item.getUser_avatar());
        helper.setText(R.id.tv_name, item.getUser_nickname());
    }
}
