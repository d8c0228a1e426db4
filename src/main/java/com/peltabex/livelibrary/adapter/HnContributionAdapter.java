/*
 * Binds a contribution ranking where the first row uses a separate large layout (clOne) and every
 * other row shares the clOther layout. For each row it loads the avatar and formats the
 * accumulated gift total into "累计贡献%s魅力值". It also binds the level badge through LevelBadgeBinder.
 * Rows at positions 1 and 2 get silver and copper ring, crown and badge images. From position 3
 * on, those images are hidden and a 1-based rank number is shown instead.
 */
package com.peltabex.livelibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.DraweeView;
import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.HnFansContributeModel;
import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;

/**
 * 贡献值排行榜
 */
public class HnContributionAdapter extends BaseQuickAdapter<HnFansContributeModel.DBean.RankBean.ItemsBean, BaseViewHolder> {

    public HnContributionAdapter(ArrayList<HnFansContributeModel.DBean.RankBean.ItemsBean> data) {
        super(R.layout.item_contribution, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnFansContributeModel.DBean.RankBean.ItemsBean item) {
        // Both containers exist in every row, and each branch shows one and hides the other.
        // Holders are recycled, so skipping this would leave a row in the previous item's layout.
        View mClOne = helper.getView(R.id.clOne);
        View mClOther = helper.getView(R.id.clOther);

        DraweeView mIvIconOne = helper.getView(R.id.mIvIconOne);
        TextView mTvContOne = helper.getView(R.id.tvContrbutionOne);
        TextView mTvLevelOne = helper.getView(R.id.tvLevelOne);
        TextView mTvNameOne = helper.getView(R.id.tvNameOne);

        DraweeView mIvIcon = helper.getView(R.id.mIvIcon);
        TextView mTvRankNum = helper.getView(R.id.tvRankNum);
        TextView mTv = helper.getView(R.id.tvContrbution);
        TextView mTvLevel = helper.getView(R.id.tvLevel);
        TextView mTvName = helper.getView(R.id.tvName);

        ImageView mIvRing = helper.getView(R.id.ivRing);
        ImageView mIvHG = helper.getView(R.id.mIvHG);
        ImageView mIvVip = helper.getView(R.id.ivVip);


        // The layout position alone chooses the branch, so the list must already be sorted by
        // rank.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0://第一行
                mClOne.setVisibility(View.VISIBLE);
                mClOther.setVisibility(View.GONE);

                // The first row fills only the One views and hides the rank number; the ring,
                // crown and badge views are not touched.
                mIvIconOne.setController(FrescoUtils.getController(item.getUser_avatar()));
                // formatCount receives the unit string resource, and its result fills the %s slot
                // of the template.
                mTvContOne.setText(String.format("累计贡献%s魅力值",
                        AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getResources().getString(R.string.tenthousand_foren))));
                LevelBadgeBinder.bindLevel(mTvLevelOne, item.getUser_level(), true);
                mTvRankNum.setVisibility(View.GONE);
                mTvNameOne.setText(item.getUser_nickname());

                break;
            case 1://第二行
                mClOne.setVisibility(View.GONE);
                mClOther.setVisibility(View.VISIBLE);

                mIvIcon.setController(FrescoUtils.getController(item.getUser_avatar()));
                mTv.setText(String.format("累计贡献%s魅力值",
                        AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getResources().getString(R.string.tenthousand_foren))));
                LevelBadgeBinder.bindLevel(mTvLevel, item.getUser_level(), true);
                mTvName.setText(item.getUser_nickname());
                // Set visible again because the default branch may have left a reused holder with
                // these views INVISIBLE.
                mIvRing.setVisibility(View.VISIBLE);
                mIvHG.setVisibility(View.VISIBLE);
                mIvVip.setVisibility(View.VISIBLE);
                mTvRankNum.setVisibility(View.GONE);
                // Position 1 uses the silver set and position 2 the copper set. The gold images
                // are not used in this adapter.
                mIvRing.setImageResource(R.mipmap.l_list_icon_sliver_nor);
                mIvHG.setImageResource(R.mipmap.l_list_icon_slivercrown_nor);
                mIvVip.setImageResource(R.mipmap.l_list_icon_second_nor);
                break;
            case 2://第三行
                mClOne.setVisibility(View.GONE);
                mClOther.setVisibility(View.VISIBLE);

                mIvIcon.setController(FrescoUtils.getController(item.getUser_avatar()));
                mTv.setText(String.format("累计贡献%s魅力值",
                        AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getResources().getString(R.string.tenthousand_foren))));
                LevelBadgeBinder.bindLevel(mTvLevel, item.getUser_level(), true);
                mTvName.setText(item.getUser_nickname());
                mIvRing.setVisibility(View.VISIBLE);
                mIvHG.setVisibility(View.VISIBLE);
                mIvVip.setVisibility(View.VISIBLE);
                mTvRankNum.setVisibility(View.GONE);

                mIvRing.setImageResource(R.mipmap.l_list_icon_copper_nor);
                mIvHG.setImageResource(R.mipmap.l_list_icon_coppercrown_nor);
                mIvVip.setImageResource(R.mipmap.l_list_icon_third_nor);
                break;
            default://其他行
                mClOne.setVisibility(View.GONE);
                mClOther.setVisibility(View.VISIBLE);

                mIvIcon.setController(FrescoUtils.getController(item.getUser_avatar()));
                mTv.setText(String.format("累计贡献%s魅力值",
                        AppInstallUtil.formatCount(item.getLive_gift_dot(), mContext.getResources().getString(R.string.tenthousand_foren))));
                LevelBadgeBinder.bindLevel(mTvLevel, item.getUser_level(), true);
                mTvName.setText(item.getUser_nickname());
                // From the fourth row on, the medal views are hidden and the plain rank number
                // takes their place.
                mIvRing.setVisibility(View.INVISIBLE);
                mIvHG.setVisibility(View.INVISIBLE);
                mIvVip.setVisibility(View.INVISIBLE);
                mTvRankNum.setVisibility(View.VISIBLE);
                // Evaluated as an int sum first, so position 3 shows "4".
                mTvRankNum.setText(position + 1 + "");
                break;
        }


    }
}
