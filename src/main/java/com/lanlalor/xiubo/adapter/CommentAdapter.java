/*
 * Binds comment rows and handles their like toggle. convert fills the avatar, name, content, time
 * and an optional highlighted reply to another user, then wires the like checkbox. Tapping the
 * checkbox disables it and calls toggleLike, which posts to the like or cancel endpoint. On
 * success it updates the count on the checkbox and in the item; on error it rolls back the checked
 * state. The checkbox is re-enabled on both paths.
 */
package com.lanlalor.xiubo.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.permission.FrescoUtils;
import app.permission.ToastUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.CommentModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentModel.DBean.ItemsBean, BaseViewHolder> {
    public CommentAdapter(List<CommentModel.DBean.ItemsBean> data) {
        super(R.layout.item_comment,data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentModel.DBean.ItemsBean item) {
        FrescoImageView fiv= helper.getView(R.id.mIvImage);
        fiv.setController(FrescoUtils.getController(item.getUser_avatar()));
        helper.setText(R.id.mTvName,item.getUser_nickname());
        helper.setText(R.id.mTvContent,item.getContent());
        // add_time is a string of seconds turned into milliseconds, so "60" becomes 60000, and
        // "回复" is appended. Text that is not numeric makes Long.valueOf throw.
        helper.setText(R.id.mTvDate,(DateUtil.formatMillisDateTime(Long.valueOf(item.getAdd_time())*1000)+"回复"));
        // The date text also acts as the reply trigger, reported through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.mTvDate);
        TextView textView=helper.getView(R.id.mTvAnswer);
        if(TextUtils.isEmpty(item.getReply_user_nickname())){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            // Only the "@nick" prefix is colored. For nickname "Ann" the span covers indices 0 to
            // 4 of "@Ann:" followed by the reply.
            String fromStr="@"+item.getReply_user_nickname();
            SpannableString spannableString = new SpannableString(fromStr+":"+item.getReply_comment());
            spannableString.setSpan(new ForegroundColorSpan(helper.itemView.getContext().getResources().getColor(R.color.color_text_bule)),0,fromStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

        }

        CheckBox cb=helper.getView(R.id.mTvGreatNums);
        // like_num is a string placed directly as the checkbox label. The click handler later
        // parses this label back into the count.
        cb.setText(item.getLike_num());
        // Any is_like other than "0", including null, shows the checkbox as checked.
        cb.setChecked(!TextUtils.equals(item.getIs_like(),"0"));
        // A CheckBox flips its checked state before onClick runs, so cb.isChecked() here is the
        // new state being requested.
        helper.getView(R.id.mTvGreatNums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling blocks repeated taps until the request finishes, where both callbacks
                // re-enable it.
                cb.setEnabled(false);
                // The current count is read from the label, which must hold an integer or
                // Integer.valueOf throws.
                toggleLike(item.getId(), cb.isChecked(),Integer.valueOf(cb.getText().toString()),cb,item);
            }
        });
    }


    /**
     * isLike picks the like or the cancel endpoint. On success the count is adjusted by one from
     * like_num, on the checkbox and in item; either way the checkbox is enabled again.
     */
    public final void toggleLike(String commentId, boolean isLike,int like_num,CheckBox cb,CommentModel.DBean.ItemsBean item) {
        RequestParams params = new RequestParams();
        params.put("comment_id",commentId);
        // The endpoint follows isLike: true likes, false cancels.
        String url ;
        if(isLike){
            url="/microvideo/comment/likeComment";
        }else{
            url="/microvideo/comment/cancelLikeComment";
        }
        // The third argument is always the same path as url.
        HnHttpUtils.postRequest(url,params, !isLike ? "/microvideo/comment/cancelLikeComment" : "/microvideo/comment/likeComment",new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String msg) {
                if (CommentAdapter.this == null)
                    return;
                // The count moves one step from the label value read at tap time. For example, a
                // like on 5 shows 6, and a cancel on 5 shows 4.
                if(isLike){
                    cb.setText(""+(like_num+1));
                }else{
                    cb.setText(""+(like_num-1));
                }
                // The item is updated too, so rebinding this row after scrolling shows the new
                // count and state.
                item.setLike_num(cb.getText().toString());
                item.setIs_like(isLike ? "1" : "0");
                cb.setEnabled(true);
            }

            @Override
            public void hnErr(int s, String msg) {
                if (CommentAdapter.this == null)
                    return;
                ToastUtil.showBottomToast(msg);
                // On failure the checkbox returns to its state before the tap, and the label is
                // left unchanged.
                cb.setChecked(!isLike);
                cb.setEnabled(true);
            }
        });
    }



}
