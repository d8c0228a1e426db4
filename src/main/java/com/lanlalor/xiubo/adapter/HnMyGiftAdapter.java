package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.model.GiftListModel;

import java.util.ArrayList;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

/**
 * Rows of my gift records: the gift, how many, the other user ("to" for sent gifts, "from" for
 * received ones), the time and the coins it cost.
 */
public class HnMyGiftAdapter extends BaseQuickAdapter<GiftListModel.Bean.GiftItem, BaseViewHolder> {

    private final boolean isSend;

    public HnMyGiftAdapter(ArrayList<GiftListModel.Bean.GiftItem> data, boolean isSend) {
        super(R.layout.item_my_gift, data);
        this.isSend = isSend;
    }

    @Override
    public void convert(BaseViewHolder helper, GiftListModel.Bean.GiftItem item) {
        ((FrescoImageView) helper.getView(R.id.mIvGift)).setController(FrescoUtils.getController(item.getLive_gift_logo()));
        String number = item.getLive_gift_number();
        helper.setText(R.id.mTvGiftName, item.getLive_gift_name() + (null == number ? "" : " x" + number));
        helper.setText(R.id.mTvUser, (isSend ? "送给 " : "来自 ") + item.getUser_nickname());
        helper.setText(R.id.mTvTime, DateUtil.formatSecondsDateTime(item.getTime()));
        helper.setText(R.id.mTvGiftCoin, item.getConsume());
    }
}
