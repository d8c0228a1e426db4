/*
 * Renders recharge packages as rows showing the diamond count, the price and an optional bonus,
 * with BaseQuickAdapter calling convert for each item. The highlighted row is whichever item has
 * isChoose set, so a caller changes the selection by updating the beans and refreshing.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltabex.livelibrary.model.bean.HnProfileBean;

import com.peltabex.livelibrary.R;

import java.util.ArrayList;

public class HnRechargeListAdapter extends BaseQuickAdapter<HnProfileBean.RechargeComboBean, BaseViewHolder> {
    public HnRechargeListAdapter(ArrayList<HnProfileBean.RechargeComboBean> datas) {
        super(R.layout.item_recharge, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, HnProfileBean.RechargeComboBean item) {
        TextView tvCoin = helper.getView(R.id.tvCoin);
        TextView tvCoinGiving = helper.getView(R.id.tvCoinGiving);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        RelativeLayout rlRoot = helper.getView(R.id.rlRoot);


        // Selection is read from the bean on each bind, so the highlight follows the data and not
        // the recycled view.
        rlRoot.setSelected(item.isChoose());
        // A bonus of "100" shows "(送100钻石)". A null, empty or "0" bonus hides the line with GONE,
        // so it takes no space.
        if(!TextUtils.isEmpty(item.getRecharge_combo_give_coin()) && !item.getRecharge_combo_give_coin().equals("0")){
            tvCoinGiving.setVisibility(View.VISIBLE);
            tvCoinGiving.setText(String.format("(送%s钻石)", item.getRecharge_combo_give_coin()));
        }else{
            tvCoinGiving.setVisibility(View.GONE);
        }
        // A fee of "6" shows as "￥6" and a coin value of "60" as "60钻石". Both values are inserted
        // as plain text, with no number formatting.
        tvMoney.setText(String.format("￥%s", item.getRecharge_combo_fee()));
        tvCoin.setText(String.format("%s钻石", item.getRecharge_combo_coin()));
    }
}
