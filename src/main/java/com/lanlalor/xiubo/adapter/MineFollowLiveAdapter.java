package com.lanlalor.xiubo.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import g.f.a.b;
import g.f.a.j_2;
import g.f.a.o.n_2;
import g.f.a.o.r.d.i_2;
import lib.ui.base.transform.CornerTransformation;

import java.util.List;

/**
 * Cards for followed anchors: a cover image plus a live-state indicator.
 */
public class MineFollowLiveAdapter extends BaseQuickAdapter<HnHomeHotBean.ItemsBean, BaseViewHolder> {

    public MineFollowLiveAdapter(List<HnHomeHotBean.ItemsBean> data) {
        super(R.layout.mine_follow_live_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnHomeHotBean.ItemsBean item) {

        // "Y".equals tolerates a missing flag, which counts as not live.
        if ("Y".equals(item.getAnchor_is_live())) {
            helper.a(R.id.img_live_state, true);
        }else {
            helper.a(R.id.img_live_state, false);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        // The cover is loaded with a CornerTransformation of radius 5 applied after i_2.
        j_2<Drawable> apply = b.d(imageView.getContext())
                .a(item.getAnchor_live_img())
                .a(new n_2[]{new i_2(), new CornerTransformation(imageView.getContext(), 5)});
        apply.a(imageView);

    }
}
