/*
 * Lists PrettyAccount entries in item_pretty_account rows, each showing its id as the account text
 * and its price per month.
 */
package com.lanlalor.xiubo.adapter;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.PrettyAccount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PrettyAccountListAdapter extends BaseQuickAdapter<PrettyAccount,BaseViewHolder> {
    public PrettyAccountListAdapter(ArrayList<PrettyAccount> data) {
        super(R.layout.item_pretty_account,data);
    }

    @Override
    public void convert(BaseViewHolder helper, PrettyAccount item) {
        TextView tvPrettyAccount=helper.getView(R.id.tvPrettyAccount);
        TextView tvPrice=helper.getView(R.id.tvPrice);
        tvPrettyAccount.setText(item.getId());
        // The price is inserted as given before "钻石/月", so "100" shows "100钻石/月".
        tvPrice.setText(String.format("%s钻石/月",item.getPrice()));
    }
}
