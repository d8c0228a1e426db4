/*
 * Searches stores by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. The search key, the refresh gestures and the reload button all call searchStores on a
 * StorePresenter created with this activity as its callback. Results come back through
 * requestSuccess or requestFail. The shared page field decides whether results replace or extend
 * stores, and it is rolled back when a later page fails. Tapping a row opens the store detail, and
 * child clicks show the store's phone numbers.
 */
package com.lanlalor.xiubo.activity.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HomeDiscStoreAdapter;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.model.StoreListModel;
import com.lanlalor.xiubo.model.bean.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnEditText;

import shop.store.StorePresenter;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import app.util.PageUtils;

public class SearchStoreActivity extends BaseActivity implements RequestCallback,
        HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    public HnEditText etSearchStore;

    public HomeDiscStoreAdapter homeAdapter;
    public TextView tvSearchResult;
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    /**
     * This list is created in the constructor and handed to HomeDiscStoreAdapter by reference, so
     * clicked positions index into it.
     */
    public ArrayList<Store> stores;
    public int page = 1;
    public StorePresenter storePresenter;
    /**
     * keyword stays null until the first search key press, so a reload or refresh before that
     * passes null to searchStores.
     */
    public String keyword;


    public SearchStoreActivity() {
        stores = new ArrayList<>();
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_search_store;
    }

    @Override
    public void getInitData() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("搜索", true);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter = new HomeDiscStoreAdapter(stores);
        mRecycler.setAdapter(homeAdapter);
        mRecycler.setBackgroundColor(getResources().getColor(R.color.windows_bg));

        storePresenter = new StorePresenter(this);
        // The presenter gets this activity as both context and view. Replies arrive at requesting,
        // requestSuccess and requestFail.
        storePresenter.setView(this);
        etSearchStore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true consumes the search
                // key. Other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearchStore.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //调用搜索
                    keyword = etSearchStore.getText().toString().trim();
                    // The result banner is shown as soon as the search is sent, before any reply
                    // arrives.
                    tvSearchResult.setVisibility(View.VISIBLE);
                    tvSearchResult.setText(String.format("与“%s”相关的内容", keyword));
                    // Resetting to page 1 makes requestSuccess clear the old results instead of
                    // appending to them.
                    page = 1;
                    storePresenter.searchStores(page, keyword);
                    return true;
                }
                return false;
            }
        });

        mLoading.setOnReloadListener(this);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.setOnItemChildClickListener(this);

        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more moves page forward before the request is sent. requestFail undoes the
                // step, so a failed page is asked for again next time.
                page += 1;
                storePresenter.searchStores(page, keyword);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                storePresenter.searchStores(page, keyword);
            }
        });

    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String method, int errorCode, String errorMsg) {
        // The rollback stops at page 1. Example: page 3 fails and page becomes 2, so the next
        // load-more asks for 3 again. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page -= 1;
        }
        // UI updates are skipped once the activity is finishing or its views are unbound. Only
        // error code 2 changes the status, to No_Network. Other codes just stop loading.
        if (mLoading != null && !isFinishing()) {//活动被finish
            done();
            closeRefresh(mRefresh);
            mLoading.stopLoading();
            if (2 == errorCode) {
                mLoading.setStatus(HnLoadingLayout.No_Network);
            }
        }
    }

    @Override
    public void requestSuccess(String method, String tag, Object model) {
        if (mLoading != null && !isFinishing()) {
            done();
            closeRefresh(mRefresh);
            mLoading.stopLoading();

            // The reply is cast to StoreListModel. Page 1 replaces the list, and later pages are
            // appended.
            StoreListModel data = (StoreListModel) model;
            if (page == 1) {
                stores.clear();
                stores.addAll(data.getD().getItems());
            } else {
                stores.addAll(data.getD().getItems());
            }
            if (stores.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            homeAdapter.notifyDataSetChanged();

            // The current page and the server's page total are passed on only after the list and
            // adapter are updated.
            PageUtils.setRefreshMode(mRefresh, page, data.getD().getPagetotal());

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the store detail screen for the store at that position.
        StoreDetailActivity.start(mActivity,stores.get(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click is treated as the phone action: it shows a dialog when the first number
        // is set and a toast otherwise.
        if ( !TextUtils.isEmpty(stores.get(position).getPhone())) {
            PhoneDialog.newInstance(stores.get(position).getPhone(),
                    stores.get(position).getPhone2())
                    .show(mActivity.getSupportFragmentManager(), "");
        }else {
            ToastUtil.showBottomToast("店家没有设置电话");
        }
    }

    @Override
    public void onReload(View v) {
        // A reload repeats the last keyword from page 1.
        page = 1;
        storePresenter.searchStores(page, keyword);
    }
}
