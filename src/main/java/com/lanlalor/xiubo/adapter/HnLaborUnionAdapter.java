/*
 * Binds union list rows with logo, name, level, member count and an apply button. Taps on the
 * button go to the adapter's child-click listener.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnLaborUnionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

public class HnLaborUnionAdapter  extends BaseQuickAdapter<HnLaborUnionBean.ItemsBean, BaseViewHolder> {



    public HnLaborUnionAdapter() {
        super(R.layout.item_labor_union_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HnLaborUnionBean.ItemsBean item) {
        FrescoImageView logo=helper.getView(R.id.iv_logo);
        logo.setImageURI(item.getGroup_logo());

        TextView name=helper.getView(R.id.tv_name);
        name.setText(item.getGroup_name());

        TextView level=helper.getView(R.id.tv_level);
        level.setText("公会等级:"+item.getGroup_level()+"级");

        TextView number=helper.getView(R.id.tv_number);
        number.setText("成员人数:"+item.getGroup_user_num()+"人");

        TextView status=helper.getView(R.id.tv_status);

        // Only "0" shows the apply label with the choose shape; any other value shows the
        // already-applied label on the gray shape. getIs_apply must not be null, because equals is
        // called on it.
        if (item.getIs_apply().equals("0")) {


            status.setText("申请");
            status.setBackgroundResource(R.drawable.shape_type_choose);
        }else {
            status.setText("已申请");
            status.setBackgroundResource(R.drawable.shape_gray_45_radius_recentage);

        }

        // Registers tv_status for child clicks, so a tap there reaches the adapter's
        // OnItemChildClickListener instead of the row click.
        helper.addOnClickListener(R.id.tv_status);
    }
}
