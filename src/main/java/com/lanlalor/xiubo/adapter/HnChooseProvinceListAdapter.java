/*
 * Binds province rows for an address picker, showing only each province's region name in tv_name;
 * choice state is not drawn here.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.picker.address_picker.Province;


public final class HnChooseProvinceListAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {
    public HnChooseProvinceListAdapter() {
        super(R.layout.item_province_layout);
    }


    @Override
    public void convert(BaseViewHolder helper, Province item) {
        helper.setText(R.id.tv_name,item.getRegion_name());
    }
}
