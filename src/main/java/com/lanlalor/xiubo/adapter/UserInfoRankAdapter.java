/*
 * Shows the avatar of each UserInfoRank entry on the user info page, using a bundled default image
 * when the avatar URL is empty.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.bean.UserInfoRank;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;

import java.util.List;

//用户信息页排行榜头像
public class UserInfoRankAdapter extends BaseQuickAdapter<UserInfoRank, BaseViewHolder> {
    public UserInfoRankAdapter(List<UserInfoRank> list) {
        super(R.layout.item_user_info_rank, list);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfoRank item) {
        FrescoImageView ivAvatar = helper.getView(R.id.ivAvatar);
        if(TextUtils.isEmpty(item.getUser_avatar())){
            ivAvatar.setImageURI("res://" + AppInstallUtil.getPackageName() + "/2131558663");
        }else{
            ivAvatar.setController(FrescoUtils.getController(item.getUser_avatar()));
        }
    }
}
