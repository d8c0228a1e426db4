/*
 * Multi-type adapter that binds VIP combo name and price text for item view types 0 and 1.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnVipDataModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberRechargeAdapter extends BaseMultiItemQuickAdapter<HnVipDataModel.DBean.VipComboBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, HnVipDataModel.DBean.VipComboBean item) {
        // Types 0 and 1 share one binding; e.g. fee 30 and month 3 give "￥30/3月". Any other view
        // type is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
                helper.setText(R.id.tv_name, item.getCombo_name())
                        .setText(R.id.tv_month_money, "￥" + item.getCombo_fee() + "/" + item.getCombo_month() + "月");
                break;
        }
    }

    /**
     * Starts with null data; items are supplied later through the adapter's data methods.
     */
    protected MemberRechargeAdapter() {
        super(null);
    }
}
