/*
 * Lists diamond recharge combos with coin amount and price, and, only when built with
 * zuanshi_recharge_item, highlights the single selected row.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.peltabex.livelibrary.model.bean.HnProfileBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineRechargeAdapter extends BaseQuickAdapter<HnProfileBean.RechargeComboBean, BaseViewHolder> {

    /**
     * 当前选中位置
     */
    public int selectedPosition = 0;
    /**
     * 固定布局id
     */
    public int layoutRes;

    /**
     * The layout id is kept so convert can tell whether this instance is the recharge-module
     * layout that shows the selection highlight.
     */
    public MineRechargeAdapter(int layoutResId, List<HnProfileBean.RechargeComboBean> data) {
        super(layoutResId, data);
        this.layoutRes = layoutResId;
    }

    /**
     * 直接在Adapter里刷新被选中列表
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row clears the old highlight and draws the new one in a single pass.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, HnProfileBean.RechargeComboBean item) {
        // E.g. coin 100 and fee 10 show "100钻石" and "￥10".
        helper.setText(R.id.tv_name, item.getRecharge_combo_coin() + "钻石")
                .setText(R.id.tv_money, "￥" + item.getRecharge_combo_fee());
        if (layoutRes == R.layout.zuanshi_recharge_item) {//充值模块布局
            // The row whose adapter position equals selectedPosition gets the blue shape and all
            // others the round shape; with the default 0 the first row starts selected.
            if (helper.getAdapterPosition() == selectedPosition) {
                helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_recharge_blue);
            } else {
                helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_live_round);
            }
        }
    }
}
