package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnMyFansAdapter;
import com.lanlalor.xiubo.model.HnMyFansBean;
import com.lanlalor.xiubo.model.HnMyFansModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.peltabex.livelibrary.model.event.HnFollowEvent;

import app.download.FollowHelper;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The users I follow, page by page, in the fans rows. The row's button cancels the follow and
 * takes the row off the list; a row opens the user's home page.
 */
public class HnMyFollowActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {
    public RecyclerView mRecyclerview;
    public PtrClassicFrameLayout mRefreshView;
    public HnLoadingLayout loading;
    public TextView mTvHead;

    private static final int PAGE_COUNT = 20;
    public int page = 1;
    public HnMyFansAdapter adapter;
    public List<HnMyFansBean.FansBean.ItemsBean> items = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的关注", true);
        loading.setEmptyText("还没有关注哦").setEmptyImage(R.drawable.icon_empty);
        loading.setOnReloadListener(this);
        adapter = new HnMyFansAdapter();
        adapter.setNewData(items);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(HnMyFollowActivity.this, HnUserHomeActivity.class);
                intent.putExtra("uid", items.get(position).getUser_id());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                unfollow(items.get(position));
            }
        });
        mRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadFollows();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                loadFollows();
            }
        });
    }

    @Override
    public void getInitData() {
        page = 1;
        loadFollows();
    }

    @Override
    public void onReload(View v) {
        getInitData();
    }

    public void loadFollows() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", PAGE_COUNT);
        HnHttpUtils.postRequest("/user/follow/index", params, TAG, new HnResponseHandler<HnMyFansModel>(HnMyFansModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) return;
                closeRefresh(mRefreshView);
                if (page == 1) items.clear();
                if (model.getD() != null && model.getD().getFans() != null && model.getD().getFans().getItems() != null) {
                    items.addAll(model.getD().getFans().getItems());
                }
                adapter.notifyDataSetChanged();
                setLoadViewState(items.isEmpty() ? 1 : 0, loading);
                PageUtils.updateLoadMore(mRefreshView, page, PAGE_COUNT, items.size());
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                closeRefresh(mRefreshView);
                if (page == 1 && items.isEmpty()) {
                    setLoadViewState(code == 2 ? 3 : 1, loading);
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public void unfollow(final HnMyFansBean.FansBean.ItemsBean item) {
        FollowHelper.unfollow(item.getUser_id(), new FollowHelper.FollowCallback() {
            @Override
            public void onSuccess(String tag, Object data, String msg) {
                if (isFinishing()) return;
                items.remove(item);
                adapter.notifyDataSetChanged();
                setLoadViewState(items.isEmpty() ? 1 : 0, loading);
                ToastUtil.showBottomToast(getString(R.string.live_cancle_follow_success));
                EventBus.getDefault().post(new HnFollowEvent(item.getUser_id(), false));
            }

            @Override
            public void onError(String tag, int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
