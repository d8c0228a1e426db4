/*
 * Binds small hot-list cells with cover, online count, pay-type tag, level badge and nickname. A
 * tap on the cover enters the anchor's live room through LiveLauncher. The launcher receives the
 * category, pay type, user id and game category. The anonymous listener reaches the adapter's
 * context through a static accessor.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.reslibrarytwo.HnSkinTextView;

import app.permission.FrescoUtils;
import app.live.core.util.LevelBadgeBinder;
import com.peltabex.livelibrary.utils.LiveLauncher;

public class HnHomeHotLittleAdapter extends BaseQuickAdapter<HnHomeHotBean.ItemsBean, BaseViewHolder> {

    public HnHomeHotLittleAdapter() {
        super(R.layout.item_home_hot_littile);
    }

    public static Context getJumpContext(HnHomeHotLittleAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, final HnHomeHotBean.ItemsBean item) {
        helper.addOnClickListener(R.id.fiv_live_logo);
        FrescoImageView imageView = helper.getView(R.id.fiv_live_logo);
        imageView.setController(FrescoUtils.getController(item.getAnchor_live_img()));
        // The online count is shown as the raw string, with no formatting or suffix.
        helper.setText(R.id.mTvNum, item.getAnchor_live_onlines());
        TextView mTvType = helper.getView(R.id.mTvType);
        // Pay type "0" shows free, "1" shows VIP, and "2" or "3" shows paid. Any other value,
        // including null, also shows free. The literal-first equals keeps null from throwing.
        String type = item.getAnchor_live_pay();
        if ("0".equals(type)) {
            mTvType.setText("免费");
        } else if ("1".equals(type)) {
            mTvType.setText("VIP");
        } else if ("2".equals(type) || "3".equals(type)) {
            mTvType.setText("付费");
        } else {
            mTvType.setText("免费");
        }

        LevelBadgeBinder.bindLevel((HnSkinTextView) helper.getView(R.id.mTvLv), item.getUser_level(), true);

        helper.setText(R.id.tv_live_title, item.getUser_nickname());
        // The listener captures this row's final item, so a tap launches with the values bound
        // here, not those of a later row that reuses the holder.
        helper.getView(R.id.fiv_live_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveLauncher.enterLiveRoom(getJumpContext(HnHomeHotLittleAdapter.this), item.getAnchor_category_id(), item.getAnchor_live_pay(), item.getUser_id(), item.getAnchor_game_category_id());
            }
        });
    }
}
