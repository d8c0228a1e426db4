/*
 * Fills item_near_appoint_h rows with a person's avatar, nickname, place, age, height and intro;
 * each of these is hidden or replaced when it is missing. The type given at construction decides
 * whether rows show a distance or a VIP mark.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.NearAppointItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

public class NACommonAdapter extends BaseQuickAdapter<NearAppointItem,BaseViewHolder> {
    /**
     * Values other than 1 and 2 hide both the distance and the VIP mark.
     */
    public int type; //1 显示距离，2 显示VIP标识
    public NACommonAdapter(@Nullable List<NearAppointItem> data,int type) {
        super(R.layout.item_near_appoint_h,data);
        this.type=type;
    }

    @Override
    public void convert(BaseViewHolder helper, NearAppointItem item) {
        FrescoImageView fivHead=helper.getView(R.id.fivHead);
        TextView tvATA=helper.getView(R.id.tvATA);
        TextView tvNick=helper.getView(R.id.tvNick);
        TextView tvCity=helper.getView(R.id.tvCity);
        TextView tvAge=helper.getView(R.id.tvAge);
        ImageView ivVip=helper.getView(R.id.ivVip);
        TextView tvConstellation=helper.getView(R.id.tvConstellation);
        TextView tvHeight=helper.getView(R.id.tvHeight);
        TextView tvSignature=helper.getView(R.id.tvSignature);
        TextView tvDistance=helper.getView(R.id.tvDistance);
        ivVip.setVisibility(type==2?View.VISIBLE:View.GONE);
        if(type==1){
            tvDistance.setVisibility(View.VISIBLE);
            // An empty distance shows no text rather than a bare "km"; "2.3" gives "2.3km".
            tvDistance.setText(TextUtils.isEmpty(item.getDistance())?"":item.getDistance()+"km");
        }else {
            tvDistance.setVisibility(View.GONE);
        }
        fivHead.setController(FrescoUtils.getController(item.getAvatar()));
        tvNick.setText(item.getNickname());
        // City wins over location. With neither one, the view is set to GONE and takes no space.
        if(!TextUtils.isEmpty(item.getCity())){
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(item.getCity());
        }else if(!TextUtils.isEmpty(item.getLocation())){
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(item.getLocation());
        }else {
            tvCity.setVisibility(View.GONE);
        }
        // Age gets the 岁 suffix, so "25" shows "25岁". An empty age or an empty height makes its
        // view GONE.
        if(!TextUtils.isEmpty(item.getAge())){
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(item.getAge()+"岁");
        }else {
            tvAge.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getHeight())){
            tvHeight.setVisibility(View.VISIBLE);
            tvHeight.setText(item.getHeight());
        }else {
            tvHeight.setVisibility(View.GONE);
        }

        // An empty intro falls back to the default_monologue string.
        if(!TextUtils.isEmpty(item.getIntro())){
            tvSignature.setText(item.getIntro());
        }else {
            tvSignature.setText(R.string.default_monologue);
        }
    }
}
