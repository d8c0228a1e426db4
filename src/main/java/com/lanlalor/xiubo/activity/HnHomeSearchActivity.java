/*
 * Searches users by keyword with paged results and keeps a search history. search moves the
 * keyword to the head of the history, drops duplicates, caps it at ten, saves it as a JSON list in
 * shared preferences and restarts at page 1. requestSearch posts the keyword and page and merges
 * the reply into items, which the two-column grid shows. Pull-to-refresh reloads page 1 and
 * load-more asks for the next page; page is rolled back when a load-more fails. Tapping a history
 * tag fills the box and runs that search again.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.view.HnEditText;
import com.lanlalor.xiubo.adapter.HnHomeHotExtAdapter;
import com.lanlalor.xiubo.model.HnHomeHotModel;
import com.lanlalor.xiubo.model.bean.HnHomeHotBean;
import com.lanlalor.xiubo.widget.flow.FlowLayout;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.peltabex.livelibrary.utils.LiveLauncher;

import java.util.ArrayList;
import java.util.List;

import app.brand.adapter.SimpleTagAdapter;
import app.permission.SpUtils;
import app.permission.ToastUtil;
import app.util.PageUtils;

/**
 * Search from the home page: finds users and anchors by nickname or id. Live anchors open their
 * room, others their home page. The last keywords are kept as tags to search again.
 */
public class HnHomeSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public static final String HISTORY_FILE = "home_search";
    public static final String HISTORY_KEY = "history";
    /**
     * Once the history holds more than ten keywords, the oldest are dropped from the end.
     */
    public static final int HISTORY_MAX = 10;

    public TextView mSearchCancel;
    public TextView mSearchTv;
    public HnEditText mSearchEt;
    public TextView mTvDelete;
    public RecyclerView mRecyclerSearch;
    public PtrClassicFrameLayout mPtrRefresh;
    public RelativeLayout mRlDelete;
    public TagFlowLayout flsearchCustomTag;

    public HnHomeHotExtAdapter adapter;
    /**
     * This list is handed to the adapter in onCreateNew and then changed in place, each time
     * followed by notifyDataSetChanged.
     */
    public List<HnHomeHotBean.ItemsBean> items = new ArrayList<>();
    public List<String> history = new ArrayList<>();
    public SimpleTagAdapter historyAdapter;
    /**
     * The last searched keyword, reused for every refresh and load-more.
     */
    public String keyword;
    /**
     * The 1-based page of the latest request.
     */
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        adapter = new HnHomeHotExtAdapter();
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener(this);
        mRecyclerSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerSearch.setAdapter(adapter);

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mSearchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        mPtrRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request; hnErr lowers it again if this load fails.
                page++;
                requestSearch();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                requestSearch();
            }
        });
        // The result list stays hidden until the first reply arrives.
        mPtrRefresh.setVisibility(View.GONE);

        // The history is stored as a JSON array, and the default "[]" yields an empty list when
        // nothing is saved. The null check covers Gson returning null, for example for a stored
        // "null".
        List<String> saved = new Gson().fromJson(SpUtils.getSpString(HISTORY_FILE, HISTORY_KEY, "[]"), new TypeToken<List<String>>() {
        }.getType());
        if (saved != null) {
            history.addAll(saved);
        }
        historyAdapter = new SimpleTagAdapter(history, this, R.layout.tv_flow_tag);
        flsearchCustomTag.setMaxSelectCount(0);
        flsearchCustomTag.setAdapter(historyAdapter);
        flsearchCustomTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes history, the same list the tag adapter was built from.
                String word = history.get(position);
                mSearchEt.setText(word);
                search(word);
                return true;
            }
        });
        showHistory();
    }

    @Override
    public void getInitData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv_cancel:
                finish();
                break;
            case R.id.search_tv:
                search(mSearchEt.getText().toString().trim());
                break;
            case R.id.tv_delete:
                // Saving the emptied list writes "[]", so the history is also gone on the next
                // start.
                history.clear();
                saveHistory();
                showHistory();
                break;
        }
    }

    public void search(String word) {
        if (TextUtils.isEmpty(word)) {
            ToastUtil.showBottomToast(getString(R.string.search_input_hint));
            return;
        }
        keyword = word;
        // For example, history [a, b, c] with b searched becomes [b, a, c]. With ten entries, a
        // new word pushes the tenth one out.
        history.remove(word);
        history.add(0, word);
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        saveHistory();
        showHistory();
        // Restarting at page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        requestSearch();
    }

    public void requestSearch() {
        // Records the page this call asked for, since the shared page field may have changed by
        // the time the reply arrives.
        final int requested = page;
        RequestParams params = new RequestParams();
        params.put("kw", keyword);
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest("/user/search/index", params, TAG, new HnResponseHandler<HnHomeHotModel>(HnHomeHotModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                closeRefresh(mPtrRefresh);
                if (page == 1) {
                    items.clear();
                }
                // If the reply has no data or no items, the list keeps its contents (cleared on
                // page 1) and the refresh mode is not updated.
                if (model.getD() != null && model.getD().getItems() != null) {
                    items.addAll(model.getD().getItems());
                    PageUtils.setRefreshMode(mPtrRefresh, page, model.getD().getPagetotal());
                }
                adapter.notifyDataSetChanged();
                mPtrRefresh.setVisibility(View.VISIBLE);
                // This also fires when page 1 comes back empty, which is the no-result case for a
                // new keyword.
                if (items.isEmpty()) {
                    ToastUtil.showBottomToast(getString(R.string.search_no_result));
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                closeRefresh(mPtrRefresh);
                // Rolls back a failed load-more: if page 3 fails while page is still 3, it returns
                // to 2 and the next load-more asks for 3 again. A failed page 1 stays at 1. If a
                // new search has reset page since this call, nothing changes.
                if (requested > 1 && page == requested) {
                    page--;
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public void saveHistory() {
        // The whole list is rewritten on each change.
        SpUtils.putSpString(HISTORY_FILE, HISTORY_KEY, new Gson().toJson(history));
    }

    public void showHistory() {
        historyAdapter.notifyDataChanged();
        // The delete row and its button hide together while there is no history.
        mRlDelete.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        mTvDelete.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items, the list the adapter was given.
        HnHomeHotBean.ItemsBean item = items.get(position);
        // Only an exact "Y" counts as live; any other value, including null, opens the user's home
        // page.
        if ("Y".equals(item.getAnchor_is_live())) {
            LiveLauncher.enterLiveRoom(mActivity, item.getAnchor_category_id(), item.getAnchor_live_pay(), item.getUser_id(), item.getAnchor_game_category_id());
        } else {
            HnUserHomeActivity.launch(mActivity, item.getUser_id());
        }
    }
}
