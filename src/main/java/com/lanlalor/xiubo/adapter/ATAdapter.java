/*
 * Binds interaction messages into rows of item_at_me, one row per InterativeMsg, each time the
 * list adapter calls convert for a visible position. Each row gets the sender avatar, an optional
 * cover picture, nickname, title, an optional follow-up reply block and the creation time.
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

public class ATAdapter extends BaseQuickAdapter<InterativeMsg, BaseViewHolder> {
   /**
    * These are reassigned on every convert call, so they only ever point at the views of the row
    * bound most recently.
    */
   public FrescoImageView avatarView,picView;
   public LinearLayout followReplyLayout;

    public ATAdapter(ArrayList<InterativeMsg> list) {
        super(R.layout.item_at_me, list);
    }

    @Override
    public void convert(BaseViewHolder helper, InterativeMsg item) {
        avatarView = helper.getView(R.id.ivAvatar);
        picView=helper.getView(R.id.ivPic);
        followReplyLayout=helper.getView(R.id.llFReply);

        avatarView.setController(FrescoUtils.getController(item.getUser_avatar()));
        // A cover that is null, empty or a single space hides the picture. Otherwise the picture
        // is explicitly shown again, because a recycled row may have been hidden earlier.
        if(!TextUtils.isEmpty(item.getCover())&&!item.getCover().equals(" "))
        {
            // Cover holds comma-separated URLs and only the first is shown. For example,
            // "a.jpg,b.jpg" displays a.jpg.
            String cover[]=item.getCover().split(",");
            picView.setController(FrescoUtils.getController(cover[0]));
            picView.setVisibility(View.VISIBLE);
        }else{
            picView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvNickName,item.getUser_nickname());
        helper.setText(R.id.tvContent,item.getTitle());
        // The reply block appears only when there is follow content, and is hidden for recycled
        // rows without it.
        if(!TextUtils.isEmpty(item.getFollow_content()))
        {
            followReplyLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvFReply,item.getFollow_content());
        }else{
            followReplyLayout.setVisibility(View.GONE);
        }
        // The creation time and the pattern "yyyy-MM-dd HH:mm" are both passed to the seconds
        // formatter.
        helper.setText(R.id.tvTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
    }

}
