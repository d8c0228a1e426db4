/*
 * Lists the room admins page by page and removes one on a button tap. loadAdmins fetches the page
 * held in page into items, which AdminAdapter shares; refresh resets page to 1 and load-more
 * increments it. removeAdmin posts the removal and, on success, reloads from the first page
 * through getInitData rather than editing items in place. AdminAdapter reuses the blacklist row
 * layout and relabels its button.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.model.HnBlacklistMode;

import java.util.ArrayList;

import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import app.util.PageUtils;

/**
 * The anchor's room admins (/live/roomadmin/index, a page of users like the blacklist's), each with
 * a button that takes the admin right away (/live/roomadmin/delete). Opened from the anchor's
 * more-dialog in the live room (ARouter "/app/HnMyAdminActivity").
 */
@Route(path = "/app/HnMyAdminActivity")
public class HnMyAdminActivity extends BaseActivity {

    public RecyclerView mRecyclerview;
    public PtrClassicFrameLayout mRefreshView;
    public HnLoadingLayout mLoading;

    public ArrayList<HnBlacklistMode.DBean.Items> items = new ArrayList<>();
    public AdminAdapter adapter;
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("管理员列表", true);
        // The views are looked up by id in the shared common_layout.
        mRecyclerview = findViewById(R.id.recyclerview);
        mRefreshView = findViewById(R.id.ptr_refresh);
        mLoading = findViewById(R.id.loading);
        // Shown by setLoadViewState(Empty) whenever the loaded list is empty.
        mLoading.setEmptyText(getString(R.string.now_no_data)).setEmptyImage(R.mipmap.icon_no_record);
        adapter = new AdminAdapter(items);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        mRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadAdmins();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                loadAdmins();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the admin at once, with no confirmation; the row's user id identifies
                // the admin.
                removeAdmin(items.get(position).getUser_id());
            }
        });
    }

    @Override
    public void getInitData() {
        page = 1;
        loadAdmins();
    }

    public void loadAdmins() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        // The url doubles as the request tag.
        HnHttpUtils.postRequest("/live/roomadmin/index", params, "/live/roomadmin/index", new HnResponseHandler<HnBlacklistMode>(HnBlacklistMode.class) {
            @Override
            public void hnSuccess(String response) {
                // Replies that arrive after the screen has started finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                closeRefresh(mRefreshView);
                setLoadViewState(HnLoadingLayout.Success, mLoading);
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    items.clear();
                }
                if (model.getD() != null && model.getD().getItems() != null) {
                    items.addAll(model.getD().getItems());
                }
                adapter.notifyDataSetChanged();
                if (items.isEmpty()) {
                    setLoadViewState(HnLoadingLayout.Empty, mLoading);
                }
                PageUtils.updateLoadMore(mRefreshView, page, 20, items.size());
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                closeRefresh(mRefreshView);
                // A failed later page undoes the increment, while page 1 stays 1. The loading
                // layout is left as it was, and only a toast is shown.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public void removeAdmin(String userId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        HnHttpUtils.postRequest("/live/roomadmin/delete", params, "/live/roomadmin/delete", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                ToastUtil.showBottomToast("已取消管理员");
                // Reloads from page 1, so rows beyond the first page must be loaded again by
                // scrolling.
                getInitData();
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * The blacklist's row (avatar, nickname, one button) with the button taking the admin right.
     */
    public static class AdminAdapter extends BaseQuickAdapter<HnBlacklistMode.DBean.Items, BaseViewHolder> {

        /**
         * The base adapter is given this list, so changes to items appear after
         * notifyDataSetChanged.
         */
        public AdminAdapter(ArrayList<HnBlacklistMode.DBean.Items> list) {
            super(R.layout.item_blacklist, list);
        }

        @Override
        public void convert(BaseViewHolder holder, HnBlacklistMode.DBean.Items item) {
            ((FrescoImageView) holder.getView(R.id.fivUserAvatar)).setController(FrescoUtils.getController(item.getUser_avatar()));
            // Sex "1" shows the male icon; any other value, null included, shows the female icon.
            holder.setImageResource(R.id.ivSex, "1".equals(item.getUser_sex()) ? R.drawable.man : R.mipmap.icon_women);
            holder.setText(R.id.tvNick, item.getUser_nickname());
            holder.setText(R.id.btnRemoveBlacklist, "取消管理员");
            // Routes the button's taps to the activity's OnItemChildClickListener.
            holder.addOnClickListener(R.id.btnRemoveBlacklist);
        }
    }
}
