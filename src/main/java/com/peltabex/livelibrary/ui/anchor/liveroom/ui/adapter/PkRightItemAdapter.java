/*
 * Adapter for the right PK bottom row: string items load as circular avatars, and each row shows a
 * rank that counts up.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;
import com.peltabex.livelibrary.R;

import kotlin.text.StringsKt;

public final class PkRightItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PkRightItemAdapter() {
        super(R.layout.live_pk_bottom_right_item);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView headImg = (ImageView) helper.getView(R.id.iv_user_head);
        TextView tvLevel = (TextView) helper.getView(R.id.tv_pk_level);

        // A null or blank item loads this side's placeholder drawable id instead.
        ImageLoader.INSTANCE.loadCircleDefault(headImg, item == null || StringsKt.isBlank(item) ? Integer.valueOf(R.drawable.l_pk_default_our_nor) : item);

        // Position 0 shows "1" and position 3 shows "4".
        tvLevel.setText(String.valueOf(helper.getAdapterPosition() + 1));
    }
}
