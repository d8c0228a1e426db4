/*
 * Lists visitors with avatar, nickname and visit time. Taps on the avatar and the copy button are
 * registered as child clicks, so the owning screen handles them through the adapter's child click
 * listener.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Visitor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;

public class WhoSeeAdapter extends BaseQuickAdapter<Visitor, BaseViewHolder> {
    public WhoSeeAdapter(ArrayList<Visitor> data) {
        super(R.layout.item_vistor_or_interactive, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Visitor item) {
        FrescoImageView imageView = helper.getView(R.id.ivAvatar);
        imageView.setController(FrescoUtils.getController(item.getAvatar()));
        helper.setText(R.id.tvNickName, item.getNickname());
        helper.addOnClickListener(R.id.ivAvatar);
        helper.addOnClickListener(R.id.tvCopy);
        // The formatted time comes first and is followed by the fixed text "看了我".
        helper.setText(R.id.tvTime, String.format("%s看了我", DateUtil.formatSecondsWithPattern(item.getCreate_time(), "yyyy-MM-dd HH:mm")));
    }
}
