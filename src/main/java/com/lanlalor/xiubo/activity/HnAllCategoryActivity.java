/*
 * Shows a list of categories loaded through RentPresenter and opens HnClassifyItemActivity for the
 * tapped one. onCreateNew attaches an adapter over the shared categories list to mRecycler. It
 * must run before getInitData, which registers an item click listener on that adapter, creates the
 * presenter and starts the first load. Results come back through the RequestCallback methods,
 * which append to categories and refresh the adapter or report the error. The loading layout's
 * reload button repeats the same request.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.AllCategoryAdapter;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;

import app.permission.ToastUtil;
import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;

import java.util.ArrayList;

public class HnAllCategoryActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {

    public RecyclerView mRecycler;

    public HnLoadingLayout mHnLoadingLayout;

    public AllCategoryAdapter adapter;
    public RentPresenter presenter;
    /**
     * The adapter receives this same list in onCreateNew, and positions in onItemClick index into
     * it.
     */
    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.act_all_categoruy;
    }

    @Override
    public void onCreateNew(Bundle instanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("全部分类", true);
        adapter = new AllCategoryAdapter(categories);
        mRecycler.setLayoutManager(new LinearLayoutManager(HnAllCategoryActivity.this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void getInitData() {
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadCategory();
        mHnLoadingLayout.setOnReloadListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onReload(View v) {
        // 重新去请求数据
        presenter.loadCategory();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes categories directly, which matches the adapter rows because the adapter
        // was built over this list.
        HnClassifyItemActivity.start(HnAllCategoryActivity.this, categories.get(position));
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String url, String msg, Object data) {
        // Returning once the activity is finishing keeps the callback from touching the views of a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        done();
        // Success is set before the result is read, so an empty result is shown only by the later
        // setStatus call overriding it.
        setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
        // data must be an AllCategoryModel here; any other type throws ClassCastException.
        AllCategoryModel model = (AllCategoryModel) data;
        categories.addAll(model.getD());
        adapter.notifyDataSetChanged();
        // Only an empty list after the merge switches the loading layout to status Empty.
        if (categories.size() == 0) mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
    }

    @Override
    public void requestFail(String url, int errorCode, String msg) {
        if (isFinishing()) {
            return;
        }
        done();
        // Failure also sets Success first, so the list keeps whatever was loaded before, unless
        // the errorCode check below changes the status.
        setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
        ToastUtil.showBottomToast(msg);
        // Only errorCode 2 changes the loading layout, to status No_Network. Other failures show just the
        // toast.
        if (2 == errorCode) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.No_Network);
        }
    }
}
