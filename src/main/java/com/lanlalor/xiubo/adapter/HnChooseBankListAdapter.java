/*
 * Binds the bank choice list. Each row shows the bank logo, the bank name and a check image that
 * reflects the item's chosen flag. The ll_choose area is registered for child clicks, so the
 * caller handles selection, and the check image changes only when convert runs again for that row.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnBankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

public final class HnChooseBankListAdapter extends BaseQuickAdapter<HnBankListBean.ItemsBean, BaseViewHolder> {

    public HnChooseBankListAdapter() {
        super(R.layout.item_bank_choose_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HnBankListBean.ItemsBean item) {
        FrescoImageView ivLogo = helper.getView(R.id.mIvLogo);
        ivLogo.setController(FrescoUtils.getController(item.getImage()));
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        ImageView ivChoose = helper.getView(R.id.iv_choose);
        // A chosen item gets box_agree_true and every other item gets the other drawable, so each
        // rebind resets recycled rows.
        if (item.isChhose()) {
            ivChoose.setImageResource(R.drawable.box_agree_true);
        } else {
            ivChoose.setImageResource(R.drawable.bubaocunbendi);
        }
        helper.addOnClickListener(R.id.ll_choose);

    }
}
