package com.peltabex.livelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.HnPrivateLetterListModel;
import app.permission.DateUtil;

import java.util.Date;

/**
 *私信列表适配器
 */

public class HnLivePrivLetterListAdapter extends BaseQuickAdapter<HnPrivateLetterListModel.DBean.UserDialogsBean.ItemsBean, BaseViewHolder> {

    /**
     * Starts with no items; the list is supplied later.
     */
    public HnLivePrivLetterListAdapter(Context context) {
        super(R.layout.item_live_private_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, HnPrivateLetterListModel.DBean.UserDialogsBean.ItemsBean item) {
        FrescoImageView mHeader = helper.getView(R.id.iv_header);
        TextView mNName = helper.getView(R.id.tv_name);
        TextView mnLevel = helper.getView(R.id.tv_level);
        TextView mContent = helper.getView(R.id.tv_content);
        TextView mTime = helper.getView(R.id.tv_time);
        ImageView mOffi = helper.getView(R.id.iv_offi);
        TextView mNewMsg = helper.getView(R.id.tv_new_msg);
        TextView tvShowTag = helper.getView(R.id.tv_show_tag);

        // User id "0" is the system sender. It gets the app logo and a fixed name instead of
        // profile data.
        if ("0".equals(item.getUser_id())) {
            mHeader.setImageURI("res:///" + R.drawable.logo);
            mNName.setText(R.string.live_system_msg);
            mnLevel.setVisibility(View.GONE);
        } else {
            mHeader.setController(FrescoUtils.getController(item.getUser_avatar()));
            mNName.setText(item.getUser_nickname());
            mnLevel.setVisibility(View.GONE);
            mOffi.setVisibility(View.GONE);
        }
        String gender = item.getUser_sex();
        if (!TextUtils.isEmpty(gender)) {
            if ("1".equals(gender)) {
                mOffi.setImageResource(R.drawable.man);
            } else {
                mOffi.setImageResource(R.drawable.girl);
            }
            mOffi.setVisibility(View.VISIBLE);
        } else {
            mOffi.setVisibility(View.GONE);
        }
        mContent.setText(item.getContent());
        String time = item.getTime();
        if (!TextUtils.isEmpty(time)) {
            // The time is in seconds and is scaled to milliseconds: "1500" becomes 1500000.
            // Non-numeric text throws.
            String timeStr = DateUtil.formatDateWithPattern(new Date(Long.parseLong(time) * 1000), "yyyy.MM.dd HH:mm");
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(timeStr);
        } else {
            mTime.setVisibility(View.GONE);
        }

        // Any unread value other than "0", including null, shows the new-message badge.
        if ("0".equalsIgnoreCase(item.getUnread())) {
            mNewMsg.setVisibility(View.GONE);
        } else {
            mNewMsg.setVisibility(View.VISIBLE);
        }

        // Runs last and decides time visibility. When the tag shows, time is hidden. Otherwise
        // time is shown, even if an empty time hid it above.
        if (item.isShowPriLetterStr()) {
            tvShowTag.setVisibility(View.VISIBLE);
            mTime.setVisibility(View.GONE);
        } else {
            tvShowTag.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
        }
    }
}
