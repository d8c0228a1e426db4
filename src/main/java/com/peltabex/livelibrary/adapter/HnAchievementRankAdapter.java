/*
 * Binds achievement ranking rows for anchors: a Fresco avatar, level text, a rank number derived
 * from layout position and a live badge. Each bind also installs a click listener on the row. That
 * listener either opens the user's home page through ARouter, or enters the anchor's live room and
 * finishes AnchorListActivity. The position switch rewrites visibility and rank color in every
 * branch, so recycled holders don't carry a previous row's style.
 */
package com.peltabex.livelibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.user.UserManager;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.utils.LiveLauncher;
import com.peltabex.livelibrary.model.HnAchievementModel;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;

import app.activity.ActivityStack;
import app.permission.FrescoUtils;

import java.util.List;

public class HnAchievementRankAdapter extends BaseQuickAdapter<HnAchievementModel.DBean.RankBean.ItemsBean, BaseViewHolder> {

    public String label;

    /**
     * Rows use the single item_auchor_rank layout, and the given list is handed to the base
     * adapter as its data.
     */
    public HnAchievementRankAdapter(List<HnAchievementModel.DBean.RankBean.ItemsBean> data) {
        super(R.layout.item_auchor_rank, data);
        this.label = label;
    }

    @Override
    public void convert(final BaseViewHolder helper, final HnAchievementModel.DBean.RankBean.ItemsBean item) {

        if (item != null) {

            FrescoImageView mIvIcon = helper.getView(R.id.mIvIcon);
            // The controller from FrescoUtils is built from the avatar URL and replaces whatever
            // image the recycled view showed.
            mIvIcon.setController(FrescoUtils.getController(item.getUser_avatar()));

            ImageView mIvIconTOp = helper.getView(R.id.mIvIconTOp);
            // The badge image is set and shown here, then hidden again below unless the anchor is
            // live.
            mIvIconTOp.setBackgroundResource(R.mipmap.icon_ach);
            mIvIconTOp.setVisibility(View.VISIBLE);

            TextView tvTag = helper.getView(R.id.tvTag);
            TextView tvRankNum = helper.getView(R.id.tvRankNum);
            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvVip = helper.getView(R.id.tvVip);
            ImageView ivRing = helper.getView(R.id.ivRing);
            ImageView mIvHG = helper.getView(R.id.mIvHG);
            ImageView ivVip = helper.getView(R.id.ivVip);

            // The level is inserted unformatted, so level 7 reads lv.7.
            tvNum.setText(String.format("lv.%s", item.getAchieve_level()));


            // Rank is the layout position plus one, and its text shrinks as the digit count grows.
            // Positions 0 to 8 give ranks 1 to 9 at size 22, ranks 10 to 99 use size 18, and rank
            // 100 and up use size 14.
            int pos = helper.getLayoutPosition();
            tvTag.setVisibility(View.GONE);
            pos++;
            tvVip.setText(String.valueOf(pos));
            if (pos < 10) {
                tvVip.setTextSize(22);
            } else if (pos < 100) {
                tvVip.setTextSize(18);
            } else {
                tvVip.setTextSize(14);
            }

            // Only "Y" keeps the badge visible; "N" or any other value hides it. A null flag
            // throws a NullPointerException here.
            if (item.getAnchor_is_live().equals("Y")) {
                mIvIconTOp.setVisibility(View.VISIBLE);
            } else {
                mIvIconTOp.setVisibility(View.GONE);
            }
            // Positions 0 to 2 pick the gold, silver and copper ring, crown and badge images plus
            // their own rank color. Yet every branch, these included, leaves the ring, crown and
            // badge invisible and hides tvRankNum. Rows past the top three only switch the rank
            // color to grey and keep whatever images they had.
            switch (helper.getLayoutPosition()) {
                case 0:
                    ivRing.setVisibility(View.INVISIBLE);
                    mIvHG.setVisibility(View.INVISIBLE);
                    ivVip.setVisibility(View.INVISIBLE);
                    tvRankNum.setVisibility(View.GONE);

                    ivRing.setImageResource(R.mipmap.l_list_icon_gold_nor);
                    mIvHG.setImageResource(R.mipmap.l_list_icon_crown_nor);
                    ivVip.setImageResource(R.mipmap.l_hostlist_icon_first_nor);
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_top));
                    break;
                case 1:
                    ivRing.setVisibility(View.INVISIBLE);
                    mIvHG.setVisibility(View.INVISIBLE);
                    ivVip.setVisibility(View.INVISIBLE);
                    tvRankNum.setVisibility(View.GONE);

                    ivRing.setImageResource(R.mipmap.l_list_icon_sliver_nor);
                    mIvHG.setImageResource(R.mipmap.l_list_icon_slivercrown_nor);
                    ivVip.setImageResource(R.mipmap.l_hostlist_icon_second_nor);
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_bottom));
                    break;
                case 2:
                    ivRing.setVisibility(View.INVISIBLE);
                    mIvHG.setVisibility(View.INVISIBLE);
                    ivVip.setVisibility(View.INVISIBLE);
                    tvRankNum.setVisibility(View.GONE);

                    ivRing.setImageResource(R.mipmap.l_list_icon_copper_nor);
                    mIvHG.setImageResource(R.mipmap.l_list_icon_coppercrown_nor);
                    ivVip.setImageResource(R.mipmap.l_hostlist_icon_third_nor);
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_text_bottom));
                    break;
                default:

                    ivRing.setVisibility(View.INVISIBLE);
                    mIvHG.setVisibility(View.INVISIBLE);
                    ivVip.setVisibility(View.INVISIBLE);
                    tvRankNum.setVisibility(View.GONE);
                    tvVip.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    break;
            }

            helper.setText(R.id.tvName, item.getUser_nickname());

            // setOnClickListener replaces the previous listener, so a recycled row acts on the
            // item captured by this bind.
            helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only "N" counts as offline here. Any other value, including values that hid
                    // the live badge above, is treated as live.
                    if (item.getAnchor_is_live().equals("N")) {
                        ARouter.getInstance()
                                .build("/app/HnUserHomeActivity")
                                .withString("uid", item.getUser_id())
                                .withInt("from", 2)
                                .navigation();
                    } else {
                        // A live anchor other than the signed-in user is entered as a live room,
                        // with the other arguments fixed at "0". AnchorListActivity is then
                        // finished through ActivityStack. The signed-in user's own live row opens
                        // their home page instead.
                        if (!item.getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                            LiveLauncher.enterLiveRoom(mContext,
                                    "0", "0", item.getUser_id(), "0");
                            ActivityStack.getInstance().finishActivityByClass(AnchorListActivity.class);
                        } else {
                            ARouter.getInstance()
                                    .build("/app/HnUserHomeActivity")
                                    .withString("uid", item.getUser_id())
                                    .withInt("from", 2)
                                    .navigation();
                        }
                    }
                }
            });
        }

    }

}
