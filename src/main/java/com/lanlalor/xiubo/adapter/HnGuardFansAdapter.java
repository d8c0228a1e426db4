/*
 * Binds one guard-fan record per list row, showing the avatar, a gender icon, a guard badge, a
 * live-level badge, a signature and a diamond count. The adapter library calls convert for each
 * visible row with a reused view holder. In each two-way choice, both branches set the same view,
 * so a recycled row never keeps the other branch's icon or text.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.bean.GuardFans;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import app.live.core.util.LevelBadgeBinder;

public class HnGuardFansAdapter extends BaseQuickAdapter<GuardFans, BaseViewHolder> {

    public HnGuardFansAdapter() {
        super(R.layout.item_guard_fans);
    }

    @Override
    public void convert(BaseViewHolder helper, GuardFans item) {
        // Rows with no item or no nickname return before any view is touched.
        if (item == null || item.getUser_nickname() == null) {
            return;
        }

        FrescoImageView ivHeader = helper.getView(R.id.ivHeader);
        ImageView ivSex = helper.getView(R.id.ivSex);
        TextView tvNick = helper.getView(R.id.tvNick);
        TextView tvLiveLevel = helper.getView(R.id.tvLiveLevel);
        TextView tvSignature = helper.getView(R.id.tvSignature);
        TextView tvCoin = helper.getView(R.id.tvCoin);
        ImageView iv_guard = helper.getView(R.id.im_guard);
        // A sex value of "1" shows the male icon. Any other value, including an empty string,
        // shows the female icon.
        if (item.getUser_sex().equals("1")){
            ivSex.setImageResource(R.drawable.man);
        }else{
            ivSex.setImageResource(R.drawable.girl);
        }
        // An expire time of "0" picks the plain guard icon. Any other value picks the active guard
        // icon.
        if (item.getExpire_time().equals("0")){
            iv_guard.setImageResource(R.mipmap.l_list_icon_guard_nor);
        }else{
            iv_guard.setImageResource(R.mipmap.l_list_icon_guard);
        }

        LevelBadgeBinder.bindLiveLevel(tvLiveLevel, item.getUser_level(), true);

        ivHeader.setController(FrescoUtils.getController(item.getUser_avatar()));
        if (!TextUtils.isEmpty(item.getUser_intro())) {
            tvSignature.setText(item.getUser_intro());
        } else {
            // This is the fallback text used when the user has an empty signature.
            tvSignature.setText("TA还没有签名哦 ~");
        }
        tvNick.setText(item.getUser_nickname());
        // AppInstallUtil.formatCount shortens the count using the ten-thousand unit string from
        // resources. The diamond word is then appended through the %s template.
        tvCoin.setText(String.format("%s钻石", AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getResources().getString(R.string.tenthousand_foren))));
    }
}
