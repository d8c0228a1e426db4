/*
 * Binds each InterativeMsg to an item_like_dy row: the sender's avatar, nickname and time, plus
 * the first cover picture when there is one. The adapter base class calls convert once for each
 * row it shows, passing that row's holder.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;
import app.permission.DateUtil;

import java.util.ArrayList;

public class LikeDyAdapter extends BaseQuickAdapter<InterativeMsg,BaseViewHolder> {
    /**
     * Both view fields are overwritten on every convert call, so after a bind they point at the
     * views of the row bound last.
     */
    public FrescoImageView avatarView;
    public FrescoImageView picView;
    public LikeDyAdapter(ArrayList<InterativeMsg> data) {
        super(R.layout.item_like_dy,data);
    }

    @Override
    public void convert(BaseViewHolder holder, InterativeMsg item) {
        avatarView = holder.getView(R.id.ivAvatar);
        picView = holder.getView(R.id.ivPic);
        avatarView.setController(FrescoUtils.getController(item.getUser_avatar()));
        // An empty cover, or one that is a single space, hides the picture but keeps its space.
        // Both branches set visibility because holders are reused between rows.
        if (TextUtils.isEmpty(item.getCover())||item.getCover().equals(" ")){
            picView.setVisibility(View.INVISIBLE);
        }else {
            // Cover holds comma-separated paths and only the first is shown, so "a.jpg,b.jpg"
            // loads "a.jpg".
            String[] imgs=item.getCover().split(",");
            picView.setController(FrescoUtils.getController(imgs[0]));
            picView.setVisibility(View.VISIBLE);

        }

        holder.setText(R.id.tvNickName,item.getUser_nickname());
        holder.setText(R.id.tvTime, DateUtil.formatSecondsWithPattern(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
