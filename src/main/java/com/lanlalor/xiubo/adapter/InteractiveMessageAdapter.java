/*
 * Binds a follow-type message row: avatar, nickname and a relative time followed by wording picked
 * by messageType. Taps on the copy text and the avatar are forwarded as child clicks.
 */
package com.lanlalor.xiubo.adapter;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.InteractiveMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 互动消息适配器
 */

public class InteractiveMessageAdapter extends BaseQuickAdapter<InteractiveMessage, BaseViewHolder> {


    /**
     * Selects the wording after the time: 1 "liked her", 2 "mutual follow", 3 "liked me". Any
     * other value leaves tvTime unset by this adapter.
     */
    public int messageType;

    public InteractiveMessageAdapter(ArrayList<InteractiveMessage> list, int type) {
        super(R.layout.item_vistor_or_interactive, list);
        this.messageType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, InteractiveMessage item) {
        // tvCopy, and later ivAvatar, are registered so the adapter's child-click listener
        // receives their taps.
        helper.addOnClickListener(R.id.tvCopy);
        FrescoImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ivAvatar.setController(FrescoUtils.getController(item.getAvatar()));
        helper.setText(R.id.tvNickName, item.getNickname());
        // 创建时间为秒级时间戳
        switch (messageType) {
            case 1:
                // The timestamp string is parsed and multiplied by 1000 to get the milliseconds
                // Date expects. For example, "60" becomes 60000 ms.
                helper.setText(R.id.tvTime, String.format("%s喜欢了她", DateUtil.formatRelativeTime(new Date(Long.valueOf(item.getUser_follow_create_time()) * 1000))));
                break;
            case 2:
                helper.setText(R.id.tvTime, String.format("%s互相关注", DateUtil.formatRelativeTime(new Date(Long.valueOf(item.getUser_follow_create_time()) * 1000))));
                break;
            case 3:
                helper.setText(R.id.tvTime, String.format("%s喜欢了我", DateUtil.formatRelativeTime(new Date(Long.valueOf(item.getUser_follow_create_time()) * 1000))));
                break;
        }

        helper.addOnClickListener(R.id.ivAvatar);
    }
}
