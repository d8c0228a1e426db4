/*
 * Binds each PK friend entry to a live_item_invite_pk row: avatar, nickname, intro, sex icon, and
 * an invite button whose background, label, text color and enabled state follow the entry's
 * anchor_pk_status. Only status "0" and unlisted statuses register the button through
 * addOnClickListener. Because of that, the screen's child-click handler is meant to react only for
 * friends who can be invited.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.PKFirendsModel;

import app.permission.FrescoUtils;
import com.peltabex.livelibrary.R;

import java.util.List;

public class PkInviteAdapter extends BaseQuickAdapter<PKFirendsModel.DBean.ItemsBean, BaseViewHolder> {

    public PkInviteAdapter(List<PKFirendsModel.DBean.ItemsBean> data) {
        super(R.layout.live_item_invite_pk, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PKFirendsModel.DBean.ItemsBean item) {
        ((FrescoImageView) helper.getView(R.id.mIvIcon)).setController(FrescoUtils.getController(item.getUser_avatar()));

        // A switch on a String throws NullPointerException when getAnchor_pk_status() returns
        // null, so the model must always carry a status value.
        switch (item.getAnchor_pk_status()) {
            // Status "0" is the invitable state: bg_btn_1 background, white text, the invite
            // label, a registered child click and an enabled button.
            case "0":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_btn_1)
                        .setText(R.id.mTvInvite, R.string.all_invite_pk)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .addOnClickListener(R.id.mTvInvite)
                        .getView(R.id.mTvInvite)
                        .setEnabled(true);
                break;
            // Statuses "1" to "5" share one look: gray background, 666666 text and a disabled
            // button. They differ only in the label string, and none registers a child click.
            case "1":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_gray_btn_1)
                        .setText(R.id.mTvInvite, R.string.all_wait_pk)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.color_666666))
                        .getView(R.id.mTvInvite)
                        .setEnabled(false);
                break;
            case "2":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_gray_btn_1)
                        .setText(R.id.mTvInvite, R.string.all_pking)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.color_666666))
                        .getView(R.id.mTvInvite)
                        .setEnabled(false);
                break;
            case "3":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_gray_btn_1)
                        .setText(R.id.mTvInvite, R.string.lming)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.color_666666))
                        .getView(R.id.mTvInvite)
                        .setEnabled(false);
                break;
            case "4":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_gray_btn_1)
                        .setText(R.id.mTvInvite, R.string.pk_punishment)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.color_666666))
                        .getView(R.id.mTvInvite)
                        .setEnabled(false);
                break;
            case "5":
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_gray_btn_1)
                        .setText(R.id.mTvInvite, R.string.pk_draw)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.color_666666))
                        .getView(R.id.mTvInvite)
                        .setEnabled(false);
                break;
            // Any status outside "0"–"5" falls back to the same invitable state as "0", including
            // the registered click.
            default:
                helper.setBackgroundRes(R.id.mTvInvite, R.drawable.bg_btn_1)
                        .setText(R.id.mTvInvite, R.string.all_invite_pk)
                        .setTextColor(R.id.mTvInvite, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .addOnClickListener(R.id.mTvInvite)
                        .getView(R.id.mTvInvite)
                        .setEnabled(true);
                break;
        }

        helper.setText(R.id.mTvName, item.getUser_nickname());
        helper.setText(R.id.mTvIntro, item.getUser_intro());

        ImageView mIvSex = helper.getView(R.id.mIvSex);

        // Sex "1" shows the men icon; any other value, empty or null included, shows the women
        // icon.
        if (TextUtils.equals("1", item.getUser_sex())) {
            mIvSex.setImageResource(R.drawable.men);
        } else {
            mIvSex.setImageResource(R.drawable.women);
        }
    }
}
