/*
 * Feeds a list of mini-video items to a RecyclerView, using one RecyclerItemNormalHolder row per
 * item. onBindViewHolder first lets the holder set up the player, then fills in the title, comment
 * count, duration, play count and collect state. It also wires the clicks: the conversation area
 * opens SimpleDetailActivity with the item, the share icon calls the registered OnShareListener,
 * and the collect checkbox posts to the server. A successful collect request updates the item's
 * is_collect and redraws the whole list.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.MiniVideoModel;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;

import app.permission.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 常规Adapter写法
 */
public class RecyclerNormalAdapter extends RecyclerView.Adapter {


    public static final String TAG = "RecyclerBaseAdapter";

    /**
     * setListData may replace this list; getItemCount and every bind read it without a null check.
     */
    public List<MiniVideoModel.DBean.ItemsBean> itemDataList = null;

    public Context context = null;
    /**
     * Reassigned on every bind, so it points to the holder that was bound most recently.
     */
    public RecyclerItemNormalHolder recyclerItemViewHolder;
    public OnShareListener listener;

    public RecyclerNormalAdapter(Context context, List<MiniVideoModel.DBean.ItemsBean> itemDataList) {
        this.itemDataList = itemDataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        recyclerItemViewHolder = (RecyclerItemNormalHolder) holder;
        recyclerItemViewHolder.setRecyclerBaseAdapter(this);
        ((RecyclerItemNormalHolder) holder).onBind(position, itemDataList.get(position));
        MiniVideoModel.DBean.ItemsBean item = itemDataList.get(position);
        recyclerItemViewHolder.mRlConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the item under the "bean" extra, passed as a
                // Serializable.
                recyclerItemViewHolder.mRlConversation.getContext().startActivity(new Intent(recyclerItemViewHolder.mRlConversation.getContext(), SimpleDetailActivity.class).putExtra("bean", (Serializable) itemDataList.get(position)));
            }
        });
        recyclerItemViewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare(item);
                }
            }
        });
        recyclerItemViewHolder.mTvTitle.setText(itemDataList.get(position).getTitle());
        // A count of zero hides the badge. Any other count is shown as its raw string.
        if (Integer.valueOf(item.getComment_num()) == 0) {
            recyclerItemViewHolder.mTvNum.setVisibility(View.GONE);
        } else {
            recyclerItemViewHolder.mTvNum.setVisibility(View.VISIBLE);
            recyclerItemViewHolder.mTvNum.setText(item.getComment_num());
        }
        // Only the exact string "0" leaves the box unchecked; any other value, including null,
        // checks it.
        if (TextUtils.equals(item.getIs_collect(), "0")) {
            recyclerItemViewHolder.mBoxCare.setChecked(false);
        } else {
            recyclerItemViewHolder.mBoxCare.setChecked(true);
        }
        // Turns a duration in seconds into m:ss, padding only the seconds. For example, 125 gives
        // "2" and "5", shown as "2:05". Minutes are not capped, so 3725 gives "62:05".
        String sMin = "" + Integer.valueOf(item.getDuration()) / 60;
        String sSec = "" + Integer.valueOf(item.getDuration()) % 60;
        if (sSec.length() == 1) {
            sSec = "0" + sSec;
        }
        recyclerItemViewHolder.mTvTime.setText(sMin + ":" + sSec);
        try {
            // Counts under 10000 are shown as given. Larger ones are shown in units of 10000 with
            // one truncated decimal, so 123456 gives "12.3万". A non-numeric count falls back to the
            // raw text.
            if (Integer.valueOf(item.getPlay_num()) / 10000 == 0) {
                recyclerItemViewHolder.mTvSee.setText(item.getPlay_num() + "次浏览");
            } else {
                recyclerItemViewHolder.mTvSee.setText("" + Integer.valueOf(item.getPlay_num()) / 10000
                        + "." + Integer.valueOf(item.getPlay_num()) % 10000 / 1000 + "万次浏览");
            }
        } catch (Exception e) {
            recyclerItemViewHolder.mTvSee.setText(item.getPlay_num() + "次浏览");
        }
        recyclerItemViewHolder.mBoxCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**收藏*/
                if (TextUtils.equals("1", itemDataList.get(position).getIs_collect())) {
                    careVideo(item.getId(), false, recyclerItemViewHolder.mBoxCare,position);
                } else {
                    careVideo(item.getId(), true, recyclerItemViewHolder.mBoxCare,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_video_item_normal, parent, false);
        return new RecyclerItemNormalHolder(context, itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 1;
    }

    public void setListData(List<MiniVideoModel.DBean.ItemsBean> itemDataListList) {
        this.itemDataList = itemDataListList;
        notifyDataSetChanged();
    }

    /**
     * Picks the collect or cancelCollect path from iscare. backParam resolves to the same path as
     * url for either value.
     */
    private void careVideo(String vid, final boolean iscare, final CheckBox mBoxCare, final int pos) {
        RequestParams params = new RequestParams();
        params.put("id", vid);
        String url =iscare?"/microvideo/video/collect":"/microvideo/video/cancelCollect";
        String backParam =!iscare?"/microvideo/video/cancelCollect":"/microvideo/video/collect";
        HnHttpUtils.postRequest(url, params,backParam, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            /**
             * 请求失败
             */
            @Override
            public void hnErr(int errorNo, String strMsg) {
                if (RecyclerNormalAdapter.this == null) {
                    return;
                }
                // On failure the message is shown and the stored is_collect is left as it was.
                ToastUtil.showBottomToast(strMsg);
            }

            /**
             * 成功
             */
            @Override
            public void hnSuccess(String response) {
                if (RecyclerNormalAdapter.this == null) {
                    return;
                }
                // pos is the position captured at bind time. Redrawing the whole list rebinds
                // every row, which sets the checkbox again from the updated is_collect.
                itemDataList.get(pos).setIs_collect(iscare ? "1" : "0");
                notifyDataSetChanged();
            }
        });
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setOnShareListener. While no listener is set, taps on the share icon do nothing.
     */
    public interface OnShareListener {
        void onShare(MiniVideoModel.DBean.ItemsBean bean);
    }
}
