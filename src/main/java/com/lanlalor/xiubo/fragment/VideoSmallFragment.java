/*
 * Lists the user's small videos in a two-column grid, giving CommListFragment the adapter, the
 * request path "/video/app/list", the request parameters and a response handler through overridden
 * hooks. The handler fills the data list that the adapter reads. Tapping a card passes the ids and
 * covers of every loaded video, plus the tapped index, to HnVideoDetailActivity. EventBus
 * "VIDEO_DELETE" messages remove a deleted video from the list, and the registration lasts from
 * onCreate to onDestroy.
 */
package com.lanlalor.xiubo.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnVideoDetailActivity;
import com.lanlalor.xiubo.base.CommListFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

import net.elrarix.RequestResult;
import app.constants.ApiBase;
import app.permission.LogUtil;
import app.permission.Position;
import app.permission.DisplayUtils;
import app.util.PageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSmallFragment extends CommListFragment {

    /**
     * Backing list for the adapter: cleared on a TOP load, appended to otherwise, and reduced by
     * delete events.
     */
    private List<HnVideoModel.DBean.ItemsBean> data = new ArrayList<>();

    /**
     * Kept so the response handler and the delete callback can call notifyDataSetChanged.
     */
    private CommRecyclerAdapter adapter;

    @Override
    public CommRecyclerAdapter createAdapter() {
        adapter = new CommRecyclerAdapter() {
            @Override
            public int getItemCount() {
                // The count is read from data on each call, so changes show up after notify.
                return data.size();
            }

            @Override
            public void bindItem(BaseViewHolder holder, final int position) {
                FrescoImageView mIvLogo = (FrescoImageView) holder.getView(R.id.mIvLogo);
                FrescoImageView mIvHead = (FrescoImageView) holder.getView(R.id.mIvHead);
                // Cover and avatar paths from the model pass through ApiBase.toImageUrl before
                // loading.
                mIvLogo.setImageURI(ApiBase.toImageUrl(data.get(position).getCover()));
                mIvHead.setImageURI(ApiBase.toImageUrl(data.get(position).getUser_avatar()));


                //观看人数
                holder.setText(R.id.mTvSee, data.get(position).getWatch_num());
                //标题
                if (TextUtils.isEmpty(data.get(position).getTitle())) {
                    // An empty or null title is replaced by placeholder text.
                    holder.setText(R.id.mTvTitle, "没有标题哦~");
                } else {
                    holder.setText(R.id.mTvTitle, data.get(position).getTitle());
                }
                //昵称
                holder.setText(R.id.mTvName, data.get(position).getUser_nickname());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到视频详情页面
                        List<HnVideoRoomSwitchModel.DBean> listVideoIds = new ArrayList<>();
                        HnVideoRoomSwitchModel.DBean dBean;
                        // The whole loaded list is copied as id and cover pairs, not just the
                        // tapped item, so the detail screen receives every video.
                        for (int i = 0; i < data.size(); i++) {
                            dBean = new HnVideoRoomSwitchModel.DBean();
                            dBean.setId(data.get(i).getId());
                            dBean.setCover(data.get(i).getCover());
                            listVideoIds.add(dBean);
                        }
                        if (listVideoIds.size() > 0) {
                            int pos = 0;
                            Bundle bundle = new Bundle();
                            // The tapped item's index is found by id; with unique ids it equals
                            // position, so tapping the fifth card gives pos 4. If ids repeat, the
                            // last match wins because the loop does not stop; if none matches,
                            // "pos" is never put.
                            for (int i = 0; i < listVideoIds.size(); i++) {
                                if (data.get(position).getId().equals(listVideoIds.get(i).getId())) {
                                    pos = i;
                                    bundle.putInt("pos", pos);
                                }
                            }
                            // The list goes into the bundle as a Serializable under "data".
                            bundle.putSerializable("data", (Serializable) listVideoIds);
                            HnVideoDetailActivity.launch(getActivity(), bundle);
                        }
                    }
                });
            }

            @Override
            public int getViewType(int position) {
                // A single layout resource serves as the view type for every row.
                return R.layout.item_s_main_video;
            }
        };
        return adapter;
    }

    @Override
    public String getTitle() {
        return "我的小视频";
    }

    @Override
    public String getRequestPath() {
        return "/video/app/list";
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams para = new RequestParams();
        // Every list request sends location "1".
        para.put("location", "1");
        return para;
    }

    @Override
    public HnResponseHandler createResponseHandler(final Position position){
        return new HnResponseHandler<HnVideoModel>(HnVideoModel.class) {
            @Override
            public void hnErr(int code, String msg) {
                // A null mRecycler means the view is gone, so the response is ignored.
                if (null == mRecycler){
                    return;
                }
                refreshFinish();
                // Only error code 2 shows the no-network state; other codes just end the refresh.
                if (2 == code) {
                    mLoadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
            }

            @Override
            public void hnSuccess(String response) {
                if (null == mRecycler){
                    return;
                }
                refreshFinish();
                // Null items leave data unchanged and only recheck the empty state.
                if (model.getD().getItems() == null) {
                    setEmpty("暂无小视频",R.drawable.icon_empty);
                } else {
                    // TOP replaces the list; any other position appends the new page.
                    if (Position.TOP == position) {
                        data.clear();
                    }
                    data.addAll(model.getD().getItems());
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    setEmpty("暂无小视频",R.drawable.icon_empty);
                    // page, pageSize and mSpring come from CommListFragment.
                    PageUtils.updateLoadMore(mSpring,page,pageSize,data.size());
                }
            }
        };
    }

    @Override
    public void initRecyclerView(){
        super.initRecyclerView();
        // Replaces the layout with a two-column grid after the base setup.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adding 1 makes the position 1-based: adapter position 0 becomes 1 (odd, left
                // column) and 1 becomes 2 (even, right column).
                int position = parent.getChildAdapterPosition(view) + 1;

                outRect.top = DisplayUtils.dpToPx(mActivity,6.0F);
                // Each card gets 6 dp on top. The right column gets 3 dp inside and 6 dp outside,
                // and the left column the mirror of that, so the gap between cards (3 + 3) equals
                // the 6 dp outer margins.
                if(position % 2 == 0){
                    outRect.left = DisplayUtils.dpToPx(mActivity,3.0F);
                    outRect.right = DisplayUtils.dpToPx(mActivity,6.0F);
                }else if(position % 2 == 1){
                    outRect.left = DisplayUtils.dpToPx(mActivity,6.0F);
                    outRect.right = DisplayUtils.dpToPx(mActivity,3.0F);
                }else{
                    outRect.left = DisplayUtils.dpToPx(mActivity,3.0F);
                    outRect.right = DisplayUtils.dpToPx(mActivity,3.0F);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no delete event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivery on the main thread lets the callback change data and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        if (result == null) return;
        if ("VIDEO_DELETE".equals(result.getMessage())) {
            LogUtil.debug("VIDEO_DELETE");
            try {
                // The event data is cast to the video id String, and only the first matching item
                // is removed before the loop stops. If the list is not empty, a non-String or null
                // value throws inside the try and leaves the list unchanged.
                String videoId = (String) result.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (videoId.equals(data.get(i).getId())) {
                        data.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } catch (Exception e) {

            }
            // Whether or not an item was removed, an empty list switches to the empty state.
            if (data.size() == 0) {
                setEmpty("暂无小视频", R.drawable.icon_empty);
            }
        }
    }

}
