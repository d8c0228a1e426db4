/*
 * Adapter for the left PK bottom row: each string item is an avatar URL loaded into a circular
 * head image, and each row shows a rank label.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;
import com.peltabex.livelibrary.R;

import kotlin.text.StringsKt;

public final class PkLeftItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PkLeftItemAdapter() {
        super(R.layout.live_pk_bottom_left_item);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView headImg = (ImageView) helper.getView(R.id.iv_user_head);
        TextView tvLevel = (TextView) helper.getView(R.id.tv_pk_level);
        // A null or blank item loads the placeholder drawable id instead of a URL.
        ImageLoader.INSTANCE.loadCircleDefault(headImg, item == null || StringsKt.isBlank(item) ? Integer.valueOf(R.drawable.l_pk_default_other_nor) : item);
        // Ranks count down with position: position 0 shows "4" and position 3 shows "1".
        tvLevel.setText(String.valueOf(4 - helper.getAdapterPosition()));
    }
}
