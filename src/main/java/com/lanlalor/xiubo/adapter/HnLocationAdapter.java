/*
 * Lists AMap points of interest, showing each one's title and a single-line address.
 */
package com.lanlalor.xiubo.adapter;

import com.amap.api.services.core.PoiItem;
import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HnLocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public HnLocationAdapter(ArrayList<PoiItem> data) {
        super(R.layout.item_location, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvLocationTitle, item.getTitle());
        // Province, city, area name and snippet are joined with no separators; a null part is
        // appended as the text "null".
        helper.setText(R.id.tvLocationAddr, new StringBuffer()
                .append(item.getProvinceName())
                .append(item.getCityName())
                .append(item.getAdName())
                .append(item.getSnippet())
                .toString());
    }
}
