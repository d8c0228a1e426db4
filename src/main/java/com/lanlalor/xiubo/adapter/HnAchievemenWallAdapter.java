/*
 * Binds achievement badges into wall tiles. Each tile shows the badge logo and name, and a lock
 * overlay unless the achievement's status marks it as reached.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.permission.FrescoUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import java.util.ArrayList;

public class HnAchievemenWallAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {

    public HnAchievemenWallAdapter(ArrayList<AchievementBean> list) {
        super(R.layout.item_achievement_wall, list);
    }

    @Override
    public void convert(BaseViewHolder helper, AchievementBean item) {
        FrescoImageView fiv=helper.getView(R.id.fivLogo);
        TextView textView=helper.getView(R.id.tvName);
        helper.getView(R.id.ivBg);
        RelativeLayout rlLock=helper.getView(R.id.rlLock);
        // Only status "1" hides the lock. Any other value shows it, and a null status would throw
        // on equals.
        if(item.getStatus().equals("1"))
        {
            rlLock.setVisibility(View.GONE);
        }else{
            rlLock.setVisibility(View.VISIBLE);
        }
        textView.setText(item.getName());
        fiv.setController(FrescoUtils.getController(item.getLogo()));
    }
}
