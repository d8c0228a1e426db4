/*
 * Lists the user's backpack items and lets a row be chosen as the default car or account.
 * getInitData wires the adapter to the items list and requests the pack once; a title button opens
 * the consume record screen. Tapping tvUse or tvUsePA sends setCar or setPrettyAccount along with
 * the row position, and requestSuccess gets that position back as its object. It then clears
 * is_default on every row of the same source_type ("1" for setCar, "2" for the nice-number call)
 * and marks the chosen row, leaving one default per type.
 */
package com.lanlalor.xiubo.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.MyPackageAdapter;
import com.lanlalor.xiubo.model.MarketPackageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;

import app.store.car.CarStoreController;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;

import java.util.ArrayList;

public class MarketPackageActivity extends BaseActivity implements RequestCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public MyPackageAdapter adapter;
    /**
     * Given to the adapter; each pack response replaces its contents in full.
     */
    public ArrayList<MarketPackageModel.DBean> items = new ArrayList<>();
    public CarStoreController presenter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的背包", true);
        setRightListener("消费记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MarketExpenseCalendarActivity.class);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_market_package;
    }

    @Override
    public void getInitData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setHasFixedSize(true);
        presenter = new CarStoreController(mActivity);
        presenter.setView(this);
        mHnLoadingLayout.setEmptyImage(R.drawable.icon_empty);
        adapter = new MyPackageAdapter(items);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
        loadPackages();
    }

    @Override
    public void requesting() {
    }

    public void loadPackages() {
        presenter.getCarPackage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position travels with the request and returns in requestSuccess as the row to
        // mark default.
        if (view.getId() == R.id.tvUse) {
            presenter.setCar(items.get(position).getCar_id(), position);
        } else if (view.getId() == R.id.tvUsePA) {
            presenter.setPrettyAccount(items.get(position).getUser_id(), position);
        }
    }

    @Override
    public void requestFail(String url, int code, String msg) {
        if (mActivity == null) {
            return;
        }
        mActivity.closeRefresh(mRefresh);
        // Only a failed pack load changes the loading layout; failed setCar or nice-number calls
        // leave the list as it was.
        if (url.equals("/user/store/myPack")) {
            if (code == 2) {
                mActivity.setLoadViewState(HnLoadingLayout.No_Network, mHnLoadingLayout);
            } else {
                // Any failure other than code 2 shows the Empty state, not an error state.
                mActivity.setLoadViewState(HnLoadingLayout.Empty, mHnLoadingLayout);
            }
        }
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        if (mActivity == null) {
            return;
        }
        if (url.equals("/user/store/myPack")) {
            mActivity.closeRefresh(mRefresh);
            mActivity.setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
            MarketPackageModel model = (MarketPackageModel) object;
            // The pack is not paged, so each response replaces the whole list.
            items.clear();
            items.addAll(model.getD());
            adapter.notifyDataSetChanged();
            if (items.size() == 0) {
                mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
            }
        } else if ("/user/car/setCar".equals(url)) {
            // The object is the row position that onItemChildClick sent with setCar.
            int pos = (int) object;
            for (int i = 0; i < items.size(); i++) {
                MarketPackageModel.DBean item = items.get(i);
                // Only type "1" rows lose their default; for example, with row 0 (type 1, default)
                // and row 2 (type 2, default), choosing row 3 clears row 0 and keeps row 2.
                if (item.getIs_default().equals("1") && item.getSource_type().equals("1")) {
                    items.get(i).setIs_default("0");
                }
            }
            // Set after the loop, so the chosen row ends as default even if the loop had just
            // cleared it.
            items.get(pos).setIs_default("1");
            adapter.notifyDataSetChanged();
        } else if ("/user/nicenumber/set".equals(url)) {
            int pos = (int) object;
            for (int i = 0; i < items.size(); i++) {
                MarketPackageModel.DBean item = items.get(i);
                // Same reset as for cars, limited to rows whose source_type is "2".
                if (item.getIs_default().equals("1") && item.getSource_type().equals("2")) {
                    items.get(i).setIs_default("0");
                }
            }
            items.get(pos).setIs_default("1");
            adapter.notifyDataSetChanged();
        }
    }
}
