/*
 * Binds follower rows: avatar, nickname, intro or a placeholder, sex icon, live indicators and a
 * follow button. Taps on the follow button go to the child-click listener. The button's image is
 * picked from follow_status on every bind.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnMyFansBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;

public class HnMyFansAdapter extends BaseQuickAdapter<HnMyFansBean.FansBean.ItemsBean, BaseViewHolder> {
    public HnMyFansAdapter() {
        super(R.layout.item_user_msg);
    }

    @Override
    public void convert(BaseViewHolder helper, HnMyFansBean.FansBean.ItemsBean item) {
        FrescoImageView headView = helper.getView(R.id.mIvHead);
        headView.setController(FrescoUtils.getController(item.getUser_avatar()));

        TextView tvUserName = helper.getView(R.id.mTvUserName);
        tvUserName.setText(item.getUser_nickname());

        // A null or empty intro shows a fixed placeholder text.
        if (TextUtils.isEmpty(item.getUser_intro())) {
            ((TextView) helper.getView(R.id.mTvContent)).setText("TA还没有签名哦~");
        } else {
            ((TextView) helper.getView(R.id.mTvContent)).setText(item.getUser_intro());
        }

        ImageView mIvSex = helper.getView(R.id.mIvSex);
        // Only "1" shows the men icon; anything else, including null, shows the women icon.
        if (TextUtils.equals("1", item.getUser_sex())) {
            mIvSex.setImageResource(R.mipmap.icon_men);
        } else {
            mIvSex.setImageResource(R.mipmap.icon_women);
        }

        ImageView mBoxCare = helper.getView(R.id.mBoxCare);
        // Taps on mBoxCare go to the adapter's OnItemChildClickListener with this row's position,
        // not to the row click.
        helper.addOnClickListener(R.id.mBoxCare);

        ImageView ivIsLive = helper.getView(R.id.mIvIsLive);
        ImageView ivIconTop = helper.getView(R.id.mIvIconTOp);
        // Only "Y" shows both live icons; otherwise both are hidden, so a recycled row does not
        // keep them.
        if (TextUtils.equals("Y", item.getAnchor_is_live())) {
            ivIsLive.setVisibility(View.VISIBLE);
            ivIconTop.setVisibility(View.VISIBLE);
        } else {
            ivIsLive.setVisibility(View.GONE);
            ivIconTop.setVisibility(View.GONE);
        }

        // Three states: 2 shows box_care_true, 1 shows box_care_add, and any other value shows
        // box_care_false.
        if (2 == item.getFollow_status()) {
            mBoxCare.setImageResource(R.mipmap.box_care_true);
        } else if (1 == item.getFollow_status()) {
            mBoxCare.setImageResource(R.mipmap.box_care_add);
        } else {
            mBoxCare.setImageResource(R.mipmap.box_care_false);
        }
    }
}
