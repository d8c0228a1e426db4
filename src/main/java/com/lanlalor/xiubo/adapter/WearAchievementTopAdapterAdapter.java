/*
 * Binds worn medals into the top strip, loading each icon from its picture URL through a Fresco
 * controller.
 */
package com.lanlalor.xiubo.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;

/**
 * 佩戴的勋章
 */
public class WearAchievementTopAdapterAdapter extends BaseQuickAdapter<ResItem, BaseViewHolder> {


    public WearAchievementTopAdapterAdapter(ArrayList<ResItem> data) {
        super(R.layout.item_wear_achievement_top, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResItem item) {


        FrescoImageView mIvWearIcon = helper.getView(R.id.mIvWearIcon);
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            mIvWearIcon.setController(FrescoUtils.getController(item.getPicUrl()));
        } else {
            mIvWearIcon.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/2131558696"));
        }
    }
}
