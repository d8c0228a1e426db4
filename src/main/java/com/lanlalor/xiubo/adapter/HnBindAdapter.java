/*
 * Binds the account-binding list, where the row's adapter position alone picks the account type: 0
 * is the phone row, and 1 and 2 are the two third-party account rows. item.isBind picks the status
 * shown. For a bound phone, the number appears masked through maskMiddle in place of the status
 * text.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.BindItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;


public class HnBindAdapter extends BaseQuickAdapter<BindItem, BaseViewHolder> {

    public HnBindAdapter(ArrayList<BindItem> lists) {
        super(R.layout.item_bind, lists);
    }


    @Override
    public void convert(final BaseViewHolder holder, BindItem item) {

        // Positions outside 0 to 2 match no case and leave the row's views as they were inflated
        // or recycled.
        int adapterposition = holder.getAdapterPosition();
        ImageView ivBindType = holder.getView(R.id.ivBindType);
        TextView tvBindType = holder.getView(R.id.tvBindType);
        TextView tvBindStatue = holder.getView(R.id.tvBindStatue);
        switch (adapterposition) {
            case 0:
                if (item.isBind()) {
                    TextView tvBindPhone = holder.getView(R.id.tvBindPhone);
                    tvBindPhone.setVisibility(View.VISIBLE);
                    maskMiddle(tvBindPhone, item.getBindTypeMsg());
                    // The status view is hidden while the masked number shows. The unbound branch
                    // reverses both visibilities, so a recycled row is reset.
                    tvBindStatue.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tvBindPhone).setVisibility(View.GONE);
                    tvBindStatue.setVisibility(View.VISIBLE);
                    tvBindStatue.setSelected(false);
                    tvBindStatue.setText("未绑定");
                }
                ivBindType.setImageResource(R.mipmap.m_set_icon_phone_nor);
                tvBindType.setText("手机");
                break;
            case 1:
                // The selected state follows isBind, so the layout can style bound and unbound
                // rows differently. Case 2 does the same after setting the text.
                tvBindStatue.setSelected(item.isBind());
                if (item.isBind()) {
                    tvBindStatue.setText("已绑定");
                } else {
                    tvBindStatue.setText("未绑定");
                }
                ivBindType.setImageResource(R.mipmap.m_set_icon_wechat_nor);
                tvBindType.setText("微信");
                break;
            case 2:
                if (item.isBind()) {
                    tvBindStatue.setText("已绑定");
                } else {
                    tvBindStatue.setText("未绑定");
                }
                tvBindStatue.setSelected(item.isBind());
                ivBindType.setImageResource(R.mipmap.m_set_icon_qq_nor);
                tvBindType.setText("QQ");
                break;
        }

    }

    /**
     * 绑定手机号中间置为*
     */
    public final void maskMiddle(TextView textView, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Only text longer than six characters is masked. Empty, null or shorter text leaves
            // the view's current text as it was.
            if (msg.length() > 6) {
                StringBuilder builder = new StringBuilder();
                char c;
                for (int i = 0; i < msg.length(); i++) {
                    c = msg.charAt(i);
                    // Indexes 3 through 6 become *, so 13812345678 shows as 138****5678, and a
                    // seven-character string keeps only its first three characters.
                    if (i >= 3 && i <= 6) {
                        builder.append('*');
                    } else {
                        builder.append(c);
                    }
                }
                textView.setText(builder);
            }
        }
    }

}
