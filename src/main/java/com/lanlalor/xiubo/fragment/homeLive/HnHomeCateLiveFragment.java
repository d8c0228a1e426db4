/*
 * Loads a paged list of live anchors by POST, 20 per page, and shows it in a grid. initView wires
 * the views and the pull handler, initData and loadData restart at page 1, and requestList sends
 * the current page with the category and any subclass parameters. The answer handlers clear or
 * append into list, which the adapter draws in place. Subclasses reshape the request through
 * getListUrl and addParams and react through onListLoaded, which runs after a success or an error
 * only while the activity and loading view are present.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.view.HnSpacesItemDecoration;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.adapter.HnHomeHotExtAdapter;
import com.lanlalor.xiubo.model.HnHomeHotModel;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.peltabex.livelibrary.utils.LiveLauncher;

import java.util.ArrayList;
import java.util.List;

import app.permission.ToastUtil;
import app.util.PageUtils;

/**
 * The live anchors of one category (argument "cateId") in a two-column grid with pull-to-refresh
 * and load-more. A live anchor opens the room, any other the anchor's home page.
 */
public class HnHomeCateLiveFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtr;
    public HnLoadingLayout mLoading;
    public RelativeLayout mRlPer;

    /**
     * Read from the arguments in initView; it stays null when there are none and is sent as is as
     * anchor_category_id.
     */
    public String cateId;
    /**
     * The 1-based page sent with each request; load-more raises it before sending, and a failed
     * request above page 1 lowers it back.
     */
    public int page = 1;
    /**
     * The one list the adapter draws; answers clear it or append to it but never replace it, so
     * the adapter keeps seeing the same instance.
     */
    public List<HnHomeHotBean.ItemsBean> list = new ArrayList<>();
    public HnHomeHotExtAdapter adapter;

    /**
     * cateId travels in the arguments Bundle and is read back in initView; constructing the class
     * directly leaves cateId null.
     */
    public static HnHomeCateLiveFragment newInstance(String cateId) {
        HnHomeCateLiveFragment fragment = new HnHomeCateLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_cate_live;
    }

    /**
     * The list this page shows; subclasses name their own.
     */
    public String getListUrl() {
        return "/live/live/index";
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            cateId = getArguments().getString("cateId");
        }
        mLoading.setEmptyImage(R.mipmap.icon_no_live).setEmptyText(getString(R.string.anchor_rest_now_come));
        mLoading.setOnReloadListener(this);
        mLoading.setStatus(HnLoadingLayout.Loading);
        mRecyclerView.addItemDecoration(new HnSpacesItemDecoration(3, true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new HnHomeHotExtAdapter();
        // The adapter is given list once; later answers only mutate list and call
        // notifyDataSetChanged, so the adapter must keep drawing this same instance.
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mPtr.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request so the next page is asked for and the answer appends;
                // after page 1, load-more sends page 2.
                page++;
                requestList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Goes through loadData so page resets to 1 and the answer replaces the list.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
        page = 1;
        requestList();
    }

    public void requestList() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("anchor_category_id", cateId);
        addParams(params);
        HnHttpUtils.postRequest(getListUrl(), params, TAG, new HnResponseHandler<HnHomeHotModel>(HnHomeHotModel.class) {
            @Override
            public void hnSuccess(String response) {
                // An answer arriving after the views are gone is dropped, onListLoaded included.
                if (mActivity == null || mLoading == null) {
                    return;
                }
                mActivity.closeRefresh(mPtr);
                if (page == 1) {
                    list.clear();
                }
                // Without d the list is left as is (already cleared on page 1) and the refresh
                // mode is not updated.
                if (model.getD() != null) {
                    if (model.getD().getItems() != null) {
                        list.addAll(model.getD().getItems());
                    }
                    PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
                }
                adapter.notifyDataSetChanged();
                // Judged on the whole list, so a load-more that brings no rows still shows Success
                // when earlier rows exist.
                mActivity.setLoadViewState(list.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, mLoading);
                onListLoaded();
            }

            @Override
            public void hnErr(int code, String msg) {
                // Lowered before the view check, so the counter rewinds even after the views are
                // gone; if page 3 fails, page drops to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                if (mActivity == null || mLoading == null) {
                    return;
                }
                mActivity.closeRefresh(mPtr);
                // The error screen appears only when nothing is listed; otherwise the rows stay
                // and a toast shows msg.
                if (list.isEmpty()) {
                    mActivity.setLoadViewState(2 == code ? HnLoadingLayout.No_Network : HnLoadingLayout.Error, mLoading);
                } else {
                    ToastUtil.showBottomToast(msg);
                }
                onListLoaded();
            }
        });
    }

    /**
     * Subclasses add the parameters of their own list here.
     */
    public void addParams(RequestParams params) {
    }

    /**
     * Called after every answer to the list request.
     */
    public void onListLoaded() {
    }

    @Override
    public void onReload(View v) {
        mLoading.setStatus(HnLoadingLayout.Loading);
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HnHomeHotBean.ItemsBean item = list.get(position);
        // Only "Y" enters the room; any other value, null included, opens the anchor's home page.
        if ("Y".equals(item.getAnchor_is_live())) {
            LiveLauncher.enterLiveRoom(mActivity, item.getAnchor_category_id(), item.getAnchor_live_pay(), item.getUser_id(), item.getAnchor_game_category_id());
        } else {
            HnUserHomeActivity.launch(mActivity, item.getUser_id());
        }
    }
}
