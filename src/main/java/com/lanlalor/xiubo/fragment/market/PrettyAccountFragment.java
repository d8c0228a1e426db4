/*
 * Lists pretty account numbers for sale in a three-column grid under a loading-state layout;
 * tapping one opens the purchase screen. The list is fetched in onResume, so it reloads each time
 * the fragment returns to the foreground, and again when the loading layout's reload is tapped.
 * Controller callbacks drive the loading layout: requesting shows Loading, failures show
 * No_Network or Error, and a list reply shows Empty or Success. The items list is shared by the
 * adapter and the click handler, so positions index it directly.
 */
package com.lanlalor.xiubo.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.market.BuyPrettyAccountActivity;
import com.lanlalor.xiubo.adapter.PrettyAccountListAdapter;
import com.lanlalor.xiubo.model.PrettyAccountsModel;
import com.lanlalor.xiubo.model.bean.PrettyAccount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.GridSpacingItemDecoration;

import net.elrarix.RequestCallback;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;
import app.store.car.CarStoreController;

import java.util.ArrayList;

public class PrettyAccountFragment extends BaseFragment implements RequestCallback, BaseQuickAdapter.OnItemClickListener, HnLoadingLayout.OnReloadListener {
    public RecyclerView mRecyclerView;
    public PrettyAccountListAdapter adapter;
    public CarStoreController presenter;
    public ArrayList<PrettyAccount> items = new ArrayList<>();
    public PtrClassicFrameLayout ptrRefresh;
    public HnLoadingLayout loading;

    public static PrettyAccountFragment newInstance() {
        PrettyAccountFragment fragment = new PrettyAccountFragment();
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int spacing = DisplayUtils.dpToPx(mActivity, 12.0F);
        // Both views get the same f5f5f5 background so the grid and the state overlay match.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
        loading.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
        // Pull-to-refresh mode is NONE, so refreshing relies on onResume and onReload.
        ptrRefresh.setMode(PtrFrameLayout.Mode.NONE);
        // Column count 3 must match the GridLayoutManager below.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new PrettyAccountListAdapter(items);
        mRecyclerView.setAdapter(adapter);
        // The controller is only wired here; the first fetch happens in onResume.
        presenter = new CarStoreController(mActivity);
        presenter.setView(this);
        adapter.setOnItemClickListener(this);
        loading.setOnReloadListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes the tapped account's id and price to the purchase screen.
        BuyPrettyAccountActivity.launch(mActivity, items.get(position).getId(), items.get(position).getPrice(), true);
    }

    @Override
    public void onReload(View view) {
        presenter.getPrettyAccounts();
    }

    @Override
    public void requestFail(String url, int status, String error) {
        ToastUtil.showBottomToast(error);
        // loading is nulled when the bindings are cleared, so a reply that arrives after that only
        // shows the toast.
        if (loading == null) {
            return;
        }

        // Status 2 shows the no-network state; any other status shows the general error state.
        if (2 == status) {
            loading.setStatus(HnLoadingLayout.No_Network);
        } else {
            loading.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requesting() {
        loading.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        // Only the list reply is handled; other urls are ignored.
        if (url.equals("/user/nicenumber/list")) {
            PrettyAccountsModel prettyAccountsModel = (PrettyAccountsModel) object;
            items.clear();
            items.addAll(prettyAccountsModel.getD());
            adapter.notifyDataSetChanged();
            if (loading == null) {
                return;
            }
            // An empty reply shows the Empty state rather than a blank grid.
            if (items.size() == 0) {
                loading.setStatus(HnLoadingLayout.Empty);
            } else {
                loading.setStatus(HnLoadingLayout.Success);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the list again, and the reply replaces the current items.
        presenter.getPrettyAccounts();
    }
}
