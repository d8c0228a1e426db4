/*
 * Binds each ranking entry to a row: the avatar, the nickname, a formatted gift figure, a 1-based
 * rank number coloured by place, a header tag on the first row whose text depends on rankType, and
 * a live badge. Tapping a row opens the user's home page unless the entry is live and the host was
 * not opened from a live room. In that case it enters the live room and finishes
 * AnchorListActivity. rankType must be set before any row is bound, and fromLiveRoom is refreshed
 * from the host activity on each click.
 */
package com.peltabex.livelibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.activity.ActivityStack;
import app.permission.FrescoUtils;
import app.permission.AppInstallUtil;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.HnFansContributeModel;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;
import com.peltabex.livelibrary.utils.LiveLauncher;

public class HnAuchorRankAdapterold extends BaseQuickAdapter<HnFansContributeModel.DBean.RankBean.ItemsBean, BaseViewHolder> {

    public String rankType;//排行榜类型 AuchorRank->主播榜 hour->小时榜 ExceptionalRank->打赏榜

    protected HnAuchorRankAdapterold() {
        super(0);
    }

    /**
     * Shared by all rows and overwritten on every click. If the context is not an
     * AnchorListActivity it keeps its previous value, false by default.
     */
    public boolean fromLiveRoom;

    @Override
    public void convert(BaseViewHolder holder, HnFansContributeModel.DBean.RankBean.ItemsBean itemsBean) {
        // A null entry returns early, so the row keeps whatever a previous binding put into its
        // recycled views.
        if (itemsBean == null) {
            return;
        }
        FrescoImageView mIvIcon = holder.getView(R.id.mIvIcon);
        mIvIcon.setController(FrescoUtils.getController(itemsBean.getUser_avatar()));
        ImageView mIvIconTOp = holder.getView(R.id.mIvIconTOp);
        // The badge is made visible here, but the live check further down sets its final
        // visibility.
        mIvIconTOp.setBackgroundResource(R.mipmap.icon_ach);
        mIvIconTOp.setVisibility(View.VISIBLE);
        TextView tvTag = holder.getView(R.id.tvTag);
        TextView tvRankNum = holder.getView(R.id.tvRankNum);
        TextView tvNum = holder.getView(R.id.tvNum);
        TextView tvVip = holder.getView(R.id.tvVip);
        ImageView ivR = holder.getView(R.id.ivRing);
        ImageView mIvHG = holder.getView(R.id.mIvHG);
        ImageView ivVip = holder.getView(R.id.ivVip);

        tvNum.setText(AppInstallUtil.formatCount(itemsBean.getLive_gift_dot(), mContext.getString(R.string.tenthousand_foren)));
       // Position 0 is treated as first place, both for the header tag and for the rank styling
       // below.
       int layoutPosition =  holder.getLayoutPosition();
        // Only the first row shows a tag. AuchorRank and hour share one label, ExceptionalRank has
        // its own, and any other type hides it. The else branches are needed because recycled
        // holders may still show the tag from an earlier row.
        if (rankType.equals("AuchorRank") || rankType.equals("hour")){
         if (layoutPosition == 0){
             tvTag.setText("贡献值");
             tvTag.setVisibility(View.VISIBLE);
         }else {
             tvTag.setVisibility(View.GONE);
         }
        }else if (rankType.equals("ExceptionalRank")){
            if (layoutPosition == 0){
                tvTag.setText("送出钻石");
                tvTag.setVisibility(View.VISIBLE);
            }else {
                tvTag.setVisibility(View.GONE);
            }
        }else {
            tvTag.setVisibility(View.GONE);
        }
        // The shown rank is 1-based, so position 0 displays "1" and position 3 displays "4".
        tvVip.setText(String.valueOf(layoutPosition+1));
        // Only an exact "Y" shows the badge. Any other value hides it.
        if (itemsBean.getAnchor_is_live().equals("Y")){
            mIvIconTOp.setVisibility(View.VISIBLE);
        }else {
            mIvIconTOp.setVisibility(View.GONE);
        }
        // Every branch hides the ring, crown, VIP icon and rank text. The top three cases differ
        // only in the icons loaded into those hidden views and in the rank colour, while the
        // default case sets only the grey colour and leaves earlier icons in place.
        switch (layoutPosition){
            case 0:
                //均需要隐藏
                ivR.setVisibility(View.INVISIBLE);
                mIvHG.setVisibility(View.INVISIBLE);
                ivVip.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.GONE);

                ivR.setImageResource(R.mipmap.l_list_icon_gold_nor);
                mIvHG.setImageResource(R.mipmap.l_list_icon_crown_nor);
                ivVip.setImageResource(R.mipmap.l_hostlist_icon_first_nor);
                tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_top));
                break;
            case 1:
                ivR.setVisibility(View.INVISIBLE);
                mIvHG.setVisibility(View.INVISIBLE);
                ivVip.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.GONE);

                ivR.setImageResource(R.mipmap.l_list_icon_sliver_nor);
                mIvHG.setImageResource(R.mipmap.l_list_icon_slivercrown_nor);
                ivVip.setImageResource(R.mipmap.l_hostlist_icon_second_nor);
                tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_bottom));
                break;
            case 2:

                ivR.setVisibility(View.INVISIBLE);
                mIvHG.setVisibility(View.INVISIBLE);
                ivVip.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.GONE);

                ivR.setImageResource(R.mipmap.l_list_icon_copper_nor);
                mIvHG.setImageResource(R.mipmap.l_list_icon_coppercrown_nor);
                ivVip.setImageResource(R.mipmap.l_hostlist_icon_third_nor);
                tvVip.setTextColor(mContext.getResources().getColor(R.color.color_text_bottom));

                break;
            default:
                ivR.setVisibility(View.INVISIBLE);
                mIvHG.setVisibility(View.INVISIBLE);
                ivVip.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.GONE);
                tvVip.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                break;
        }
        holder.setText(R.id.tvName, itemsBean.getUser_nickname());

        holder.getView(R.id.lay_all).setOnClickListener(v -> {
            // If the cast fails because the row is hosted elsewhere, the exception is caught, and
            // the finally block still navigates using the unchanged fromLiveRoom.
            try {
                AnchorListActivity activity = (AnchorListActivity) mContext;
                fromLiveRoom = activity.isFromLiveRoom();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An entry marked "N" always opens the user home page with from=2. Any other value
                // is treated as live.
                if (itemsBean.getAnchor_is_live().equals("N")) {
                    ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", itemsBean.getUser_id()).withInt("from", 2).navigation();
                } else {
                    // Entering a room from outside a live room also finishes the ranking activity.
                    // From inside a live room the profile page opens instead.
                    if (!fromLiveRoom) {
                        LiveLauncher.enterLiveRoom(mContext, "0", "0", itemsBean.getUser_id(), "0");
                        ActivityStack.getInstance().finishActivityByClass(AnchorListActivity.class);
                    } else {
                        ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", itemsBean.getUser_id()).withInt("from", 2).navigation();
                    }

                }

            }

        });
    }
}
