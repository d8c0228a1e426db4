package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.bean.OnlineBean;

import app.constants.ApiBase;
import app.live.lib.DrawableRes2;
import app.live.lib.IdRes2;
import app.live.lib.LayoutRes2;
import app.live.lib.util.LevelBadgeBinder;

import java.util.ArrayList;

public class HnOnlineUserAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {
    public HnOnlineUserAdapter(ArrayList<OnlineBean> datas) {
        super(LayoutRes2.item_user_online, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineBean item) {
        // Null entries in the data list are skipped without binding.
        if (item == null) {
            return;
        }
        FrescoImageView ivHeader = helper.getView(IdRes2.ivHeader);
        RelativeLayout rlAll=helper.getView(IdRes2.rl_all);
        // The raw avatar value is turned into a full image URI by ApiBase before loading.
        ivHeader.setImageURI(ApiBase.getImageUri(item.getAvatar()));
        ImageView ivSex = helper.getView(IdRes2.ivSex);
        // Only the exact string "1" selects the male icon; null, empty or any other value shows
        // the female icon.
        if (!TextUtils.isEmpty(item.getIsSex()) && item.getIsSex().equals("1")) {
            ivSex.setImageResource(DrawableRes2.man);
        } else {
            ivSex.setImageResource(DrawableRes2.girl);
        }
        ((TextView) helper.getView(IdRes2.tvNick)).setText(item.getNickname());
        TextView tvLiveLevel = helper.getView(IdRes2.tvLiveLevel);
        LevelBadgeBinder.bindLevel(tvLiveLevel, item.getUserLevel(), true);
    }
}
