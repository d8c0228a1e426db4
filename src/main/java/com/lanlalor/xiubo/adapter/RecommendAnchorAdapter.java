/*
 * Feeds a RecyclerView a seemingly endless strip of anchors: getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder folds each position back into the anchors list to show
 * the live image and nickname. Every row view shares the adapter as its click listener. That
 * listener reads the real list index from the view's tag and forwards it to the registered
 * OnAnchorClickListener.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.util.List;

public class RecommendAnchorAdapter extends RecyclerView.Adapter<RecommendAnchorAdapter.AnchorViewHolder> implements
        View.OnClickListener {

    public List<HnHomeHotBean.ItemsBean> anchors;


    public Context context;
    public RecommendAnchorAdapter.OnAnchorClickListener itemClickListener;

    public RecommendAnchorAdapter(Context context, List<HnHomeHotBean.ItemsBean> anchors) {
        this.context = context;
        this.anchors = anchors;
    }


    @Override
    public void onBindViewHolder(AnchorViewHolder holder, int position) {
        if (anchors == null || anchors.size() == 0) return;

        // the list repeats endlessly, so map the position back into the data
        int realPosition = position % anchors.size();

        holder.logo.setController(FrescoUtils.getController(anchors.get(realPosition).getAnchor_live_img()));
        holder.title.setText(anchors.get(realPosition).getUser_nickname());
        // Stores the folded index, not the adapter position, so onClick hands the listener an
        // index into anchors.
        holder.itemView.setTag(realPosition);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until setOnAnchorClickListener has been called.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_anchor, parent, false);
        AnchorViewHolder holder = new AnchorViewHolder(view);
        // One listener instance serves every row, and the rows are told apart only by their tags.
        view.setOnClickListener(this);
        return holder;
    }

    public void setOnAnchorClickListener(RecommendAnchorAdapter.OnAnchorClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Paired with the modulo in onBindViewHolder: with 3 anchors, position 7 binds anchor 7 %
        // 3 = 1.
        return Integer.MAX_VALUE;
    }

    public class AnchorViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public FrescoImageView logo;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvLiveTitle);
            logo = itemView.findViewById(R.id.fivLiveLogo);

        }
    }


    /**
     * 点击事件回调
     */
    public interface OnAnchorClickListener {
        void onItemClick(View view, int position);
    }
}
