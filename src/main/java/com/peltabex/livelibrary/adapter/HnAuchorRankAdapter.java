/*
 * Binds each ranked user entry into a row with avatar, nickname, formatted gift total and 1-based
 * rank. The header tag and the rank colour depend on the row position and on the rank type given
 * to the constructor. Clicking a row opens the user's home page through ARouter. If the user is
 * live and the hosting screen's isUserLive reports false, the click instead enters that user's
 * live room and closes the anchor list screen. That choice reads fromAnchorList, a field refreshed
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
import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.HnFansContributeModel;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;
import com.peltabex.livelibrary.utils.LiveLauncher;

import java.util.List;

public class HnAuchorRankAdapter extends BaseQuickAdapter<HnFansContributeModel.DBean.RankBean.ItemsBean, BaseViewHolder> {

    /**
     * Compared with "AuchorRank", "hour" and "ExceptionalRank" to pick the first row's tag text,
     * and any other value hides the tag. It must be non-null because convert calls equals on it.
     */
    public String rankType;
    /**
     * Starts false and is overwritten on each click from the host activity. If the cast in the
     * click handler fails, it keeps whatever value it last held.
     */
    public boolean fromAnchorList=false;

    public HnAuchorRankAdapter(List<HnFansContributeModel.DBean.RankBean.ItemsBean> data, String type) {
        super(R.layout.item_auchor_rank, data);
        rankType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, final HnFansContributeModel.DBean.RankBean.ItemsBean item) {


        // A null item binds nothing, so a recycled row keeps the views of its previous item.
        if (item == null) {
            return;
        }
        FrescoImageView ivIcon = helper.getView(R.id.mIvIcon);
        ivIcon.setController(FrescoUtils.getController(item.getUser_avatar()));

        // The live badge is forced visible here, then shown or hidden again below from
        // getAnchor_is_live.
        ImageView mIvIcon = helper.getView(R.id.mIvIconTOp);
        mIvIcon.setBackgroundResource(R.mipmap.icon_ach);
        mIvIcon.setVisibility(View.VISIBLE);
        TextView tvTag = helper.getView(R.id.tvTag);
        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        final TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvVip = helper.getView(R.id.tvVip);

        ImageView img_Ring = helper.getView(R.id.ivRing);
        ImageView img_HG = helper.getView(R.id.mIvHG);
        ImageView img_Vip = helper.getView(R.id.ivVip);

        tvNum.setText(AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getString(R.string.tenthousand_foren)));

        int position = helper.getLayoutPosition();
        // Only the first row carries a tag: "贡献值" for the AuchorRank and hour types, "送出钻石" for
        // ExceptionalRank. Every other row and every other type sets GONE, which also clears the
        // tag on recycled rows.
        if (rankType.equals("AuchorRank") || rankType.equals("hour")) {
            if (position == 0) {
                tvTag.setText("贡献值");
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        } else if (rankType.equals("ExceptionalRank")) {
            if (position == 0) {
                tvTag.setText("送出钻石");
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Evaluated left to right as an int sum and then a string, so layout position 4 gives 4 +
        // 1 = 5 and shows "5".
        tvVip.setText(position + 1 + "");

        // Only exactly "Y" shows the badge, and a null value would throw here.
        if (item.getAnchor_is_live().equals("Y")) {//正在直播
            mIvIcon.setVisibility(View.VISIBLE);
        } else {
            mIvIcon.setVisibility(View.GONE);
        }
        // Positions 0 to 2 pick gold, silver and copper ring, crown and badge images and a rank
        // colour. From position 3 on, only the grey colour is set and no images are replaced. All
        // four branches set the same visibilities.
        if (position == 0) {
            img_Ring.setVisibility(View.INVISIBLE);
            img_HG.setVisibility(View.INVISIBLE);
            img_Vip.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.GONE);
            img_Ring.setImageResource(R.mipmap.l_list_icon_gold_nor);
            img_HG.setImageResource(R.mipmap.l_list_icon_crown_nor);
            img_Vip.setImageResource(R.mipmap.l_hostlist_icon_first_nor);
            tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_top));
        } else if (position == 1) {
            img_Ring.setVisibility(View.INVISIBLE);
            img_HG.setVisibility(View.INVISIBLE);
            img_Vip.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.GONE);
            img_Ring.setImageResource(R.mipmap.l_list_icon_sliver_nor);
            img_HG.setImageResource(R.mipmap.l_list_icon_slivercrown_nor);
            img_Vip.setImageResource(R.mipmap.l_hostlist_icon_second_nor);
            tvVip.setTextColor(mContext.getResources().getColor(R.color.color_backgroud_bottom));
        } else if (position == 2) {
            img_Ring.setVisibility(View.INVISIBLE);
            img_HG.setVisibility(View.INVISIBLE);
            img_Vip.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.GONE);
            img_Ring.setImageResource(R.mipmap.l_list_icon_copper_nor);
            img_HG.setImageResource(R.mipmap.l_list_icon_coppercrown_nor);
            img_Vip.setImageResource(R.mipmap.l_hostlist_icon_third_nor);
            tvVip.setTextColor(mContext.getResources().getColor(R.color.color_text_bottom));
        } else {
            img_Ring.setVisibility(View.INVISIBLE);
            img_HG.setVisibility(View.INVISIBLE);
            img_Vip.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.GONE);
            tvVip.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        helper.setText(R.id.tvName, item.getUser_nickname());

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast throws when the adapter runs inside another context. The exception is
                // caught and printed, and the finally block still navigates using the previous
                // fromAnchorList value.
                try {
                    AnchorListActivity activity= (AnchorListActivity) mContext;
                    fromAnchorList = activity.isUserLive();
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // Only exactly "N" counts as offline, and any other value takes the live
                    // branch below.
                    if (item.getAnchor_is_live().equals("N")) {//没有正在直播
                        ARouter.getInstance().build("/app/HnUserHomeActivity")
                                .withString("uid", item.getUser_id())
                                .withInt("from", 2).navigation();//个人主页
                    } else {
                        if (!fromAnchorList) {
                            // Fixed "0" values are passed for the other room arguments.
                            // ActivityStack is then asked to finish AnchorListActivity once the
                            // room is entered.
                            LiveLauncher.enterLiveRoom(mContext, "0", "0", item.getUser_id(), "0");
                            ActivityStack.getInstance().finishActivityByClass(AnchorListActivity.class);
                        } else {
                            // When the host reports the user as live, a live anchor opens the home
                            // page with the same route and extras as the offline case.
                            ARouter.getInstance().build("/app/HnUserHomeActivity")
                                    .withString("uid", item.getUser_id())
                                    .withInt("from", 2).navigation();
                        }
                    }
                }



            }
        });
    }
}
