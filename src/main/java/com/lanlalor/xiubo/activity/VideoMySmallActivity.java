/*
 * Lists the current user's videos in a three-column grid by overriding CommListActivity's hooks
 * for request path, parameters, adapter and response handler. How each cell looks depends on the
 * item's status. A tap hands every loaded item's id and cover, plus the tapped index, to
 * HnVideoDetailActivity. Responses clear or extend the shared items list, then let setEmpty and
 * PageUtils update the screen. Every resume after the first reloads page 1.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.base.CommListActivity;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;

import app.image.ImageLoader;
import app.image.transform.ColorTintTransform;
import app.permission.AppInstallUtil;
import app.permission.Position;
import app.permission.ToastUtil;
import app.util.PageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoMySmallActivity extends CommListActivity {

    public List<HnVideoModel.DBean.ItemsBean> items = new ArrayList<>();
    /**
     * Lets the first onResume pass without a request; each later resume, such as returning from
     * the detail screen, reloads page 1.
     */
    public boolean isFirstResume = true;
    public CommRecyclerAdapter adapter;


    @Override
    public void initView() {
        super.initView();
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public CommRecyclerAdapter createAdapter() {
        setShowSubTitle(true);
        adapter = new CommRecyclerAdapter() {

            @Override
            public int getViewType(int position) {
                return R.layout.item_s_video;
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void bindItem(BaseViewHolder baseViewHolder, final int position) {
                // Status "P" and "N" rows hide the play count, load a tinted cover and overlay
                // verify_ing or verify_refuse respectively; any other status shows the plain cover
                // and the formatted watch count.
                if (items.get(position).getStatus().equals("P")) {
                    baseViewHolder.getView(R.id.mTvSee).setVisibility(View.GONE);
                    ImageLoader.INSTANCE.loadWithTransform((ImageView) baseViewHolder.getView(R.id.mIvLogo)
                            , items.get(position).getCover()
                            , new ColorTintTransform(-2009910477)
                            , R.drawable.default_live
                            , 2
                    );
                    ImageLoader.INSTANCE.loadImageCropped((ImageView) baseViewHolder.getView(R.id.iv_verify),
                            R.drawable.verify_ing);
                } else if (items.get(position).getStatus().equals("N")) {
                    baseViewHolder.getView(R.id.mTvSee).setVisibility(View.GONE);
                    ImageLoader.INSTANCE.loadWithTransform((ImageView) baseViewHolder.getView(R.id.mIvLogo)
                            , items.get(position).getCover()
                            , new ColorTintTransform(-2009910477)
                            , R.drawable.default_live
                            , 2
                    );
                    ImageLoader.INSTANCE.loadImageCropped((ImageView) baseViewHolder.getView(R.id.iv_verify),
                            R.drawable.verify_refuse);
                } else {
                    // Holders are recycled, so this branch restores mTvSee and clears the overlay
                    // image that a "P" or "N" row may have left on the same holder.
                    baseViewHolder.getView(R.id.mTvSee).setVisibility(View.VISIBLE);
                    ImageLoader.INSTANCE.loadImageCropped(
                            (ImageView) baseViewHolder.getView(R.id.mIvLogo)
                            , items.get(position).getCover());
                    baseViewHolder.setText(R.id.mTvSee, AppInstallUtil.formatCount(items.get(position).getWatch_num()) + "次播放");
                    ((ImageView) baseViewHolder.getView(R.id.iv_verify)).
                            setImageDrawable(null);
                }

                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets a fresh list of id and cover pairs for all loaded
                        // items, not just the tapped one.
                        List<HnVideoRoomSwitchModel.DBean> dBeans = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            HnVideoRoomSwitchModel.DBean dBean = new HnVideoRoomSwitchModel.DBean();
                            dBean.setId(items.get(i).getId());
                            dBean.setCover(items.get(i).getCover());
                            dBeans.add(dBean);
                        }
                        if (dBeans.size() > 0) {
                            Bundle bundle = new Bundle();
                            // The tapped row's index is found by matching ids; with unique ids it
                            // equals position, so tapping the fifth cell gives pos 4. With
                            // duplicate ids the last match wins.
                            for (int i = 0; i < dBeans.size(); i++) {
                                if (items.get(position).getId().equals(dBeans.get(i).getId())) {
                                    bundle.putInt("pos", i);
                                }
                            }
                            // dBeans is built as an ArrayList, so the cast to Serializable holds.
                            bundle.putSerializable("data", (Serializable) dBeans);
                            HnVideoDetailActivity.launch(VideoMySmallActivity.this
                                    , bundle);
                        }
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("location", "2");
        // user_id is sent only when a user is logged in and its id is non-empty; otherwise only
        // location "2" goes out.
        String user_id = "";
        if (UserManager.getInstance().getUser() != null) {
            user_id = UserManager.getInstance().getUser().getUser_id();
        }

        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        return params;
    }

    @Override
    public HnResponseHandler createResponseHandler(final Position position) {
        return new HnResponseHandler<HnVideoModel>(HnVideoModel.class) {

            @Override
            public void hnErr(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                refreshFinish();
                ToastUtil.showBottomToast(errMsg);
                setEmpty("还没有发布过任何作品\n快去拍摄您的第一个视频吧~", R.drawable.icon_empty);
            }

            @Override
            public void hnSuccess(String res) {
                if (isFinishing()) {
                    return;
                }
                refreshFinish();
                // A null item list keeps the current rows and only re-evaluates the empty state.
                if (model.getD().getItems() == null) {
                    setEmpty("还没有发布过任何作品\n快去拍摄您的第一个视频吧~", R.drawable.icon_empty);
                    return;
                }

                // Position.TOP replaces the list; other positions append the new page.
                if (Position.TOP == position) {
                    items.clear();
                }
                items.addAll(model.getD().getItems());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                setEmpty("还没有发布过任何作品\n快去拍摄您的第一个视频吧~", R.drawable.icon_empty);


                // Paging state uses the base class's mSpring, page and pageSize, together with the
                // total rows now held.
                PageUtils.updateLoadMore(mSpring, page, pageSize,
                        items.size());

            }
        };
    }

    @Override
    public String getRequestPath() {
        return "/video/app/list";
    }

    @Override
    public String getTitleText() {
        return "我的小视频";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // Resetting page before request(Position.TOP) makes the reload fetch the first page
            // and replace the list.
            page = 1;
            request(Position.TOP);
        }
    }
}
