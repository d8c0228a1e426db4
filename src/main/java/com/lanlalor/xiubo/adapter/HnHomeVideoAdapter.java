/*
 * Shows video grid items with a cover, review state and play count. Each row's click area gets an
 * HnVideoItemClickListener, and the autoPlay flag decides what a tap does. With autoPlay, the tap
 * sends a watch request and then updates the count. Without it, the tap opens the video detail
 * page with every loaded item. The static accessors give that listener the adapter's context and
 * data list.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;
import app.image.transform.ColorTintTransform;
import app.permission.AppInstallUtil;

import java.util.List;

public class HnHomeVideoAdapter extends BaseQuickAdapter<HnVideoModel.DBean.ItemsBean, BaseViewHolder> {
    /**
     * This defaults to true and is set from fromMinePlay by the two-argument constructor. The
     * click listener reads it to choose between the watch request and opening the detail page.
     */
    public boolean autoPlay = true;

    public HnHomeVideoAdapter(List<HnVideoModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_home_video, data);
    }

    public static boolean isAutoPlay(HnHomeVideoAdapter adapter) {
        return adapter.autoPlay;
    }

    public static Context getVideoContext(HnHomeVideoAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * getItemList, getItemIdList and getItemCoverList all return the same mData list.
     */
    public static List getItemList(HnHomeVideoAdapter adapter) {
        return adapter.mData;
    }

    public static List getItemIdList(HnHomeVideoAdapter adapter) {
        return adapter.mData;
    }

    public static List getItemCoverList(HnHomeVideoAdapter adapter) {
        return adapter.mData;
    }

    public static Context getPlayContext(HnHomeVideoAdapter adapter) {
        return adapter.mContext;
    }

    public HnHomeVideoAdapter(List<HnVideoModel.DBean.ItemsBean> data, boolean fromMinePlay) {
        super(R.layout.adapter_home_video, data);
        autoPlay = fromMinePlay;
    }

    @Override
    public void convert(BaseViewHolder helper, final HnVideoModel.DBean.ItemsBean item) {
        // Statuses "P" and "N" both hide the bottom bar and load a tinted cover with the
        // default_live placeholder. They differ only in the verify badge, pending or refused. Any
        // other status, including null, takes the last branch.
        if (item.getStatus() != null && item.getStatus().equals("P")) {
            helper.getView(R.id.mLLBottom).setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadWithTransform((ImageView) helper.getView(R.id.mIvLogo), item.getCover(), new ColorTintTransform(0x88333333), R.drawable.default_live, 2);
            ImageLoader.INSTANCE.loadImageCropped((ImageView) helper.getView(R.id.iv_verify), R.drawable.verify_ing);
        } else if (item.getStatus() != null && item.getStatus().equals("N")) {
            helper.getView(R.id.mLLBottom).setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadWithTransform((ImageView) helper.getView(R.id.mIvLogo), item.getCover(), new ColorTintTransform(0x88333333), R.drawable.default_live, 2);
            ImageLoader.INSTANCE.loadImageCropped((ImageView) helper.getView(R.id.iv_verify), R.drawable.verify_refuse);
        } else {
            helper.getView(R.id.mLLBottom).setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImageCropped((ImageView) helper.getView(R.id.mIvLogo), item.getCover());
            // The watch count is shortened by formatCount and followed by "次播放".
            helper.setText(R.id.mTvNum, AppInstallUtil.formatCount(item.getWatch_num()) + "次播放");
            ImageView iv_verify = helper.getView(R.id.iv_verify);
            // The badge is cleared because holders are recycled, and a badge left from a "P" or
            // "N" row would otherwise stay on a normal row.
            iv_verify.setImageDrawable(null);
        }

        // A new listener per bind captures this item and holder, so a later count update writes to
        // this row's holder.
        helper.getView(R.id.mRlClick).setOnClickListener(new HnVideoItemClickListener(this, item, helper));
    }
}
