/*
 * Binds each PK anchor item into the all_pk_anchor_item row: name, audience count, location, round
 * avatar, sex icon and a PK status button. The base adapter calls convert for every row it binds.
 * Rows are recycled, so each branch of the status switch sets the button's background, text, color
 * and enabled state again instead of relying on earlier values. Only status "0" and unrecognized
 * statuses leave the button enabled and register it for child clicks.
 */
package com.peltabex.livelibrary.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.AllPkAnchorItem;

import app.image.ImageLoader;

import kotlin.text.StringsKt;

public final class AllAnchorsAdapter extends BaseQuickAdapter<AllPkAnchorItem.DBean.ItemsBean, BaseViewHolder> {

    /**
     * No data is passed here, so the list starts empty until data is set on it.
     */
    public AllAnchorsAdapter() {
        super(R.layout.all_pk_anchor_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AllPkAnchorItem.DBean.ItemsBean item) {
        // A null item leaves the row's views untouched, so a recycled row keeps whatever it showed
        // before.
        if (item != null) {
            String user_nickname = item.getUser_nickname();
            // Nickname, audience count, location and PK status are each checked explicitly. Any of
            // them being null aborts binding with a NullPointerException, leaving the row partly
            // filled.
            if (user_nickname == null) {
                throw new NullPointerException();
            }
            helper.setText(R.id.tv_anchor_name, user_nickname);
            String anchor_live_onlines = item.getAnchor_live_onlines();
            if (anchor_live_onlines == null) {
                throw new NullPointerException();
            }
            // The count string gets the audience suffix appended, so "25" is shown as 25观众.
            helper.setText(R.id.tv_audience_num, anchor_live_onlines + "观众");
            String anchor_local = item.getAnchor_local();
            if (anchor_local == null) {
                throw new NullPointerException();
            }
            helper.setText(R.id.tv_anchor_loc, anchor_local);
            ImageLoader imageLoader = ImageLoader.INSTANCE;

            // A blank avatar URL is replaced by the resource id of the default head drawable, so
            // the loader receives either a URL string or an Integer.
            imageLoader.loadCircleDefault((ImageView) helper.getView(R.id.iv_anchor_head), StringsKt.isBlank(item.getUser_avatar()) ? Integer.valueOf(R.drawable.default_home_head) : item.getUser_avatar());

            // Only the exact string "1" selects the male icon; every other value, including an
            // empty string, shows the female icon.
            if (item.getUser_sex().equals("1")) {
                imageLoader.loadImageCropped((ImageView) helper.getView(R.id.iv_anchor_sex), R.drawable.men);
            } else {
                imageLoader.loadImageCropped((ImageView) helper.getView(R.id.iv_anchor_sex), R.drawable.women);
            }
            String anchor_pk_status = item.getAnchor_pk_status();

            if (anchor_pk_status == null) {
                throw new NullPointerException();
            }
            // Statuses "1" through "5" all render the same disabled grey style and differ only in
            // the label string; none of them calls addOnClickListener.
            switch (anchor_pk_status) {
                case "0":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_btn_1).setText(R.id.tv_pk_status, R.string.all_invite_pk).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.colorWhite)).addOnClickListener(R.id.tv_pk_status).getView(R.id.tv_pk_status).setEnabled(true);
                    break;
                case "1":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_gray_btn_1).setText(R.id.tv_pk_status, R.string.all_wait_pk).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.color_666666)).getView(R.id.tv_pk_status).setEnabled(false);
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_gray_btn_1).setText(R.id.tv_pk_status, R.string.all_pking).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.color_666666)).getView(R.id.tv_pk_status).setEnabled(false);
                    break;
                case "3":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_gray_btn_1).setText(R.id.tv_pk_status, R.string.lming).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.color_666666)).getView(R.id.tv_pk_status).setEnabled(false);
                    break;
                case "4":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_gray_btn_1).setText(R.id.tv_pk_status, R.string.pk_punishment).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.color_666666)).getView(R.id.tv_pk_status).setEnabled(false);
                    break;
                case "5":
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_gray_btn_1).setText(R.id.tv_pk_status, R.string.pk_draw).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.color_666666)).getView(R.id.tv_pk_status).setEnabled(false);
                    break;
                // Any status outside "0" to "5" falls back to the same enabled invite button as
                // "0".
                default:
                    helper.setBackgroundRes(R.id.tv_pk_status, R.drawable.bg_btn_1).setText(R.id.tv_pk_status, R.string.all_invite_pk).setTextColor(R.id.tv_pk_status, ContextCompat.getColor(mContext, R.color.colorWhite)).addOnClickListener(R.id.tv_pk_status).getView(R.id.tv_pk_status).setEnabled(true);
                    break;
            }
        }
    }
}
