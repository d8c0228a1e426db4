/*
 * Binds simple menu rows, each with a label, an icon resource and an unread dot.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.MineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HnMineItemAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    public HnMineItemAdapter(ArrayList<MineItem> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineItem item) {
        helper.setText(R.id.tvItem,item.getItemName());
        helper.setImageResource(R.id.ivItem, item.getResId());
        // Both branches set the visibility, so a recycled row never keeps another item's dot.
        if (item.isUnread()){
            helper.getView(R.id.vUnread).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.vUnread).setVisibility(View.GONE);
        }
    }
}
