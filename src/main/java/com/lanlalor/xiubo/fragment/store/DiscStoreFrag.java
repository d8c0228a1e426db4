/*
 * Shows a paged, pull-to-refresh list of the stores in one category, whose id comes from the
 * fragment arguments. initView sets up the presenter with this fragment as its callback and asks
 * for page 1. Refresh, load-more and reload each set the shared page counter before requesting
 * again. requestSuccess replaces the list on page 1 and appends on later pages, then updates the
 * loading state and the adapter, while requestFail rolls the counter back. Tapping an item opens
 * the store's details, and tapping a child view offers its phone numbers.
 */
package com.lanlalor.xiubo.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.store.StoreDetailActivity;
import com.lanlalor.xiubo.adapter.HomeDiscStoreAdapter;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.model.StoreListModel;
import com.lanlalor.xiubo.model.bean.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;
import shop.store.StorePresenter;
import app.util.PageUtils;

import java.util.ArrayList;

public class DiscStoreFrag extends BaseFragment implements HnLoadingLayout.OnReloadListener, RequestCallback,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    public PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mLoading)
    public HnLoadingLayout mLoading;

    public HomeDiscStoreAdapter adapter;
    /**
     * One-based number of the page last requested; load-more raises it before its request and
     * requestFail lowers it again, so a failed load of page 3 leaves it at 2.
     */
    public int page = 1;

    public String categoryId; //店铺分类id
    public StorePresenter presenter; //商家presenter
    /**
     * The same instance is given to the adapter and changed in place, so the positions from the
     * click callbacks index straight into it.
     */
    public ArrayList<Store> stores = new ArrayList<>();

    /**
     * Puts the category id under "category_id", the key initView reads back, so the fragment
     * should be made here rather than with the bare constructor.
     */
    public static DiscStoreFrag newInstance(String categoryId) {
        DiscStoreFrag fragment = new DiscStoreFrag();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_refresh_recycle;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categoryId = getArguments().getString("category_id");
        mLoading.setOnReloadListener(this);
        presenter = new StorePresenter(mActivity);
        // Results come back to this fragment through requestSuccess and requestFail, which run the
        // page-dependent list logic below.
        presenter.setView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HomeDiscStoreAdapter(stores);
        mRecycler.setAdapter(adapter);

        presenter.loadStoreListByCategory(page, categoryId);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes requestSuccess clear the list and fill it again
                // instead of appending.
                page = 1;
                presenter.loadStoreListByCategory(page, categoryId);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request so that requestSuccess appends; if the
                // request fails, requestFail undoes the step.
                page += 1;
                presenter.loadStoreListByCategory(page, categoryId);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog opens only when the first phone is non-empty, and the second phone is passed
        // on unchecked.
        if (!TextUtils.isEmpty(stores.get(position).getPhone()))
            PhoneDialog.newInstance(stores.get(position).getPhone(), stores.get(position).getPhone2()).show(mActivity.getSupportFragmentManager(), "");
        else ToastUtil.showBottomToast("店家没有设置电话");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreDetailActivity.start(mActivity, stores.get(position).getId());
    }

    @Override
    public void onReload(View v) {
        // A reload starts again from page 1, the same as a pull-down refresh.
        page = 1;
        presenter.loadStoreListByCategory(page, categoryId);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int type, String msg) {
        // This rolls back the load-more step, and page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        // A result can arrive after the views are unbound (mLoading is null) or while the activity
        // is finishing. In that case no view is touched, though the page rollback above has
        // already happened.
        if (mLoading == null || mActivity.isFinishing()) return;
        mActivity.done();
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        // Type 2 shows the no-network state and any other type shows the general error state.
        if (2 == type) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mLoading.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requestSuccess(String url, String tag, Object data) {
        if (mLoading == null || mActivity.isFinishing()) return;
        mActivity.done();
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        StoreListModel model = (StoreListModel) data;
        // With 10 items per page, loading pages 1 and 2 gives 20 stores, and a refresh afterwards
        // brings the list back to 10.
        if (page == 1) {
            stores.clear();
            stores.addAll(model.getD().getItems());
        } else {
            stores.addAll(model.getD().getItems());
        }
        // The empty state is shown only when the whole list is empty, so an empty later page
        // leaves the stores already loaded on screen.
        if (stores.size() == 0) mLoading.setStatus(HnLoadingLayout.Empty);
        else mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        adapter.notifyDataSetChanged();
        // The page total from the response is passed on with the current page to set the refresh
        // layout's mode.
        PageUtils.setRefreshMode(mRefresh, page, model.getD().getPagetotal());
    }
}
