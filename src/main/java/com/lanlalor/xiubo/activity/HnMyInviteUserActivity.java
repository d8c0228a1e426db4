/*
 * Shows a paged list of the users invited by the current user, posted for from
 * "/user/invite/index" with the current page number. Pull-to-refresh and reload reset page to 1
 * and load-more adds 1. Each of them goes through getInitData to loadData, whose handler replaces,
 * appends or switches the loading layout to Empty or Error. The shared page field is read again
 * when the response arrives, so the handler interprets a reply by whatever page holds at that
 * moment. Views come through the getView cache, and the header count needs initAdapter to have
 * run.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnInviteUserAdapter;
import com.lanlalor.xiubo.model.HnInviteUserModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.permission.ScreenUtil;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文件描述： 我邀请的人
 */
public final class HnMyInviteUserActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    @Override
    public void getInitData() {
        loadData();
    }

    /**
     * Built on the first getAdapter call, so initAdapter and every later response work on one
     * adapter instance.
     */
    public final Lazy adapterLazy = LazyKt.lazy(InviteUserAdapterFactory.INSTANCE);
    /**
     * Stays null until initAdapter inflates the header, which is why hnSuccess checks it before
     * writing the total.
     */
    public TextView numberView;
    /**
     * One-based page sent with each request. For example, with pages 1 and 2 shown, load-more sets
     * 3; if that fails, hnErr steps back to 2, so the next load-more asks for 3 again.
     */
    public int page = 1;

    public final HnInviteUserAdapter getAdapter() {
        return (HnInviteUserAdapter) adapterLazy.getValue();
    }

    public final void initAdapter() {
        RecyclerView mRecyclerView = (RecyclerView) getView(R.id.mRecyclerView);
        Intrinsics.checkNotNullExpressionValue(mRecyclerView, "mRecyclerView");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView mRecyclerView2 = (RecyclerView) getView(R.id.mRecyclerView);
        Intrinsics.checkNotNullExpressionValue(mRecyclerView2, "mRecyclerView");
        mRecyclerView2.setAdapter(getAdapter());
        // Inflated without a parent and added as an adapter header, so it scrolls above the
        // invited-user rows.
        View headerView = View.inflate(this, R.layout.header_invite_user_layout, null);
        numberView = headerView.findViewById(R.id.tv_number);
        getAdapter().addHeaderView(headerView);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我邀请的人", true);
        ((HnLoadingLayout) getView(R.id.mLoadingLayout)).setOnReloadListener(this);
        HnLoadingLayout mLoadingLayout = (HnLoadingLayout) getView(R.id.mLoadingLayout);
        Intrinsics.checkNotNullExpressionValue(mLoadingLayout, "mLoadingLayout");
        // The loading layout is put in state Loading before the first request completes.
        mLoadingLayout.setStatus(HnLoadingLayout.Loading);
        ((PtrClassicFrameLayout) getView(R.id.mPtr)).setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                // Restarting at page 1 makes the response replace the list through setNewData
                // instead of appending.
                page = 1;
                getInitData();

            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                page = page + 1;
                getInitData();

            }
        });
        // numberView exists only after this call.
        initAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_my_invite_user;
    }

    @Override
    public void onReload(View v) {
        page = 1;
        getInitData();
    }

    public final void loadData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", page);
        String url = "/user/invite/index";
        // The handler is typed to HnInviteUserModel, and the callbacks read the parsed model field
        // rather than the raw response string.
        HnHttpUtils.postRequest(url, requestParams, url, new HnResponseHandler<HnInviteUserModel>(HnInviteUserModel.class) {
            @Override
            public void hnSuccess(String response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // A reply arriving while the activity is finishing is dropped, so no views are
                // touched.
                if (isFinishing()) {
                    return;
                }
                ((PtrClassicFrameLayout) getView(R.id.mPtr)).refreshComplete();
                // Success is set first; on page 1 with no items it is then overwritten by Empty.
                setLoadViewState(HnLoadingLayout.Success, (HnLoadingLayout) getView(R.id.mLoadingLayout));
                // An empty item list counts like a null payload. Only page 1 then shows state Empty; a
                // later empty page leaves the list as it is.
                if (null != model.getD() && model.getD().getInvite_user().getItems().size() > 0) {
                    if (page == 1) {
                        if (numberView != null) {
                            // Shows the server's total, for example 12 gives "共有12个下级代理"; it is
                            // written only with page 1.
                            numberView.setText("共有" + model.getD().getInvite_user().getTotal() + "个下级代理");
                        }
                        getAdapter().setNewData(model.getD().getInvite_user().getItems());
                    } else {
                        // Every page after the first is appended to the rows already shown.
                        getAdapter().addData(model.getD().getInvite_user().getItems());
                    }

                } else {
                    if (page == 1) {
                        setLoadViewState(HnLoadingLayout.Empty, (HnLoadingLayout) getView(R.id.mLoadingLayout));
                    }
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (isFinishing()) {
                    return;
                }
                ((PtrClassicFrameLayout) getView(R.id.mPtr)).refreshComplete();
                // A failed first page switches the layout to state Error. Later pages step page back
                // and toast, keeping rows already shown.
                if (page == 1) {
                    setLoadViewState(HnLoadingLayout.Error, (HnLoadingLayout) getView(R.id.mLoadingLayout));
                } else {
                    page = page - 1;
                    ToastUtil.showBottomToast(msg);
                }
            }
        });
    }

    /**
     * Maps boxed view ids to views and is created on the first lookup. A view that is not found is
     * stored as null, so it is searched again on the next call.
     */
    public HashMap viewCache;

    /**
     * Looks up a view by id, caching the result.
     */
    public View getView(int pId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(pId);
        if (view == null) {
            view = findViewById(pId);
            viewCache.put(pId, view);
        }
        return view;
    }

}
