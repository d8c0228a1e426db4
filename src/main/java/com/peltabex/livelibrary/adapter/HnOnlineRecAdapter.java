/*
 * Binds a list of OnlineBean entries to avatar rows in a RecyclerView, each showing the avatar
 * and, for ranks "1" to "3", a crown and ring badge. OnlineViewHolder looks up the three views
 * once, so each bind only sets images, visibility and a click listener. Tapping an avatar posts a
 * HnLiveEvent on the default EventBus instead of calling the owner directly, so whatever screen
 * handles the click must be subscribed to that bus.
 */
package com.peltabex.livelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.OnlineBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import com.peltabex.livelibrary.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * rec列表适配器
 */
public class HnOnlineRecAdapter extends RecyclerView.Adapter<HnOnlineRecAdapter.OnlineViewHolder> {
    public final Context context;
    /**
     * The list is kept by reference rather than copied, so a caller that edits it must notify the
     * adapter itself; a null list counts as zero rows.
     */
    public final ArrayList<OnlineBean> onlineBeans;

    public HnOnlineRecAdapter(Context context, ArrayList<OnlineBean> onlineBeans) {
        this.context = context;
        this.onlineBeans = onlineBeans;
    }

    @Override
    public int getItemCount() {
        if (onlineBeans != null && onlineBeans.size() > 0) {
            return onlineBeans.size();
        }
        return 0;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(OnlineViewHolder holder, final int position) {
        if (onlineBeans != null) {
            OnlineBean onlineBean = onlineBeans.get(position);
            String headImgUrl = onlineBean.getAvatar();
            if (holder.headerImage != null && !TextUtils.isEmpty(headImgUrl)) {
                holder.headerImage.setController(FrescoUtils.getController(headImgUrl));
            } else {
                String headUrl = "res:///" + R.drawable.default_live_head;
                holder.headerImage.setController(FrescoUtils.getController(headUrl));
            }
            //点击头像
            holder.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new HnLiveEvent(position, HnLiveConstants.EventBus.Click_User_Logo, onlineBeans.get(position)));
                }
            });
            // Every path sets both badge views, including the INVISIBLE fallbacks, because a
            // recycled holder would otherwise keep the previous row's badge. INVISIBLE rather than
            // GONE keeps their layout space reserved, so avatars stay aligned.
            if (!TextUtils.isEmpty(onlineBean.getRank())) {
                if (onlineBean.getRank().equals("1")) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    holder.smallRingIcon.setVisibility(View.VISIBLE);

                    holder.vipIcon.setImageResource(R.drawable.live_icon_goldcrownnor_nor);
                    holder.smallRingIcon.setImageResource(R.drawable.live_icon_gold_nor);
                } else if (onlineBean.getRank().equals("2")) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    holder.smallRingIcon.setVisibility(View.VISIBLE);

                    holder.vipIcon.setImageResource(R.drawable.live_icon_slivercrown_nor);
                    holder.smallRingIcon.setImageResource(R.drawable.live_icon_sliver_nor);
                } else if (onlineBean.getRank().equals("3")) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    holder.smallRingIcon.setVisibility(View.VISIBLE);

                    holder.vipIcon.setImageResource(R.drawable.live_icon_slivercrown_nor);
                    holder.smallRingIcon.setImageResource(R.drawable.live_icon_copper_nor);
                } else {
                    holder.vipIcon.setVisibility(View.INVISIBLE);
                    holder.smallRingIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.vipIcon.setVisibility(View.INVISIBLE);
                holder.smallRingIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public OnlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null root, so the item XML's layout parameters are not
        // resolved against the RecyclerView parent.
        View view = View.inflate(context, R.layout.live_item_online_recyclerview_layout, null);
        OnlineViewHolder onlineViewHolder = new OnlineViewHolder(view);
        return onlineViewHolder;
    }

    public class OnlineViewHolder extends RecyclerView.ViewHolder {
        public FrescoImageView headerImage;
        public ImageView vipIcon;
        public ImageView smallRingIcon;

        public OnlineViewHolder(View itemView) {
            super(itemView);
            headerImage = (FrescoImageView) itemView.findViewById(R.id.online_header);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
            smallRingIcon = (ImageView) itemView.findViewById(R.id.ivSmallRing);
        }
    }
}
