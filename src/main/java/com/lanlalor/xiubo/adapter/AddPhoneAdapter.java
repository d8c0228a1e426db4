/*
 * Binds editable contact-phone rows. The first row is the main number and cannot be deleted. Later
 * rows are numbered and show a delete icon. Taps on the delete icon and on the row area are
 * reported through the adapter's child-click listener, so the owner decides what deleting or
 * editing means.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.StorePhone;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.hn.library.HnBaseApplication;

public class AddPhoneAdapter extends BaseQuickAdapter<StorePhone, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, StorePhone item) {
        int posit = helper.getAdapterPosition();
        TextView tvPhoneHint = helper.getView(R.id.tvPhoneHint);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        // The label is the position appended to the base text. For example, position 2 shows
        // "联系电话2", while position 0 shows the bare label and no delete icon.
        if(posit==0)
        {
            ivDelete.setVisibility(View.GONE);
            tvPhoneHint.setText("联系电话");
        }else {
            ivDelete.setVisibility(View.VISIBLE);
            tvPhoneHint.setText("联系电话"+posit);
        }
        // An empty phone clears the text and switches to the lighter color_999999. This keeps a
        // recycled row from showing the previous number in color_666666.
        if(!TextUtils.isEmpty(item.getPhone())){
            tvPhone.setText(item.getPhone());
            tvPhone.setTextColor(HnBaseApplication.getInstance().getResources().getColor(R.color.color_666666));
        }else{
            tvPhone.setText("");
            tvPhone.setTextColor(HnBaseApplication.getInstance().getResources().getColor(R.color.color_999999));
        }
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.rlAddr);
    }

    /**
     * Calls the super constructor with 0 as the layout resource id and no data list.
     */
    protected AddPhoneAdapter() {
        super(0);
    }
}
