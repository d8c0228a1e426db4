/*
 * Shows a paged list of video message entries fetched from the /video/msg/index path.
 * CommListActivity drives the screen by calling the overridden hooks for path, title, request
 * parameters, adapter and response handler. The response handler writes each loaded page into the
 * shared items list, and the adapter reads rows from that list by position. Tapping a row opens
 * the video detail screen for that single video and marks the row as read in memory.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.base.CommListActivity;
import com.lanlalor.xiubo.model.HnVideoMessageModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.Position;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import app.util.PageUtils;

public class HnVideoMessageActivity extends CommListActivity {


    /**
     * This list is shared by the adapter and the response handler; it changes only in hnSuccess
     * and, for read flags, in the row click handler.
     */
    public List<HnVideoMessageModel.DBean.ItemsBean> items = new ArrayList<>();
    /**
     * Held as a field so the row click handler and the response handler can notify it; it stays
     * null until createAdapter runs, which is why hnSuccess checks it.
     */
    public CommRecyclerAdapter adapter;

    @Override
    public String getRequestPath() {
        return "/video/msg/index";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.video_message_detail);
    }

    @Override
    public CommRecyclerAdapter createAdapter() {
        adapter = new CommRecyclerAdapter() {
            @Override
            public int getViewType(int position) {
                // Every row uses the same layout, so the layout id itself serves as the only view
                // type.
                return R.layout.adapter_video_message;
            }

            @Override
            public void bindItem(BaseViewHolder holder, final int position) {
                final HnVideoMessageModel.DBean.ItemsBean item = items.get(position);
                FrescoImageView mIvImg = (FrescoImageView) holder.getView(R.id.mIvImg);
                mIvImg.setController(FrescoUtils.getController(item.getUser_avatar()));
                FrescoImageView mIvVideo = (FrescoImageView) holder.getView(R.id.mIvVideo);
                mIvVideo.setController(FrescoUtils.getController(item.getCover()));

                TextView mTvName = (TextView) holder.getView(R.id.mTvName);
                mTvName.setText(item.getUser_nickname());

                TextView mTvTime = (TextView) holder.getView(R.id.mTvTime);
                mTvTime.setText(DateUtil.formatSecondsDateMinute(item.getCreate_time()));
                // Type "1" marks a like and shows the fixed like text. Any other value, including
                // null, shows the message content instead. INVISIBLE, rather than GONE, keeps the
                // hidden view's space in the row.
                if ("1".equals(item.getType())) {
                    holder.getView(R.id.mTvType).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mTvContent).setVisibility(View.INVISIBLE);
                    TextView mTvType = (TextView) holder.getView(R.id.mTvType);
                    mTvType.setText(R.string.zan_you_video);
                } else {
                    holder.getView(R.id.mTvType).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.mTvContent).setVisibility(View.VISIBLE);
                    TextView mTvContent = (TextView) holder.getView(R.id.mTvContent);
                    mTvContent.setText(item.getContent());
                }

                // Only an exact "0" counts as unread and shows the new badge; null or any other
                // value hides it.
                if ("0".equals(item.getIs_read())) {
                    holder.getView(R.id.mIvNew).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.mIvNew).setVisibility(View.GONE);
                }
                holder.getView(R.id.mRlClick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen takes a list plus a start index, so wrapping this one
                        // video in a list with pos 0 opens exactly that video.
                        ArrayList<HnVideoRoomSwitchModel.DBean> list = new ArrayList();
                        HnVideoRoomSwitchModel.DBean dBean = new HnVideoRoomSwitchModel.DBean();
                        dBean.setCover(item.getCover());
                        dBean.setId(item.getId());
                        list.add(dBean);

                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putSerializable("data", list);
                        HnVideoDetailActivity.launch(HnVideoMessageActivity.this, bundle);

                        // The read flag changes only in memory; nothing here sends it to the
                        // server, so a refresh reloads the server's value. The position is the one
                        // captured when the row was bound.
                        item.setIs_read("1");
                        adapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        return adapter;
    }

    @Override
    public RequestParams getRequestParams() {
        // Sends no parameters of its own.
        RequestParams params = new RequestParams();
        return params;
    }

    @Override
    public HnResponseHandler createResponseHandler(final Position position) {
        return new HnResponseHandler<HnVideoMessageModel>(HnVideoMessageModel.class) {

            @Override
            public void hnSuccess(String response) {
                // Results that arrive after the activity has started finishing are ignored, so
                // destroyed views are not updated.
                if (isFinishing()) return;
                refreshFinish();
                HnVideoMessageModel model = (HnVideoMessageModel) this.model;
                if (model != null && model.getD() != null && model.getD().getItems() != null) {
                    // A TOP load is a refresh and replaces the list; other positions append. For
                    // example, 20 loaded items plus a next page of 20 gives 40.
                    if (Position.TOP == position) {
                        items.clear();
                    }
                    items.addAll(model.getD().getItems());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setEmpty(ScreenUtil.getString(R.string.now_no_video_message), R.drawable.icon_empty);

                    int pageIndex = page;
                    int pageCount = pageSize;
                    PtrClassicFrameLayout refreshLayout = mSpring;

                    // Passes the current page, the page size and the total loaded count so the
                    // refresh layout can update its load-more state.
                    PageUtils.updateLoadMore(refreshLayout, pageIndex, pageCount, items.size());

                } else {
                    // When the response has no data or no items, the list is left unchanged and
                    // only the empty state is set.
                    setEmpty(ScreenUtil.getString(R.string.now_no_video_message), R.drawable.icon_empty);
                }

            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                refreshFinish();
                // On error the server message is shown as a toast and the already loaded rows are
                // kept.
                ToastUtil.showBottomToast(msg);

                setEmpty(ScreenUtil.getString(R.string.now_no_video_message), R.drawable.icon_empty);
            }
        };
    }

}
