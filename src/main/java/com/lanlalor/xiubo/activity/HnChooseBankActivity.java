/*
 * Fetches a list of banks from the server, lets the user mark one, and on the subtitle tap posts
 * the chosen name over EventBus and closes the screen. Loading runs from getInitData and again
 * from the reload callback, and each response sets the loading layout to success, empty or error.
 * Item clicks and the first-item preselection after a load both write selectedBankName, which the
 * confirm handler reads. Views are looked up through a per-activity id cache.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnChooseBankListAdapter;
import com.lanlalor.xiubo.model.HnBankListModel;
import com.lanlalor.xiubo.model.HnBankTypeEvent;
import com.lanlalor.xiubo.model.bean.HnBankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;

import app.activity.ActivityStack;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;

public final class HnChooseBankActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    /**
     * Kotlin's lazy defers building the adapter until the first getAdapter call, and later calls
     * reuse that same adapter.
     */
    public final Lazy adapterLazy = LazyKt.lazy(ChooseBankAdapterFactory.instance);

    /**
     * Starts empty, so confirming before any load or tap posts an empty name.
     */
    public String selectedBankName = "";
    /**
     * Created on the first getCachedView call rather than at construction.
     */
    public HashMap viewCache;

    @Override
    public void getInitData() {
        loadBanks();
    }

    /**
     * Runs at the end of onCreateNew, after the loading layout is set up.
     */
    public final void initAdapter() {
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getAdapter());

        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
                // Mark only the clicked bank as chosen
                List<HnBankListBean.ItemsBean> list = getAdapter().getData();
                // Clears every other flag so exactly one item is marked; tapping position 2 of 4
                // leaves items 0, 1 and 3 false and item 2 true.
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    list.get(index).setChhose(position == index);
                }
                // Passes the same list back so the adapter redraws the changed flags.
                getAdapter().setNewData(list);
                selectedBankName = getAdapter().getData().get(position).getName();
            }
        });
        // Child-view clicks go to the no-op listener.
        getAdapter().setOnItemChildClickListener(EmptyItemChildClickListener.instance);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("选择支行");
        setShowSubTitle(true);
        mSubtitle.setText("确定");
        mSubtitle.setTextColor(getResources().getColor(R.color.color_text_bule));
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The name is posted before the activity finishes, so subscribers receive it while
                // this screen is still on the stack.
                EventBus.getDefault().post(new HnBankTypeEvent(selectedBankName));
                ActivityStack.getInstance().finishCurrent();
            }
        });
        ((HnLoadingLayout) getCachedView(R.id.mLoadingLayout)).setStatus(HnLoadingLayout.Loading);
        ((HnLoadingLayout) getCachedView(R.id.mLoadingLayout)).setOnReloadListener(this);
        initAdapter();
    }

    @Override
    public void onReload(View view) {
        // Retry reissues the same request as the first load.
        loadBanks();
    }

    public final void loadBanks() {
        HnHttpUtils.getRequest("/group/index/getBank", new RequestParams(), "/live/live/navbar",
                new HnResponseHandler<HnBankListModel>(HnBankListModel.class) {
            @Override
            public void hnErr(int code, String message) {
                // A response may arrive after the screen starts closing; updating its views then
                // is skipped.
                if (HnChooseBankActivity.this.isFinishing()) {
                    return;
                }
                setLoadViewState(HnLoadingLayout.Error, (HnLoadingLayout) getCachedView(R.id.mLoadingLayout));
            }

            @Override
            public void hnSuccess(String response) {
                if (HnChooseBankActivity.this.isFinishing()) {
                    return;
                }
                setLoadViewState(HnLoadingLayout.Success, (HnLoadingLayout) getCachedView(R.id.mLoadingLayout));
                HnBankListBean data = model.getD();
                // A null payload or an empty item list falls through to the Empty state, which
                // replaces the Success state set just above.
                if (data != null && data.getItems().size() > 0) {
                    // Preselect the first bank
                    List<HnBankListBean.ItemsBean> items = data.getItems();
                    // Preselecting the first item means confirming without a tap still posts a
                    // real bank name.
                    items.get(0).setChhose(true);
                    selectedBankName = items.get(0).getName();
                    getAdapter().setNewData(items);
                    return;
                }
                setLoadViewState(HnLoadingLayout.Empty, (HnLoadingLayout) getCachedView(R.id.mLoadingLayout));
            }
        });
    }

    /**
     * Casts the lazily built value; every call returns the same adapter instance.
     */
    public final HnChooseBankListAdapter getAdapter() {
        return (HnChooseBankListAdapter) adapterLazy.getValue();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_choose_bank;
    }

    /** Looks up a view by id, caching the result. */
    public View getCachedView(int viewId) {
        // Built on first use, so the map exists before any lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        // When findViewById returns null, that null is stored, but get still yields null for it,
        // so later calls repeat the lookup.
        View found = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }
}
