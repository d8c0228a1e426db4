/*
 * Binds rows for a list of people offering a skill. Each row shows the avatar, the first intro
 * image, nickname, price per hour, level badge, sex icon, skill, signature and a flow of skill
 * tags. The tag layout gets a fresh ClassifyTagAdapter on every bind, which uses the stored
 * context.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.brand.adapter.ClassifyTagAdapter;
import app.permission.FrescoUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.RentListModel;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyItemAdapter extends BaseQuickAdapter<RentListModel.DBean.ItemsBean, BaseViewHolder> {
    /**
     * This context is only passed to the tag adapters created in convert.
     */
    public Context context;
    public ClassifyItemAdapter(List<RentListModel.DBean.ItemsBean> data, Context context) {
        super(R.layout.item_classify, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, RentListModel.DBean.ItemsBean item) {
        FrescoImageView fivImage=helper.getView(R.id.ivAvatar);
        FrescoImageView fivIntro=helper.getView(R.id.ivIntron);
        fivImage.setController(FrescoUtils.getController(item.getAvatar()));
        // The intro image is cleared first, so a recycled row never keeps the previous item's
        // picture when img is empty.
        fivIntro.setController(null);
        if(!TextUtils.isEmpty(item.getImg())){
            // The length check matters because "," splits into zero elements, and then the intro
            // image stays cleared. For "a.jpg,b.jpg" only a.jpg is loaded.
            if((item.getImg().split(",")).length>0){
                String[] img=item.getImg().split(",");
                fivIntro.setController(FrescoUtils.getController(img[0]));
            }
        }
        helper.setText(R.id.tvNick,item.getNickname());
        // The price is shown with an hourly suffix. For example, a skill_price of 50 shows
        // "50元/小时".
        helper.setText(R.id.tvSkillPrice,item.getSkill_price()+"元/小时");
        TextView textView = helper.getView(R.id.tvLv);
        LevelBadgeBinder.bindLevel(textView,item.getLevel(),true);
        ImageView iv=helper.getView(R.id.ivSex);
        // Only "1" selects the man icon; any other value selects the girl icon.
        if(item.getSex().equals("1")){
            iv.setImageResource(R.drawable.man);
        }else{
            iv.setImageResource(R.drawable.girl);
        }
        helper.setText(R.id.tvSkill,item.getSkill());

        // An empty intro falls back to a fixed default signature.
        if(TextUtils.isEmpty(item.getIntro())){
            helper.setText(R.id.tvSignature,"探索不一样的文化生活好去处");
        }else{
            helper.setText(R.id.tvSignature,item.getIntro());
        }

        TagFlowLayout tfLayout=helper.getView(R.id.tfl);
        ArrayList<String> mTagData = new ArrayList<>();
        // An empty tag adapter is installed first. That way a recycled row shows no stale tags
        // when this item has no usable skills or returns early below.
        tfLayout.setAdapter(new ClassifyTagAdapter(new ArrayList<String>(),context));
        // Blank skill entries are dropped. Tags are shown only when at least one
        // non-empty skill remains.
        if(item.getSkills()!=null&&item.getSkills().size()>0){
            for (int i = 0; i < item.getSkills().size(); i++) {
            if(!TextUtils.isEmpty(item.getSkills().get(i))){
                mTagData.add(item.getSkills().get(i));
            }
        }
            if(mTagData.size()==0){
                return;
            }
        ClassifyTagAdapter mTagAdapter = new ClassifyTagAdapter(mTagData,context);
        tfLayout.setAdapter(mTagAdapter);
        }
    }
}
