/*
 * Shows a searchable, paged list of unions and lets the user apply to join one, open its details,
 * or go to the create screen. onCreateNew wires the title button, pull-to-refresh, the search box
 * and the adapter, and every list load goes through requestList, which sends the keyword and the
 * shared page counter and then replaces or appends rows. The list response also sets hasJoined,
 * which the create button checks, so creating is judged only against the last loaded response. The
 * activity registers with EventBus on creation, unregisters in onDestroy, and closes itself when a
 * UnionEvent arrives.
 */
package com.lanlalor.xiubo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnLaborUnionAdapter;
import com.lanlalor.xiubo.model.HnApplyLaborUnionModel;
import com.lanlalor.xiubo.model.HnLaborUnionModel;
import com.lanlalor.xiubo.model.UnionEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnEditText;

import app.permission.ScreenUtil;
import com.hn.library.refresh.PtrHandler;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.SchedulerUtils;
import butterknife.BindView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HnLaborUnionActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    @BindView(R.id.search_et)
    public HnEditText mSearchEt;

    @BindView(R.id.rl_ti)
    public RelativeLayout rlTi;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mPtr)
    public PtrClassicFrameLayout mRefreshView;

    @BindView(R.id.mLoadingLayout)
    public HnLoadingLayout mLoadingLayout;

    /**
     * Sent as the key parameter on every list request; the search action sets it trimmed, while
     * the text-change path sets it untrimmed.
     */
    public String searchKeyword = "";
    /**
     * One-based page counter shared by all requests: refresh and search reset it to 1, and
     * load-more increments it. A failed later page decrements it back, e.g. a failing page 3
     * leaves it at 2, so the next pull asks for 3 again.
     */
    public int page = 1;

    public HnLaborUnionAdapter adapter;

    /**
     * Any value other than "N" lets the create button proceed. It is overwritten from the
     * "user_is_anchor" extra whenever extras exist; a missing key there gives null, which also
     * counts as not "N".
     */
    public String userIsAnchor = "N";
    /**
     * Recomputed from join_status on each successful list response; true blocks the create button.
     */
    public boolean hasJoined = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_labor_union;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        ScreenUtil.setTransparentStatusBar(this);

        setImmersionTitle("公会列表", true);
        tvImmersionRight.setText("创建");
        setShowSubTitle(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userIsAnchor = bundle.getString("user_is_anchor");
        }

        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"N".equals(userIsAnchor)) {
                    if (!hasJoined) {
                        openActivity(HnCreateUnionActivity.class);
                    } else {
                        ToastUtil.showBottomToast("您已申请公会，不可在创建公会！");
                    }
                } else {
                    ToastUtil.showBottomToast("您还不是主播!");
                }

            }
        });

        mLoadingLayout.setOnReloadListener(this);
        // The loading state stays until the first response replaces it with Success, Empty or
        // Error.
        mLoadingLayout.setStatus(HnLoadingLayout.Loading);

        mRefreshView.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down starts over from the first page, so the response replaces rows instead
                // of appending.
                page = 1;
                getInitData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                getInitData();
            }
        });

        // 搜索
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    searchKeyword = mSearchEt.getText().toString().trim();
                    page = 1;
                    getInitData();

                    return true;
                }
                return false;
            }
        });

        // Requests the list once typing pauses for 200 ms, starting again from the first page.
        RxTextView.textChanges(mSearchEt)
                .debounce(200, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // RxTextView emits the current text as soon as it subscribes, so this path
                        // also sends the first list request even if the user never types.
                        searchKeyword = text.toString();
                        page = 1;
                        LogUtil.info("mSearchContent= " + searchKeyword);
                        requestList();
                    }
                });

        // Creates the adapter that requestList's success handler fills with setNewData or addData.
        initAdapter();

    }

    @Override
    public void getInitData() {
        requestList();
    }

    /**
     * Builds the layout manager, the adapter and both click listeners only on the first call;
     * later calls just redraw the existing rows.
     */
    public final void initAdapter() {
        if (adapter == null) {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new HnLaborUnionAdapter();
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the status button of a row whose is_apply is "0" sends a join request,
                    // so rows already marked "1" ignore the tap.
                    if (view.getId() == R.id.tv_status) {
                        if (HnLaborUnionActivity.this.adapter.getData().get(position).getIs_apply().equals("0")) {
                            requestApplyJoin(HnLaborUnionActivity.this.adapter.getData().get(position).getId(), position);
                        }
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The details screen receives the tapped row's id under the "id" key.
                    bundle.putString("id", HnLaborUnionActivity.this.adapter.getData().get(position).getId());
                    openActivity(HnUnionDetailsActivity.class, bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one page of at most 100 unions for the current keyword and page. It then updates
     * the rows, the loading layout and the refresh mode from the result.
     */
    public void requestList() {
        RequestParams params = new RequestParams();
        params.put("key", searchKeyword);
        params.put("page", page);
        params.put("pagesize", 100);
        HnHttpUtils.getRequest("/group/index/getList", params, TAG, new HnResponseHandler<HnLaborUnionModel>(HnLaborUnionActivity.this, HnLaborUnionModel.class) {
            @Override
            public void hnSuccess(String result) {
                // A response that arrives after the activity has begun finishing is dropped, so
                // views of a closing screen are not touched.
                if (isFinishing()) return;

                setLoadViewState(HnLoadingLayout.Success, mLoadingLayout);
                mRefreshView.refreshComplete();
                if (model.getC() == 0) {
                    int joinStatus = model.getD().getJoin_status();
                    // Statuses 0, 1 and 3 count as not joined; any other value, e.g. 2, sets
                    // hasJoined and blocks creating a union.
                    if (joinStatus == 0 || 1 == joinStatus || 3 == joinStatus) {
                        hasJoined = false;
                    } else {
                        hasJoined = true;
                    }

                    if (model.getD().getItems() != null && model.getD().getItems().size() > 0) {
                        // Page 1 replaces the rows, so a new search or refresh does not keep old
                        // results; later pages append.
                        if (page == 1) {
                            adapter.setNewData(model.getD().getItems());
                        } else {
                            adapter.addData(model.getD().getItems());
                        }
                        // BOTH enables pull-up loading of the next page while pages keep returning
                        // rows.
                        mRefreshView.setMode(PtrFrameLayout.Mode.BOTH);
                    } else {
                        // An empty first page shows the empty state. An empty later page keeps the
                        // rows already shown and only turns off load-more.
                        if (page == 1) {
                            mLoadingLayout.setStatus(HnLoadingLayout.Empty);
                        }
                        mRefreshView.setMode(PtrFrameLayout.Mode.REFRESH);
                    }
                } else {
                    // A non-zero code replaces the list with the error view only on the first
                    // page; on later pages the current rows stay visible.
                    if (page == 1) {
                        mLoadingLayout.setStatus(HnLoadingLayout.Error);
                    }
                }

            }

            @Override
            public void hnErr(int state, String errMsg) {
                if (isFinishing()) return;
                mRefreshView.refreshComplete();
                if (page == 1) {
                    mLoadingLayout.setStatus(HnLoadingLayout.Error);
                } else {
                    // Undoes the increment from onLoadMoreBegin, so the next pull requests the
                    // same page again.
                    page--;
                    ToastUtil.showBottomToast(errMsg);
                }
                mRefreshView.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UnionEvent posted while this activity is registered closes it.
     */
    @Subscribe
    public void onOutUnionEvent(UnionEvent event) {
        finish();
    }

    @Override
    public void onReload(View view) {
        getInitData();
    }

    /**
     * 申请入盟
     */
    public final void requestApplyJoin(final String id, final int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HnHttpUtils.postRequest("/group/index/applyJoin", params, TAG, new HnResponseHandler<HnApplyLaborUnionModel>(this, HnApplyLaborUnionModel.class) {
            @Override
            public void hnSuccess(String result) {
                if (isFinishing()) return;
                if (model.getC() == 0) {
                    ToastUtil.showBottomToast("申请成功，请等待审核");
                    // The row is marked is_apply "1" locally instead of reloading, so its button
                    // stops sending requests. The row is looked up again by id, since the list may
                    // have changed before the response arrives.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(id, adapter.getData().get(i).getId())) {
                            adapter.getData().get(i).setIs_apply("1");
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } else {
                    // A non-zero code shows the server message and leaves the row's is_apply
                    // unchanged, so the button can be tapped again.
                    ToastUtil.showBottomToast(model.getM());
                }

            }

            @Override
            public void hnErr(int state, String errMsg) {
                if (isFinishing()) return;
                ToastUtil.showBottomToast(errMsg);
            }
        });
    }
}
