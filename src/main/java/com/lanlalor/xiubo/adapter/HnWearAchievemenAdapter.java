/*
 * Binds an achievement into a dialog row: its logo, its name, and a worn marker that shows only
 * when is_wear is "1".
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.interfaces.DraweeController;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.ArrayList;

public class HnWearAchievemenAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {

    public HnWearAchievemenAdapter(ArrayList<AchievementBean> list) {
        super(R.layout.item_dialog_wcj, list);
    }

    @Override
    public void convert(BaseViewHolder helper, AchievementBean item) {
        helper.getAdapterPosition();
        FrescoImageView fivLogo = helper.getView(R.id.fivLogo);
        View     rlHasWear = helper.getView(R.id.rlHasWear);
        DraweeController controller = FrescoUtils.getController(item.getLogo());
        fivLogo.setController(controller);
        helper.setText(R.id.tvAchievementName,item.getName());
        // Both branches set visibility explicitly because recycled holders may still carry the
        // previous item's marker state.
        if(item.getIs_wear().equals("1")){
            rlHasWear.setVisibility(View.VISIBLE);
        }else{
            rlHasWear.setVisibility(View.GONE);
        }
    }
}
