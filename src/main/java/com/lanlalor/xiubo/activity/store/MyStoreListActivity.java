/*
 * Shows the current user's stores in a list where each row can be deleted, edited, opened to its
 * goods or used to show phone numbers. onCreateNew sets up the list and adapter over the shared
 * stores list and registers this activity with EventBus. Loads start from onResume, from onReload
 * and from the REFRESH_MY_STORE event, and every one goes through loadStores. loadStores fetches
 * with StorePresenter.getStoreList, fills stores and moves the loading layout between the Empty,
 * Success, Error and No_Network states. Deleting removes a row locally after the server confirms,
 * so no reload happens.
 */
package com.lanlalor.xiubo.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.store.good.GoodsListActivity;
import com.lanlalor.xiubo.adapter.MyStoreAdapter;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.model.StoreListModel;
import com.lanlalor.xiubo.model.bean.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.NetException;
import com.hn.library.http.NetObserver;
import com.hn.library.http.RxHelper;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import shop.store.StorePresenter;
import app.permission.ScreenUtil;
import app.permission.LogUtil;
import app.permission.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreListActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These three views are assigned by MyStoreListActivity_ViewBinding from the
     * common_refresh_recycle layout and are null again after unbind.
     */
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    /**
     * Every assignment in this class sets pageIndex to 1, and pull gestures are turned off, so
     * each successful load replaces the list instead of appending to it.
     */
    public int pageIndex = 1;
    public String userId;
    /**
     * MyStoreAdapter is given this same list, so each change here needs a notifyDataSetChanged
     * call. Click positions index straight into this list.
     */
    public ArrayList<Store> stores = new ArrayList<>();
    public MyStoreAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.common_refresh_recycle;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的店铺", true);
        // The add button opens the publish screen without a storeId extra, while the edit path
        // passes one.
        setRightListener("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.openActivity(PublishDiscStoreActivity.class);
            }
        });
        // The user id is read once here and reused for every load and reload.
        userId = UserManager.getInstance().getUser().getUser_id();
        mLoading.setOnReloadListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MyStoreAdapter(stores);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // With Mode.NONE there are no pull-to-refresh or load-more gestures. Loads come only from
        // onResume, onReload and the refresh event.
        mRefresh.setMode(PtrFrameLayout.Mode.NONE);
        // Registration here is paired with unregister in onDestroy. Without the unregister,
        // EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread, so it can change the list and views directly. Only the
     * REFRESH_MY_STORE type resets to page 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnLiveEvent event) {
        if (event.getType().equals("REFRESH_MY_STORE")) {
            pageIndex = 1;
            loadStores(pageIndex, userId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.mTvDelete) {
            // The delete button asks for confirmation first. Only the right button sends the
            // delete request, and the left button takes no action here.
            new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    StorePresenter.deleteShop(stores.get(position).getId())
                            .compose(RxHelper.io_main())
                            .compose(bindUntilEvent())
                            .subscribe(new NetObserver<BaseResponseModel>() {
                                @Override
                                public void onNext(BaseResponseModel baseResponseModel) {
                                    super.onNext(baseResponseModel);
                                    // On success the row at the captured position is removed and
                                    // the whole adapter is redrawn. Example: with one store left,
                                    // a successful delete brings the size to 0 and shows the Empty
                                    // state.
                                    stores.remove(position);
                                    MyStoreListActivity.this.adapter.notifyDataSetChanged();
                                    if (stores.size() == 0) {
                                        mLoading.setStatus(HnLoadingLayout.Empty);
                                    }
                                }
                            });
                }
            }).setContent("是否删除该店铺？").build().show();
        } else if (view.getId() == R.id.tvEditStore || view.getId() == R.id.cv) {
            // The edit button and the card itself both open the publish screen for this store,
            // with its id passed as the storeId extra.
            Intent intent = new Intent(mActivity, PublishDiscStoreActivity.class);
            intent.putExtra("storeId", stores.get(position).getId());
            mActivity.startActivity(intent);
        } else if (view.getId() == R.id.tv_goods) {
            GoodsListActivity.start(this, stores.get(position).getId());
        } else {
            // Any other child view counts as the phone button. It shows a dialog with both numbers
            // when the first number is set, and a toast otherwise.
            if (!TextUtils.isEmpty(stores.get(position).getPhone())) {
                PhoneDialog.newInstance(stores.get(position).getPhone(),
                        stores.get(position).getPhone2())
                        .show(mActivity.getSupportFragmentManager(), "");
            } else {
                ToastUtil.showBottomToast("店家没有设置电话");
            }
        }
    }

    @Override
    public void onReload(View v) {
        pageIndex = 1;
        // A reload from the loading layout's error or empty view starts again from page 1.
        loadStores(pageIndex, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after creation. The list therefore
        // also refreshes on return from the publish or goods screens.
        loadStores(pageIndex, userId);
    }

    /**
     * Fetches one page of the user's stores and applies it to stores and the loading layout on the
     * main thread.
     */
    public final void loadStores(final int page, String userId) {
        StorePresenter.getStoreList(page, userId)
                .compose(RxHelper.io_main())
                .compose(bindUntilEvent())
                .subscribe(new NetObserver<StoreListModel>() {
                    @Override
                    public void onNext(StoreListModel model) {
                        super.onNext(model);
                        mActivity.done();
                        mActivity.closeRefresh(mRefresh);
                        mLoading.stopLoading();

                        // Whether to replace or append depends on the field pageIndex, not on the
                        // page argument.
                        if (pageIndex == 1) {
                            stores.clear();
                            stores.addAll(model.getD().getItems());
                        } else {
                            stores.addAll(model.getD().getItems());
                        }
                        if (stores.size() == 0) {
                            mLoading.setStatus(HnLoadingLayout.Empty);
                        } else {
                            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a NetException updates the loading layout: code 2 shows No_Network
                        // and any other code shows Error. Other throwables are only logged, and
                        // the loading state stays as it was.
                        if (e instanceof NetException) {
                            mActivity.done();
                            mActivity.closeRefresh(mRefresh);
                            mLoading.stopLoading();
                            if (2 == ((NetException) e).getCode()) {
                                mLoading.setStatus(HnLoadingLayout.No_Network);
                            } else {
                                mLoading.setStatus(HnLoadingLayout.Error);
                            }
                        }
                        LogUtil.debug(Log.getStackTraceString(e));
                    }
                });

    }
}
