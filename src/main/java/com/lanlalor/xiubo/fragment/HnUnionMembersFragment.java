/*
 * Shows a paged list of members for one group id. The id comes in through newInstance's arguments;
 * initView reads it, builds the list and hooks up pull-to-refresh; initData posts the current page
 * to the group user endpoint. Pull-down, load-more and the reload button each set or step the
 * shared page counter before calling initData. The response handler reads that same counter to
 * decide whether to replace the rows, append them, or show the empty or error state. Tapping a row
 * opens the user home screen for that row's user id.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.adapter.HnUnionMembersAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.model.HnUnionMembersModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;

/**
 * 公会管理 公会成员
 */

public class HnUnionMembersFragment extends BaseScollFragment implements HnLoadingLayout.OnReloadListener {
    public static String TAG = "HnUnionMembersFragment";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtr)
    PtrClassicFrameLayout mPtr;
    @BindView(R.id.mLoadingLayout)
    HnLoadingLayout mLoadingLayout;

    private HnUnionMembersAdapter adapter;
    /**
     * Page number sent with each request. Page 1 replaces the list and higher pages append to it.
     * Load-more increments it before the request, and a failed later page decrements it back.
     */
    private int page = 1;
    /**
     * Default used when no arguments were set. initView overwrites it from the "groupId" argument,
     * which becomes null if the bundle lacks that key.
     */
    private String groupId = "0";

    public HnUnionMembersFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id under "groupId" in the arguments bundle so initView can read it back after the
     * fragment is created.
     */
    public static HnUnionMembersFragment newInstance(String groupId) {
        HnUnionMembersFragment fragment = new HnUnionMembersFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hn_union_members;
    }

    /**
     * Left empty; loading starts from initData, which initView's refresh handler and onReload also
     * call.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View getScrollView() {
        return mRecyclerView;
    }

    @Override
    public void initData() {
        requestMembers();
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shows the loading state until the first response switches it to success, empty or error.
        mLoadingLayout.setStatus(HnLoadingLayout.Loading);
        mLoadingLayout.setOnReloadListener(this);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("groupId");
        }
        initAdapter();
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void onReload(View view) {
        page = 1;
        initData();
    }

    /**
     * Only the first call creates the layout manager, adapter and click listener; any later call
     * just refreshes the existing rows.
     */
    private void initAdapter() {
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new HnUnionMembersAdapter();
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped row through the outer adapter field rather than the
                    // callback's adapter parameter.
                    HnUserHomeActivity.launch(mActivity,
                            HnUnionMembersFragment.this.adapter.getData().get(position).getUser_id());
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void requestMembers() {
        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        params.put("id", "" + groupId);
        HnHttpUtils.postRequest("/group/index/groupUser", params,
                "/group/index/groupUser", new HnResponseHandler<HnUnionMembersModel>(HnUnionMembersModel.class) {
                    @Override
                    public void hnSuccess(String responseInfo) {
                        // Drops the response if the host activity is finishing, so no views are
                        // touched after it closes.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        mPtr.refreshComplete();
                        mActivity.setLoadViewState(HnLoadingLayout.Success, mLoadingLayout);
                        // A page with rows is applied: page 1 replaces the list and later pages
                        // append. A missing or empty payload on page 1 shows the empty state,
                        // while on a later page the existing rows stay as they are.
                        if (model.getD() != null && model.getD().getItems().size() > 0) {
                            if (page == 1) {
                                adapter.setNewData(model.getD().getItems());
                            } else {
                                adapter.addData(model.getD().getItems());
                            }
                        } else {
                            if (page == 1) {
                                mActivity.setLoadViewState(HnLoadingLayout.Empty, mLoadingLayout);
                            }
                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        mPtr.refreshComplete();
                        // A failed first page swaps in the error state; later pages keep their
                        // rows, show the message and step the page back so it can be requested again.
                        if (page == 1) {
                            mActivity.setLoadViewState(HnLoadingLayout.Error, mLoadingLayout);
                        }else{
                            page--;
                            ToastUtil.showBottomToast(errMsg);
                        }
                    }
                });
    }
}
