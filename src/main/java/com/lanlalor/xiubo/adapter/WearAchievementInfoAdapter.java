/*
 * Shows worn medals as rows with a name and an icon, and each icon is a drawable resource in this
 * app's package rather than a URL.
 */
package com.lanlalor.xiubo.adapter;

import android.net.Uri;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;

import java.util.ArrayList;

/**
 * 佩戴的勋章
 */
public class WearAchievementInfoAdapter extends BaseQuickAdapter<ResItem, BaseViewHolder> {

    public WearAchievementInfoAdapter(ArrayList<ResItem> data) {
        super(R.layout.item_wear_achievement_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResItem item) {

        FrescoImageView mIvIcon = helper.getView(R.id.mIvIcon);
        helper.setText(R.id.tvItemName, item.getName());
        mIvIcon.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + item.getRes()));

    }
}
