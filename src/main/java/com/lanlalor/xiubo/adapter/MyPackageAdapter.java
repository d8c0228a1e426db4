/*
 * Lists owned items in two layouts picked by the row's view type: type 1 is a car with logo, level
 * badge and name, and type 2 is a special account number. Both layouts show the sender if there is
 * one, the expiry time and a use control. The item in use shows a marker; the others show a "立即使用"
 * button whose taps go to the adapter's child click listener. View types other than 1 and 2 leave
 * the row unbound.
 */
package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.MarketPackageModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

import java.util.List;

/**座驾；靓号适配器**/
public class MyPackageAdapter extends BaseMultiItemQuickAdapter<MarketPackageModel.DBean,BaseViewHolder> {


    public MyPackageAdapter(@Nullable List<MarketPackageModel.DBean> data) {
        super(data);
        // Each DBean reports its item type to the multi-item base class, which uses it to choose
        // one of these two layouts.
        addItemType(1, R.layout.item_market_package);
        addItemType(2, R.layout.item_market_pretty_account);

    }



    @Override
    public void convert(BaseViewHolder helper, MarketPackageModel.DBean item) {
        switch (helper.getItemViewType()) {
            case 1://座驾
                FrescoImageView fivLogo=helper.getView(R.id.fivLogo);
                TextView tvCarName=helper.getView(R.id.tvCarName);
                TextView tvLevelName=helper.getView(R.id.tvCarType);
                ImageView ivCarType=helper.getView(R.id.ivCarType);
                TextView tvUserNick=helper.getView(R.id.tvUserNick);
                ImageView ivInUse=helper.getView(R.id.ivUse);
                TextView tvUse=helper.getView(R.id.tvUse);
                // Only the exact level name "黄金座驾" gets the gold badge; since the check is on
                // text, any other or empty name shows silver.
                if (!TextUtils.isEmpty(item.getLevel_name())&&item.getLevel_name().equals("黄金座驾")){
                    ivCarType.setImageResource(R.mipmap.mall_btn_gold_nor);
                }else {
                    ivCarType.setImageResource(R.mipmap.mall_btn_silver_nor);
                }
                fivLogo.setController(FrescoUtils.getController(item.getLogo()));
                tvCarName.setText(item.getName());
                tvLevelName.setText(item.getLevel_name());

                // When the item is in use, the button reads "使用中" with a gray gradient and no
                // click listener is added in this branch. Otherwise the button gets the active
                // style and is registered for clicks.
                if(item.getIs_default().equals("1"))
                {
                    helper.setText(R.id.tvUse,"使用中").setTextColor(R.id.tvUse, mContext.getResources().getColor(R.color.color_backgroud_top)).setBackgroundRes(R.id.tvUse,R.drawable.sp_gray_gradient_15);
                    ivInUse.setVisibility(View.VISIBLE);
                }
                else{
                    tvUse.setVisibility(View.VISIBLE);
                    ivInUse.setVisibility(View.GONE);
                    helper.setText(R.id.tvUse, "立即使用").setTextColor(R.id.tvUse, mContext.getResources().getColor(R.color.white_color)).setBackgroundRes(R.id.tvUse,R.drawable.sp_gradient_15);
                    helper.addOnClickListener(R.id.tvUse);
                }
                // expire_time is text holding seconds; multiplying by 1000 gives the milliseconds
                // that formatMillisDateTime takes, so "60" becomes 60000. Text that is not numeric
                // makes Long.valueOf throw NumberFormatException.
                helper.setText(R.id.tvTime, DateUtil.formatMillisDateTime(Long.valueOf(item.getExpire_time()) *1000));
                // The sender text is cleared when empty so a reused row does not show an earlier
                // sender.
                if(!TextUtils.isEmpty(item.getSender())){
                    tvUserNick.setText(String.format("赠送人：%s",item.getSender()));
                }else {
                    tvUserNick.setText("");
                }
                break;
            case 2://靓号
                TextView tvUserNick2=helper.getView(R.id.tvUserNick);
                TextView tvPAccount=helper.getView(R.id.tvPAccount);

                ImageView ivUse=helper.getView(R.id.ivUsePA);
                TextView tvUse2=helper.getView(R.id.tvUsePA);

                // The account number comes from user_id and is shown after the "靓 " prefix, so
                // 8888 reads "靓 8888".
                tvPAccount.setText(String.format("靓 %s" , item.getUser_id()));
                // In this layout the marker takes the place of the button; INVISIBLE keeps the
                // button's space, so the row does not shift.
                if(item.getIs_default().equals("1")){
                    tvUse2.setVisibility(View.INVISIBLE);
                    ivUse.setVisibility(View.VISIBLE);
                }else {
                    tvUse2.setVisibility(View.VISIBLE);
                    ivUse.setVisibility(View.GONE);
                    helper.setText(R.id.tvUsePA,"立即使用");
                    helper.addOnClickListener(R.id.tvUsePA);
                }
                if(!TextUtils.isEmpty(item.getSender())){
                    tvUserNick2.setText(String.format("赠送人：%s",item.getSender()));
                }else {
                    tvUserNick2.setText("");
                }
                helper.setText(R.id.tvTime, DateUtil.formatMillisDateTime(Long.valueOf(item.getExpire_time()) *1000));
                break;
            default:
                break;
        }
    }
}
