/*
 * Binds blacklist rows. Each row shows the user's avatar through Fresco, a sex icon and the
 * nickname, and registers the remove button so that its clicks reach the adapter's child-click
 * listener.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnBlacklistMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

/**
 * Description:   黑名单适配器
 */


public class HnBlacklistAdapter extends BaseQuickAdapter<HnBlacklistMode.DBean.Items, BaseViewHolder> {
    public HnBlacklistAdapter(ArrayList<HnBlacklistMode.DBean.Items> lists) {
        super(R.layout.item_blacklist, lists);
    }


    @Override
    public void convert(BaseViewHolder holder, HnBlacklistMode.DBean.Items item) {
        FrescoImageView frescoImageView = holder.getView(R.id.fivUserAvatar);
        frescoImageView.setController(FrescoUtils.getController(item.getUser_avatar()));
        // getUser_sex must not be null. A value of 1 shows the man drawable, and any other value
        // shows the women icon.
        if (item.getUser_sex().equals("1")) {
            holder.setImageResource(R.id.ivSex, R.drawable.man);

        } else {
            holder.setImageResource(R.id.ivSex, R.mipmap.icon_women);
        }
        holder.setText(R.id.tvNick, item.getUser_nickname());
        // The click goes to whatever child-click listener is set on the adapter, along with the
        // row's position.
        holder.addOnClickListener(R.id.btnRemoveBlacklist);
    }
}
