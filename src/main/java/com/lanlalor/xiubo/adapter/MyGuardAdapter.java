/*
 * Shows each guard entry of HnMyGuardModel as an item_my_guard row with only the user's avatar and
 * nickname; no clicks are registered here.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnMyGuardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

public class MyGuardAdapter extends BaseQuickAdapter<HnMyGuardModel.DBean.ItemsBean,BaseViewHolder> {
    public MyGuardAdapter(List<HnMyGuardModel.DBean.ItemsBean> data) {
        super(R.layout.item_my_guard,data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnMyGuardModel.DBean.ItemsBean item) {
        FrescoImageView fivHead=helper.getView(R.id.fivHead);
        // The avatar URL is turned into a Fresco controller by FrescoUtils.getController, and the
        // image view loads through that controller.
        fivHead.setController(FrescoUtils.getController(item.getUser_avatar()));
        helper.setText(R.id.tvNick,item.getUser_nickname());
    }
}
