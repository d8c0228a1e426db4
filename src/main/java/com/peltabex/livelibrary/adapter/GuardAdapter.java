/*
 * Binds guard-fan ranking rows with two layouts, chosen by each bean's own item type: -1 selects
 * the top layout and 0 the normal layout. The constructor installs ItemTypeResolver, which reads
 * getItem_type from the bean, and registers both layouts against those values. convert then fills
 * whichever set of view ids the holder's type carries. Normal rows also pass through
 * applyRankStyle, which highlights the second and third adapter positions and resets all others,
 * so recycled rows lose earlier highlights.
 */
package com.peltabex.livelibrary.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.model.bean.GuardFans;

import app.image.ImageLoader;
import app.permission.AppInstallUtil;
import app.permission.ScreenUtil;

public final class GuardAdapter extends BaseQuickAdapter<GuardFans, BaseViewHolder> {
    /**
     * 디폴트
     */
    private static final int DEFAULT_TYPE = 0;
    /**
     * 상단
     */
    private static final int TOP_TYPE = -1;

    public GuardAdapter() {
        // Layout id 0 is passed because the layouts come from the multi-type delegate. The
        // delegate is set first so that getMultiTypeDelegate returns it for the registrations
        // below.
        super(0);
        setMultiTypeDelegate(new ItemTypeResolver());
        MultiTypeDelegate<GuardFans> delegate = getMultiTypeDelegate();
        delegate.registerItemType(TOP_TYPE, R.layout.item_guard_fans_new_top);
        delegate.registerItemType(DEFAULT_TYPE, R.layout.item_guard_fans_new);
    }

    /**
     * Styles by adapter position. Position 1 (shown as rank 2) gets the warm gradient and the
     * silver ring; position 2 (rank 3) gets the lilac gradient and the copper ring. Every other
     * position, position 0 included, clears the backgrounds and hides the ring, undoing any
     * styling a recycled holder carried.
     */
    public final void applyRankStyle(BaseViewHolder helper) {
        switch (helper.getAdapterPosition()) {
            case 1:
                helper.setBackgroundRes(R.id.item_def_constraint, R.drawable.sp_gradient_f5cab9_fef4ef_5);
                helper.setTextColor(R.id.item_def_tvVipOne, mContext.getResources().getColor(R.color.color_ee7a52));
                helper.setVisible(R.id.item_def_mIvIconOne_ring, true);
                helper.setImageResource(R.id.item_def_mIvIconOne_ring, R.mipmap.list_icon_silver_nor);
                helper.setBackgroundRes(R.id.item_def_mIvIconOne, R.drawable.shape_cirle_eac6b8_5);
                break;
            case 2:
                helper.setBackgroundRes(R.id.item_def_constraint, R.drawable.sp_gradient_e2dbe8_faf9fc_5);
                helper.setTextColor(R.id.item_def_tvVipOne, mContext.getResources().getColor(R.color.color_FDA77D));
                helper.setVisible(R.id.item_def_mIvIconOne_ring, true);
                helper.setImageResource(R.id.item_def_mIvIconOne_ring, R.mipmap.list_icon_copper_nor);
                helper.setBackgroundRes(R.id.item_def_mIvIconOne, R.drawable.shape_cirle_cac9cc_5);
                break;
            default:
                helper.setBackgroundRes(R.id.item_def_constraint, 0);
                helper.setTextColor(R.id.item_def_tvVipOne, mContext.getResources().getColor(R.color.color_999999));
                helper.setVisible(R.id.item_def_mIvIconOne_ring, false);
                helper.setBackgroundRes(R.id.item_def_mIvIconOne_ring, 0);
                helper.setBackgroundRes(R.id.item_def_mIvIconOne, 0);
        }

    }

    @Override
    public int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public void convert(BaseViewHolder helper, GuardFans rankbean) {
        // Height is forced to WRAP_CONTENT on every bind, before the null checks, so even rows
        // that skip content binding get it.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A null bean or a null nickname skips all content binding; the holder keeps its previous
        // text and images.
        if (rankbean != null
                && rankbean.getUser_nickname() != null) {
            switch (helper.getItemViewType()) {
                case TOP_TYPE:
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    imageLoader.loadCircleDefault((ImageView) helper.getView(R.id.item_top_mIvIconOne), rankbean.getUser_avatar());
                    String user_sex = rankbean.getUser_sex();
                    // Sex is checked explicitly: null throws, while any value other than "1" shows
                    // the female icon.
                    if (user_sex == null) {
                        throw new NullPointerException();
                    }
                    if (user_sex.equals("1")) {
                        imageLoader.loadImageCropped((ImageView) helper.getView(R.id.item_top_iv_sex), R.drawable.men);
                    } else {
                        imageLoader.loadImageCropped((ImageView) helper.getView(R.id.item_top_iv_sex), R.drawable.women);
                    }

                    // The nickname goes through ScreenUtil.ellipsize with a limit of 12, and
                    // getLjpb gets the day suffix. The displayed rank is the adapter position plus
                    // one, so position 0 shows "1".
                    helper.setText(R.id.item_top_tvNameOne, ScreenUtil.ellipsize(12, rankbean.getUser_nickname()))
                            .setText(R.id.item_top_tv_2, rankbean.getLjpb() + "天")
                            .setText(R.id.item_top_tv_4, AppInstallUtil.formatCount(rankbean.getLive_gift_dot()))
                            .setText(R.id.item_top_tvVipOne, "" + (helper.getAdapterPosition() + 1));
                    // Registers the avatar as a child click view, so the adapter's item child
                    // click callback fires when the avatar is tapped.
                    helper.addOnClickListener(R.id.item_top_mIvIconOne);
                    break;
                case DEFAULT_TYPE:
                    ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                    imageLoader2.loadCircleDefault((ImageView) helper.getView(R.id.item_def_mIvIconOne), rankbean.getUser_avatar());
                    String user_sex2 = rankbean.getUser_sex();
                    if (user_sex2 == null) {
                        throw new NullPointerException();
                    }
                    if (user_sex2.equals("1")) {
                        imageLoader2.loadImageCropped((ImageView) helper.getView(R.id.item_def_iv_sex), R.drawable.men);
                    } else {
                        imageLoader2.loadImageCropped((ImageView) helper.getView(R.id.item_def_iv_sex), R.drawable.women);
                    }

                    helper.setText(R.id.item_def_tvNameOne, ScreenUtil.ellipsize(12, rankbean.getUser_nickname()))
                            .setText(R.id.item_def_tv_2, rankbean.getLjpb() + "天")
                            .setText(R.id.item_def_tv_4, AppInstallUtil.formatCount(rankbean.getLive_gift_dot()))
                            .setText(R.id.item_def_tvVipOne, "" + (helper.getAdapterPosition() + 1));
                    // Only normal rows get rank styling; top rows keep the top layout's own look.
                    applyRankStyle(helper);
                    helper.addOnClickListener(R.id.item_def_mIvIconOne);
            }
        }

    }

}
