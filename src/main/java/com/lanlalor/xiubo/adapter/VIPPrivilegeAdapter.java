/*
 * Binds each VIP privilege entry to a row that shows its logo and its name.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnVipDataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

/**
 * vip特权
 */
public class VIPPrivilegeAdapter extends BaseQuickAdapter<HnVipDataModel.DBean.VipPrivilegeBean, BaseViewHolder> {

    public VIPPrivilegeAdapter(ArrayList<HnVipDataModel.DBean.VipPrivilegeBean> list) {
        super(R.layout.item_vip_privilege, list);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, HnVipDataModel.DBean.VipPrivilegeBean o) {
        FrescoImageView ivItemLogo = baseViewHolder.getView(R.id.ivItemLogo);
        TextView tvItemName = baseViewHolder.getView(R.id.tvItemName);
        // The logo goes through FrescoUtils.getController, as in the store category and rank
        // adapters.
        ivItemLogo.setController(FrescoUtils.getController(o.getLogo()));
        // Both the logo and the name are reset on every bind, so a recycled row shows only the
        // current privilege.
        tvItemName.setText(o.getName());
    }
}
