/*
 * Shows the anchors the user follows, fetched from "/live/live/follow" 20 per page into a
 * RecyclerView with pull-to-refresh. onCreateNew wires the views, adapter and refresh handler and
 * registers on EventBus; getInitData then loads the current page. Refresh, load-more and an
 * HnFollowEvent each call requestFollowList with the shared page field. Each successful response
 * replaces the adapter data and the items field rather than appending. Tapping a row's avatar or
 * more button reads from items to open the live room or the anchor's home page.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnHomeHotExtAdapter;
import com.lanlalor.xiubo.model.HnHomeHotModel;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.model.event.HnFollowEvent;

import com.hn.library.refresh.PtrHandler;
import com.peltabex.livelibrary.utils.LiveLauncher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFollowLiveActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public PtrClassicFrameLayout refreshLayout;
    public BaseQuickAdapter adapter;

    /**
     * The list from the last successful response, the same instance given to the adapter, so click
     * positions index straight into it; null until the first successful load.
     */
    public List<HnHomeHotBean.ItemsBean> items;
    public RecyclerView recyclerView;
    /**
     * Page number shared by the refresh, load-more and follow-event paths; starts at 1 and is
     * reset to 1 on each pull-to-refresh.
     */
    public int page = 1;
    public LayoutAnimationController layoutAnimation;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        BaseActivity.setWindowStatusBarColor(MyFollowLiveActivity.this, R.color.bg_page_main);
        // Registration is paired with the unregister in onDestroy; without it the activity would
        // stay subscribed after being closed.
        EventBus.getDefault().register(this);
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.ptr_refresh);
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new HnHomeHotExtAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 10));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Loaded once here and set on the RecyclerView again after each successful load, so every
        // refresh replays the slide-in from the bottom.
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        initRefresh();
    }

    @Override
    public void getInitData() {
        requestFollowList(page);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_follow_live;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFollowEvent(HnFollowEvent event) {
        // Any HnFollowEvent reloads the current page so the followed list matches the new follow
        // state.
        requestFollowList(page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HnHomeHotBean.ItemsBean itemsBean = items.get(position);
        switch (view.getId()) {
            case R.id.fiv_live_logo:
                // An anchor flagged "Y" as live opens their live room with category, pay and
                // game-category data; any other flag opens their home page instead.
                if (itemsBean.getAnchor_is_live().equals("Y")) {
                    LiveLauncher.enterLiveRoom(mActivity,itemsBean.getAnchor_category_id(),itemsBean.getAnchor_live_pay(),itemsBean.getUser_id(),itemsBean.getAnchor_game_category_id());
                } else {
                    HnUserHomeActivity.launch(mActivity,itemsBean.getUser_id());
                }
                break;
            case R.id.img_more:
                HnUserHomeActivity.launch(mActivity,itemsBean.getUser_id());
                break;
            default:
                break;
        }

    }

    public final void initRefresh() {
        refreshLayout.setRefreshEnabled(true);
        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more asks for the next page, but the response still replaces the list, so
                // page 2 shows only page 2's rows.
                page++;
                requestFollowList(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                requestFollowList(page);
            }
        });
    }

    public final void requestFollowList(int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest("/live/live/follow", params, TAG, new HnResponseHandler<HnHomeHotModel>(MyFollowLiveActivity.this, HnHomeHotModel.class) {
            @Override
            public void hnSuccess(String responseString) {
                // The refresh indicator is closed in both success and error so it never stays
                // spinning.
                closeRefresh(refreshLayout);

                // Only result code 0 replaces the list; any other code leaves the current rows and
                // items untouched.
                if (model.getC() == 0) {
                    items = model.getD().getItems();
                    adapter.setNewData(items);
                    recyclerView.setLayoutAnimation(layoutAnimation);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                closeRefresh(refreshLayout);
            }
        });
    }
}
