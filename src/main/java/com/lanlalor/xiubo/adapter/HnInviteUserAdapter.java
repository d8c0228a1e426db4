/*
 * Binds rows of invited users: avatar, nickname, sex icon, level badge, and a colored line stating
 * how many invitees that user has. The count line gets three colored spans. Their boundaries come
 * from the fixed three-character prefix and the length of the count string.
 */
package com.lanlalor.xiubo.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnInviteUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import app.live.core.util.LevelBadgeBinder;
import com.reslibrarytwo.HnSkinTextView;

public final class HnInviteUserAdapter extends BaseQuickAdapter<HnInviteUserBean.InviteUserBean.ItemsBean, BaseViewHolder> {
  public HnInviteUserAdapter() {
    super(R.layout.item_invite_code_layout);
  }

  @Override public void convert(BaseViewHolder helper, HnInviteUserBean.InviteUserBean.ItemsBean item) {
    FrescoImageView ivLogo = helper.getView(R.id.iv_logo);
    ivLogo.setController(FrescoUtils.getController(item.getUser_avatar()));
    TextView tvName = helper.getView(R.id.tv_name);
    tvName.setText(item.getUser_nickname());

    ImageView ivSex= helper.getView(R.id.iv_sex);

    // Only "2" picks the girl icon; any other value, including null, gets the man icon.
    if ("2".equals(item.getUser_sex())){
      ivSex.setBackgroundResource(R.drawable.girl);
    }else {
      ivSex.setBackgroundResource(R.drawable.man);
    }
    HnSkinTextView userLevel = helper.getView(R.id.tv_level1);
    LevelBadgeBinder.bindLevel(userLevel, item.getUser_level(),true);
    TextView tvNumber = helper.getView(R.id.tv_number);

    String countText = "TA有" + item.getUser_invite_total() + "个下级";
    SpannableString spannableString = new SpannableString(countText);
    int prefixColor = HnBaseApplication.getApplication().getResources().getColor(R.color.color_666666);
    // The prefix "TA有" is three characters, so gray covers 0–3.
    spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int countColor = HnBaseApplication.getApplication().getResources().getColor(R.color.color_text_bule);
    // Example: total "12" gives "TA有12个下级", which is 8 characters long; blue covers 3–5 and gray
    // covers 5–8. The count string must not be null, because its length sets the span ends.
    spannableString.setSpan(new ForegroundColorSpan(countColor), 3, item.getUser_invite_total().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int suffixColor = HnBaseApplication.getApplication().getResources().getColor(R.color.color_666666);
    spannableString.setSpan(new ForegroundColorSpan(suffixColor), item.getUser_invite_total().length()+3, countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tvNumber.setText(spannableString);
  }
}
