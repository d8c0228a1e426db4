/*
 * Shows each NearAppointItem as a recommend row: avatar, nickname, a one-line summary built from
 * place, age and height, and the intro or a default text.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.NearAppointItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

public class NARecommendAdapter extends BaseQuickAdapter<NearAppointItem,BaseViewHolder> {
    public NARecommendAdapter(@Nullable ArrayList<NearAppointItem> data) {
        super(R.layout.item_near_appoint_recommend,data);
    }

    @Override
    public void convert(BaseViewHolder helper, NearAppointItem item) {
        FrescoImageView fivHead=helper.getView(R.id.fivHead);
        TextView tvATA=helper.getView(R.id.tvAppiontTA);
        TextView tvNick=helper.getView(R.id.tvNick);
        TextView tvUserInfo=helper.getView(R.id.tvUserInfo);
        TextView tvSignature=helper.getView(R.id.tvSignature);
        fivHead.setController(FrescoUtils.getController(item.getAvatar()));
        tvNick.setText(item.getNickname());
        // Each part that is present is appended with a " | " separator after it. City is preferred
        // over location, and a missing part adds nothing.
        StringBuffer info=new StringBuffer();
        if(!TextUtils.isEmpty(item.getCity())){
            info.append(item.getCity());
            info.append(" | ");
        }else if(!TextUtils.isEmpty(item.getLocation())){
            info.append(item.getLocation());
            info.append(" | ");
        }
        if(!TextUtils.isEmpty(item.getAge())){
            info.append(item.getAge());
            info.append("岁 | ");
        }
        if(!TextUtils.isEmpty(item.getHeight())){
            info.append(item.getHeight());
            info.append(" | ");
        }
        // Removes two of the last three characters, the space before the bar and the bar itself.
        // So "Beijing | 25岁 | " becomes "Beijing | 25岁 ", keeping its last space. With nothing
        // appended the length is 0 and the text stays empty.
        if(info.length()>3){
            info.delete(info.length()-3,info.length()-1);
        }
        tvUserInfo.setText(info);
        // An empty intro falls back to the default_monologue string.
        if(!TextUtils.isEmpty(item.getIntro())){
            tvSignature.setText(item.getIntro());
        }else {
            tvSignature.setText(R.string.default_monologue);
        }
    }
}
