/*
 * Binds comment-notification rows of item_comment_msg. Each row shows the sender avatar, an
 * optional first cover image, nickname, the comment content and the time. The follow-up reply
 * block is hidden on every row.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import java.util.ArrayList;

public class CommentDyAdapter extends BaseQuickAdapter<InterativeMsg, BaseViewHolder> {
   /**
    * These fields are overwritten per bind and refer only to the last row bound.
    */
   public FrescoImageView avatarView,picView;
   public LinearLayout followReplyLayout;

    public CommentDyAdapter(ArrayList<InterativeMsg> list) {
        super(R.layout.item_comment_msg, list);
    }

    @Override
    public void convert(BaseViewHolder helper, InterativeMsg item) {
        avatarView = helper.getView(R.id.ivAvatar);
        picView=helper.getView(R.id.ivPic);
        followReplyLayout=helper.getView(R.id.llFReply);

        avatarView.setController(FrescoUtils.getController(item.getUser_avatar()));
        // A cover that is null, empty or a single space hides the picture. Otherwise the first
        // comma-separated URL is shown, so "a.jpg,b.jpg" displays a.jpg.
        if(!TextUtils.isEmpty(item.getCover())&&!item.getCover().equals(" "))
        {
            String cover[]=item.getCover().split(",");
            picView.setController(FrescoUtils.getController(cover[0]));
            picView.setVisibility(View.VISIBLE);
        }else{
            picView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvNickName,item.getUser_nickname());
        // This row shows the content field, where the at-me rows show the title.
        helper.setText(R.id.tvContent,item.getContent());
            // The follow-reply layout is hidden unconditionally, whatever follow content the item
            // carries.
            followReplyLayout.setVisibility(View.GONE);

        // The creation time is formatted with the pattern "yyyy-MM-dd HH:mm".
        helper.setText(R.id.tvTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
    }

}
