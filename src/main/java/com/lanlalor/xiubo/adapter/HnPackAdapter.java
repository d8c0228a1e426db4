/*
 * Binds each pack gift onto the reused item_bill_receive_gift row: icon through Fresco, name,
 * count and diamond price.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.PackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

public class HnPackAdapter extends BaseQuickAdapter<PackBean, BaseViewHolder> {

    public HnPackAdapter(List<PackBean> data) {
        super(R.layout.item_bill_receive_gift, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, PackBean item) {
        FrescoImageView icon = helper.getView(R.id.mIvGift);
        icon.setController(FrescoUtils.getController(item.getLive_gift_logo()));
        // Count and price are formatted inline, e.g. num 3 and coin 50 show "x3" and "50钻石"; the
        // ll_time row from the reused layout is hidden because pack entries carry no time.
        helper.setText(R.id.tv_gift_name, item.getLive_gift_name())
                .setText(R.id.tv_fname, "x" + item.getNum())
                .setText(R.id.tv_coin_num, item.getLive_gift_coin() + "钻石")
                .setVisible(R.id.ll_time, false);
    }
}
