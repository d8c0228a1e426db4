/*
 * Binds gift records into rows with the sender's avatar, shortened nickname, sex icon, formatted
 * consumed value, and a line giving the time, count and name of the gift. Every GiftItem must
 * carry non-null user and gift parts, since each line below reads through them.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.constants.ApiBase;
import app.permission.AppInstallUtil;
import app.permission.ScreenUtil;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.bean.GiftItem;
import app.permission.DateUtil;

import java.util.List;

/**
 * 礼物单个首接
 */
public class HnGiftInAuchorFAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder>{

    public HnGiftInAuchorFAdapter(List<GiftItem> data, String from) {
        super(R.layout.item_gift_auchor, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftItem item) {
        FrescoImageView ivHeader= helper.getView(R.id.ivHeader);
        ImageView mSex=helper.getView(R.id.ivSex);
        TextView mSendCoinNum=helper.getView(R.id.tvSendCoin);//送出的魅力值
        TextView mLastGift=helper.getView(R.id.tvLastGift);//最近送来的礼物

        // The stored avatar path is turned into a loadable address by ApiBase.toImageUrl before it
        // is handed to the view.
        ivHeader.setImageURI(ApiBase.toImageUrl(item.getUser().getUser_avatar()));
        // The nickname passes through ScreenUtil.ellipsize with a limit of 12.
        helper.setText(R.id.tvNick, ScreenUtil.ellipsize(12, item.getUser().getUser_nickname()));
        String gender =item.getUser().getUser_sex();
        // A null or empty sex leaves the icon as a recycled row had it. "1" gives the man icon and
        // any other value the girl icon.
        if (!TextUtils.isEmpty(gender)) {
            if ("1".equals(gender)) {
                mSex.setImageResource(R.drawable.man);
            } else {
                mSex.setImageResource(R.drawable.girl);
            }
        }
        // getTime is parsed with Long.valueOf, so null or non-numeric text throws
        // NumberFormatException and aborts binding of the row.
        String date= DateUtil.formatMillisDateTime(Long.valueOf(item.getGift().getTime()));
        mSendCoinNum.setText(String.format("%s",
                AppInstallUtil.formatCount(item.getGift().getConsume(),mContext.getString(R.string.tenthousand_foren))));
        // For a count of 3 and gift name X, this renders the date followed by 送来3个"X".
        mLastGift.setText(String.format("%s送来%s个\"%s\"",
                date,item.getGift().getLive_gift_number(),item.getGift().getLive_gift_name()));
    }
}
