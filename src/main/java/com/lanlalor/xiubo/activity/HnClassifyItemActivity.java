/*
 * Shows the rent listings for one category passed in by intent, with the category logo and text
 * above a pull-to-refresh list. onCreateNew reads the Category and builds the adapter over the
 * items list. getInitData creates the RentListPresenter and requests the first page for the
 * current city. Results come back through requestSuccess and requestFail, which use the page
 * counter to choose between replacing and appending items, and to roll back a failed load-more.
 * Tapping a row opens the detail screen for that listing's user.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.rentme.HnRentMeDetailActivity;
import com.lanlalor.xiubo.adapter.ClassifyItemAdapter;
import com.lanlalor.xiubo.model.RentListModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.FrescoImageView;

import app.main.base.presenter.rent.RentListPresenter;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import com.hn.library.refresh.PtrHandler;
import net.elrarix.RequestCallback;

import java.util.ArrayList;
import app.util.PageUtils;

public class HnClassifyItemActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener, RequestCallback, BaseQuickAdapter.OnItemClickListener {

    public FrescoImageView fivCategory;
    public TextView tvClassify;
    public TextView tvClassifyHint;
    public RecyclerView recyclerview;
    public PtrClassicFrameLayout mPtr;
    public HnLoadingLayout mLoading;

    public String categoryId;
    /**
     * 1-based page counter shared by the pull handlers and both callbacks; while it is 1, the next
     * success replaces the list.
     */
    public int page = 1;
    public RentListPresenter presenter;
    public ClassifyItemAdapter adapter;
    public ArrayList<RentListModel.DBean.ItemsBean> items = new ArrayList<>();

    @Override
    public void getInitData() {
        presenter = new RentListPresenter(this);
        // Loads page 1 for this category in the city from HnMainActivity.currentLocation; the
        // other two string arguments stay empty.
        presenter.requestRentList(page, "", categoryId, "", HnMainActivity.currentLocation.getmCity());
        presenter.setRequestCallback(this);

        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more advances the page before requesting, and requestFail steps it back on
                // failure: page 3 failing returns to 2.
                page++;
                presenter.requestRentList(page, "", categoryId, "", HnMainActivity.currentLocation.getmCity());
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets to page 1, so requestSuccess clears the old items before adding
                // the new ones.
                page = 1;
                presenter.requestRentList(page, "", categoryId, "", HnMainActivity.currentLocation.getmCity());
            }
        });
    }

    @Override
    public void onCreateNew(Bundle bundle) {
        ScreenUtil.setTransparentStatusBar(this);
        // The category extra is required; start() puts it under the key read here.
        Category category = getIntent().getParcelableExtra("category");

        String name = category.getName();
        categoryId = category.getId();

        setImmersionTitle(name, true);

        //初始化Loading
        mLoading.setOnReloadListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassifyItemAdapter(items, this);
        recyclerview.setAdapter(adapter);

        fivCategory.setController(FrescoUtils.getController(category.getLogo()));
        tvClassify.setText(category.getName());
        tvClassifyHint.setText(category.getExplain());

        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_classify_item;
    }

    @Override
    public void onReload(View v) {

    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String msg, Object data) {
        // Callbacks that arrive after the activity starts finishing are dropped, so no views are
        // touched.
        if (isFinishing()) return;
        closeRefresh(mPtr);
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) items.clear();
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        RentListModel model = (RentListModel) data;
        items.addAll(model.getD().getItems());
        adapter.notifyDataSetChanged();
        // An empty list after merging switches the loading layout to status Empty.
        if (items.size() == 0) mLoading.setStatus(HnLoadingLayout.Empty);
        // The pull mode is set from the current page and the server's pagetotal after every
        // successful load.
        PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
    }

    @Override
    public void requestFail(String url, int errorCode, String errorMsg) {
        if (isFinishing()) return;
        // Undoes the increment from onLoadMoreBegin, so the next load-more retries the same page;
        // page 1 is never decremented.
        if (page > 1) page--;
        closeRefresh(mPtr);
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        ToastUtil.showBottomToast(errorMsg);
        // Only error code 2 switches the layout to status No_Network. Other errors only show the toast.
        if (2 == errorCode) mLoading.setStatus(HnLoadingLayout.No_Network);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, HnRentMeDetailActivity.class);
        // Opens the detail screen for the tapped row, keyed by that item's user_id.
        intent.putExtra("user_id", items.get(position).getUser_id());
        startActivity(intent);
    }

    /**
     * Entry point for other screens: packs the Category as the parcelable extra that onCreateNew
     * requires.
     */
    public static void start(Activity context, Category category){
        Intent intent = new Intent(context, HnClassifyItemActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }
}
