/*
 * Binds each past PK record to a live_item_history_pk row. It compares the record's user IDs with
 * the logged-in user's ID from UserManager to choose a result badge and to show whichever party is
 * not the current user as the opponent. It also shows a badge for the PK type.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.PKHisListModel;

import app.permission.FrescoUtils;
import com.peltabex.livelibrary.R;

import java.util.List;

public class PkHistoryAdapter extends BaseQuickAdapter<PKHisListModel.DBean.ItemsBean, BaseViewHolder> {

    public PkHistoryAdapter(List<PKHisListModel.DBean.ItemsBean> data) {
        super(R.layout.live_item_history_pk, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PKHisListModel.DBean.ItemsBean item) {
        ImageView mIvTag = helper.getView(R.id.mIvTag);

        // A winner of "-1" is checked first, so it gets the middle badge before any ID comparison.
        // A winner equal to the current user's ID gets success, and any other value gets fail.
        if (TextUtils.equals(item.getWinner(), "-1")) {
            mIvTag.setImageResource(R.drawable.icon_pk_his_mid);
        } else if (TextUtils.equals(item.getWinner(), UserManager.getInstance().getUser().getUser_id())) {
            mIvTag.setImageResource(R.drawable.icon_pk_his_suc);
        } else {
            mIvTag.setImageResource(R.drawable.icon_pk_his_fail);
        }

        FrescoImageView mIvIcon = helper.getView(R.id.mIvIcon);
        ImageView mIvType = helper.getView(R.id.mIvType);

        // When the current user is the record's to_user, the opponent is the other side's nickname
        // and avatar; otherwise the to_user fields are shown. Example: current user "7" and
        // to_user_id "7" shows user_nickname and user_avatar.
        if (TextUtils.equals(item.getTo_user_id(), UserManager.getInstance().getUser().getUser_id())) {
            helper.setText(R.id.mTvName, "对手：" + item.getUser_nickname());
            mIvIcon.setController(FrescoUtils.getController(item.getUser_avatar()));
        } else {
            helper.setText(R.id.mTvName, "对手：" + item.getTo_user_nickname());
            mIvIcon.setController(FrescoUtils.getController(item.getTo_user_avatar()));
        }

        // Type "1" picks the all badge; every other value, null included, picks the friends badge.
        if (TextUtils.equals(item.getType(), "1")) {
            mIvType.setImageResource(R.drawable.icon_pk_his_all);
        } else {
            mIvType.setImageResource(R.drawable.icon_pk_his_firends);
        }
    }
}
