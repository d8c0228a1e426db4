/*
 * Binds rental listings to the item_rent_me_recommend layout, showing the nickname, skill, intro,
 * level badge, sex icon, hourly price and first avatar image. Unlike the plain list, it has no
 * distance field. View references are looked up from the row holder on every convert call.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.RentListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;
import app.live.core.util.LevelBadgeBinder;

import java.util.List;

public class RentMeRecommendAdapter extends BaseQuickAdapter<RentListModel.DBean.ItemsBean, BaseViewHolder> {

    /**
     * Reassigned on each convert, so they only refer to the row bound most recently.
     */
    public FrescoImageView head;
    public TextView nickName;
    public TextView levelView;
    public TextView signature;
    public TextView skillType;
    public TextView coast;
    public ImageView sexIcon;

    public RentMeRecommendAdapter(List<RentListModel.DBean.ItemsBean> datas) {
        super(R.layout.item_rent_me_recommend, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RentListModel.DBean.ItemsBean item) {
        head = helper.getView(R.id.fivHead);
        TextView rentTa = helper.getView(R.id.tvRentTA);
        nickName = helper.getView(R.id.tvNick);
        sexIcon = helper.getView(R.id.ivSex);
        levelView = helper.getView(R.id.tvLv);
        signature = helper.getView(R.id.tvSignature);
        skillType = helper.getView(R.id.tvType);
        coast = helper.getView(R.id.tvCoast);
        head = helper.getView(R.id.fivHead);
        TextView rentTA = helper.getView(R.id.tvRentTA);
        nickName = helper.getView(R.id.tvNick);
        sexIcon = helper.getView(R.id.ivSex);
        levelView = helper.getView(R.id.tvLv);
        signature = helper.getView(R.id.tvSignature);
        skillType = helper.getView(R.id.tvType);
        coast = helper.getView(R.id.tvCoast);
        nickName.setText(item.getNickname());
        skillType.setText(item.getSkill());
        // An empty intro clears the view's current text.
        if (!TextUtils.isEmpty(item.getIntro())) {
            signature.setText(item.getIntro());
        } else {
            signature.setText("");
        }
        LevelBadgeBinder.bindLevel(levelView, item.getLevel(), true);
        // Sex "1" selects the male drawable and every other value selects the female one. A null
        // sex would throw here.
        if (item.getSex().equals("1")) {
            sexIcon.setImageResource(R.drawable.man);
        } else {
            sexIcon.setImageResource(R.drawable.girl);
        }
        // The price is wrapped in a currency sign and a per-hour unit, so "80" becomes "￥80元/小时".
        coast.setText(String.format("￥%s元/小时", item.getSkill_price()));
        if (!TextUtils.isEmpty(item.getImg())) {
            // Only the first of the comma-separated image URLs becomes the avatar.
            String[] img = item.getImg().split(",");
            head.setController(FrescoUtils.getController(img[0]));
        } else {
            // A null controller blanks the avatar so a reused row does not show the last listing's
            // photo.
            head.setController(null);
        }
    }
}
