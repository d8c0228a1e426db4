/*
 * Fills each item_user_online row with an online user's avatar, sex icon, nickname and level
 * badge. BaseQuickAdapter creates the holders and calls convert for every bound item.
 */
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
import com.peltabex.livelibrary.R;
import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;

public class HnOnlineUserAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {
    public HnOnlineUserAdapter(ArrayList<OnlineBean> datas) {
        super(R.layout.item_user_online, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineBean item) {
        // A null entry returns early and leaves the recycled row showing whatever it was last
        // bound with.
        if (item == null) {
            return;
        }
        FrescoImageView ivHeader = helper.getView(R.id.ivHeader);
        RelativeLayout rlAll=helper.getView(R.id.rl_all);
        // The avatar value is passed through ApiBase.toImageUrl before Fresco loads it.
        ivHeader.setImageURI(ApiBase.toImageUrl(item.getAvatar()));
        ImageView ivSex = helper.getView(R.id.ivSex);
        // Only the string "1" shows the man icon; null, empty or any other value, such as "2",
        // gets the girl icon.
        if (!TextUtils.isEmpty(item.getIsSex()) && item.getIsSex().equals("1")) {
            ivSex.setImageResource(R.drawable.man);
        } else {
            ivSex.setImageResource(R.drawable.girl);
        }
        ((TextView) helper.getView(R.id.tvNick)).setText(item.getNickname());
        TextView tvLiveLevel = helper.getView(R.id.tvLiveLevel);
        LevelBadgeBinder.bindLevel(tvLiveLevel, item.getUserLevel(), true);
    }
}
