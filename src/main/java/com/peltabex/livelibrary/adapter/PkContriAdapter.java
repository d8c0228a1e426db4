/*
 * Binds each contribution item to one live_item_pk_contri row; BaseQuickAdapter calls convert for
 * every row it shows. convert reads userType on every bind, so setUserType redraws all rows with
 * that side's placeholder.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.PkContriModel;

import java.util.ArrayList;

import app.image.ImageLoader;

/**
 * The ten contribution slots of one PK side ("my" or the other side): rank, head, name and coins.
 */
public class PkContriAdapter extends BaseQuickAdapter<PkContriModel.DBean.ItemsBean, BaseViewHolder> {
    public String userType;

    public PkContriAdapter(ArrayList<PkContriModel.DBean.ItemsBean> items, String userType) {
        super(R.layout.live_item_pk_contri, items);
        this.userType = userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list through setNewData rather than adding to it.
     */
    public void setItems(ArrayList<PkContriModel.DBean.ItemsBean> items) {
        setNewData(items);
    }

    @Override
    public void convert(BaseViewHolder helper, PkContriModel.DBean.ItemsBean item) {
        // The rank is the row position plus one, so the list must already be in rank order:
        // position 0 shows "1" and position 9 shows "10".
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_consume, item.getConsume());
        ImageView head = helper.getView(R.id.iv_head);
        // A null or empty avatar falls back to a drawable picked by userType. Only the exact
        // string "my" gives the own-side placeholder; any other value, null included, gives the
        // other side's.
        ImageLoader.INSTANCE.loadCircleDefault(head, TextUtils.isEmpty(item.getUser_avatar())
                ? Integer.valueOf("my".equals(userType) ? R.drawable.l_pk_default_our_nor : R.drawable.l_pk_default_other_nor) : item.getUser_avatar());
    }
}
