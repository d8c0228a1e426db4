/*
 * Lists the followed anchors with their live reminder state, page by page, and switches reminders
 * on or off for one anchor or for all of them. loadList fetches the page held in page into items,
 * which the adapter shows; pull-to-refresh resets page to 1 and load-more increments it. setRemind
 * sends the change and, on success, updates items in place rather than reloading. Both paths end
 * in updateSeting, which selects mTvSeting only while every loaded item has reminders on.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.lanlalor.xiubo.adapter.HnLiveNoticeAdapter;
import com.lanlalor.xiubo.model.HnLiveNoticeModel;
import com.lanlalor.xiubo.model.bean.HnLiveNoticeBean;

import java.util.ArrayList;
import java.util.List;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import app.util.PageUtils;

/**
 * Live reminders: the anchors I follow, each with its own reminder switch, and mTvSeting to turn
 * all of them on or off at once (it shows selected while every reminder is on).
 */
public class HnLiveNoticeActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    public RecyclerView mRecyclerview;
    public PtrClassicFrameLayout mRefreshView;
    public HnLoadingLayout mLoading;
    public TextView mTvSeting;

    /**
     * The adapter shares this list, so each change is followed by a notifyDataSetChanged call.
     */
    public List<HnLiveNoticeBean.FollowsBean.ItemsBean> items = new ArrayList<>();
    public HnLiveNoticeAdapter adapter;
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_notice;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("开播提醒", true);
        mLoading.setOnReloadListener(this);
        adapter = new HnLiveNoticeAdapter(items);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Sends the opposite of the row's current state: "Y" turns the reminder off, and
                // any other value turns it on.
                HnLiveNoticeBean.FollowsBean.ItemsBean item = items.get(position);
                setRemind(item.getUser_id(), !"Y".equals(item.getIs_remind()));
            }
        });
        mRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadList();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before loading; hnErr steps it back when that page fails.
                page++;
                loadList();
            }
        });
        mTvSeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id means all anchors: while mTvSeting is selected (all on) this
                // turns all off, otherwise all on.
                setRemind("", !mTvSeting.isSelected());
            }
        });
    }

    @Override
    public void getInitData() {
        page = 1;
        loadList();
    }

    @Override
    public void onReload(View v) {
        getInitData();
    }

    public final void loadList() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest("/user/follow/remindList", params, TAG, new HnResponseHandler<HnLiveNoticeModel>(HnLiveNoticeModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mLoading == null || isFinishing()) {
                    return;
                }
                // The refresh indicator is closed on success and on error alike.
                closeRefresh(mRefreshView);
                setLoadViewState(HnLoadingLayout.Success, mLoading);
                // A first page replaces the list; later pages append to it.
                if (page == 1) {
                    items.clear();
                }
                if (model.getD() != null && model.getD().getFollows() != null && model.getD().getFollows().getItems() != null) {
                    items.addAll(model.getD().getFollows().getItems());
                }
                adapter.notifyDataSetChanged();
                if (items.isEmpty()) {
                    setLoadViewState(HnLoadingLayout.Empty, mLoading);
                }
                PageUtils.updateLoadMore(mRefreshView, page, 20, items.size());
                // Recomputed after every load, since newly loaded rows may have reminders off.
                updateSeting();
            }

            @Override
            public void hnErr(int code, String msg) {
                if (mLoading == null || isFinishing()) {
                    return;
                }
                closeRefresh(mRefreshView);
                // A failed first page swaps the list for an error view (No_Network when code is
                // 2). A failed later page undoes page++, so the next load-more asks for the same
                // page again.
                if (page == 1) {
                    setLoadViewState(code == 2 ? HnLoadingLayout.No_Network : HnLoadingLayout.Error, mLoading);
                } else {
                    page--;
                    ToastUtil.showBottomToast(msg);
                }
            }
        });
    }

    /**
     * Turns the reminder of one anchor (userId) or, with an empty userId, of all of them on or off.
     */
    public final void setRemind(final String userId, final boolean remind) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("is_remind", remind ? "Y" : "N");
        // The progress dialog is closed by done() in both callbacks.
        showDoing(getString(R.string.loading), null);
        HnHttpUtils.postRequest("/user/follow/remind", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                done();
                for (HnLiveNoticeBean.FollowsBean.ItemsBean item : items) {
                    // Applies the change only to the loaded items; with an empty userId, to every
                    // loaded item.
                    if (userId.isEmpty() || userId.equals(item.getUser_id())) {
                        item.setIs_remind(remind ? "Y" : "N");
                    }
                }
                adapter.notifyDataSetChanged();
                updateSeting();
            }

            @Override
            public void hnErr(int code, String msg) {
                done();
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public final void updateSeting() {
        // Starts true, so an empty list leaves mTvSeting selected. For example, items Y, Y, N give
        // false, and one item without "Y" clears it.
        boolean all = true;
        for (HnLiveNoticeBean.FollowsBean.ItemsBean item : items) {
            all &= "Y".equals(item.getIs_remind());
        }
        mTvSeting.setSelected(all);
    }
}
