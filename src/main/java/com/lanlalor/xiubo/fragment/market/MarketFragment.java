/*
 * Shows a two-column grid of cars for sale, fetched through CarStoreController, and lets the user
 * open a car's detail page or buy it from the wallet after a confirmation dialog. initView builds
 * the grid and adapter, then registers the fragment as the controller's view, so the list and
 * purchase replies both come back through requestSuccess or requestFail, told apart by their url
 * string. The click handlers index the same items list that requestSuccess refills, so a position
 * maps straight to a car. A successful purchase shows a toast and opens the package screen.
 */
package com.lanlalor.xiubo.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.market.CarDetailActivity;
import com.lanlalor.xiubo.activity.market.MarketPackageActivity;
import com.lanlalor.xiubo.adapter.MarketAdapter;
import com.peltabex.livelibrary.model.CarMarketModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.GridSpacingItemDecoration;

import net.elrarix.RequestCallback;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;
import app.store.car.CarStoreController;

import java.util.ArrayList;

public class MarketFragment extends BaseFragment implements RequestCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public RecyclerView mRecyclerView;
    public MarketAdapter adapter;
    /**
     * Handed to the adapter in initView and refilled in place by requestSuccess, which then
     * notifies the adapter.
     */
    public ArrayList<CarMarketModel.DBean> items = new ArrayList<>();
    public String userId;
    public CarStoreController presenter;

    public static MarketFragment newInstance() {
        MarketFragment fragment = new MarketFragment();
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Converts 12dp to pixels for the gap between cells; the column count 2 here must match
        // the GridLayoutManager below.
        int spacing = DisplayUtils.dpToPx(mActivity, 12.0F);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new MarketAdapter(items);
        mRecyclerView.setAdapter(adapter);
        presenter = new CarStoreController(mActivity);
        // Registers this fragment as the receiver of controller replies; it must come before
        // getCarList so the list reply reaches requestSuccess.
        presenter.setView(this);
        presenter.getCarList();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Read once here and reused by every later purchase request.
        userId = UserManager.getInstance().getUser().getUser_id();
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_market;
    }

    @Override
    public void initData() {
    }

    /**
     * position is final because the dialog callback runs later and still needs it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // Only the right button starts a purchase; the left button's handler is empty.
        new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Buys the car at the tapped position with the user id from initView; the result
                // arrives in requestSuccess under "buyCar".
                presenter.buyCar(userId, items.get(position).getId());
            }
        }).setTitle("提示").setContent("确定使用钱包支付？").build().show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Opens the detail page with the tapped car's id.
        CarDetailActivity.start(mActivity, items.get(position).getId());
    }

    @Override
    public void requestFail(String url, int status, String error) {
        // Failures from both the list and the purchase request end up here and only show the error
        // text.
        ToastUtil.showBottomToast(error);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        // Replies are told apart by url; any other url is ignored.
        if (url.equals("/user/car/list")) {
            CarMarketModel model = (CarMarketModel) object;
            // Old rows are cleared first, so each list reply replaces the rows already shown.
            items.clear();
            items.addAll(model.getD());
            adapter.notifyDataSetChanged();
        } else if (url.equals("buyCar")) {
            ToastUtil.showBottomToast("购买成功");
            // After the toast, the user is taken to the package screen.
            mActivity.openActivity(MarketPackageActivity.class);
        }
    }

}
