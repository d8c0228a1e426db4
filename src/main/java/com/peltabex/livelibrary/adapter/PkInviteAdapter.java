package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.PKFirendsModel;

import app.permission.FrescoUtils;
import gen.live.res.ColorRes;
import gen.live.res.DrawableRes2;
import gen.live.res.IdRes2;
import gen.live.res.LayoutRes2;
import gen.live.res.StringRes2;

import java.util.List;

/**
 * One row per invitable item, bound into the live_item_invite_pk layout.
 */
public class PkInviteAdapter extends BaseQuickAdapter<PKFirendsModel.DBean.ItemsBean, BaseViewHolder> {

    public PkInviteAdapter(List<PKFirendsModel.DBean.ItemsBean> data) {
        super(LayoutRes2.live_item_invite_pk, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PKFirendsModel.DBean.ItemsBean item) {
        ((FrescoImageView) helper.getView(IdRes2.mIvIcon)).setController(FrescoUtils.buildController(item.getUser_avatar()));

        // Switching on a String throws NullPointerException when the status is null, so every item
        // needs a status. Every branch sets the background, the text, the text colour and the
        // enabled state, so a recycled row never keeps the previous row's button state.
        switch (item.getAnchor_pk_status()) {
            // Status "0" and any unlisted value are the only cases that leave the button enabled,
            // with a white label.
            case "0":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.all_invite_pk)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.colorWhite))
                        .a(IdRes2.mTvInvite)
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(true);
                break;
            // Statuses "1" to "5" share the gray background, the color_666666 text and the
            // disabled button. Only the label string differs between them.
            case "1":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_gray_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.all_wait_pk)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.color_666666))
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(false);
                break;
            case "2":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_gray_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.all_pking)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.color_666666))
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(false);
                break;
            case "3":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_gray_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.lming)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.color_666666))
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(false);
                break;
            case "4":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_gray_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.pk_punishment)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.color_666666))
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(false);
                break;
            case "5":
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_gray_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.pk_draw)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.color_666666))
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(false);
                break;
            // This branch is identical to "0", so change the two together to keep unknown statuses
            // invitable.
            default:
                helper.a(IdRes2.mTvInvite, DrawableRes2.bg_btn_1)
                        .c(IdRes2.mTvInvite, StringRes2.all_invite_pk)
                        .d(IdRes2.mTvInvite, ContextCompat.getColor(mContext, ColorRes.colorWhite))
                        .a(IdRes2.mTvInvite)
                        .getView(IdRes2.mTvInvite)
                        .setEnabled(true);
                break;
        }

        // Name and intro are set on every bind, even when empty, so recycled rows show no stale
        // text.
        helper.a(IdRes2.mTvName, item.getUser_nickname());
        helper.a(IdRes2.mTvIntro, item.getUser_intro());

        ImageView mIvSex = helper.getView(IdRes2.mIvSex);

        // Only a sex of exactly "1" shows the men icon. Every other value, null included, shows
        // the women icon.
        if (TextUtils.equals("1", item.getUser_sex())) {
            mIvSex.setImageResource(DrawableRes2.men);
        } else {
            mIvSex.setImageResource(DrawableRes2.women);
        }
    }
}
