/*
 * Lets the user pick one store category from a server-loaded list and hands the choice back over
 * EventBus. getInitData starts a presenter request for categories of type 1. requestSuccess copies
 * the returned list, marks the entry whose id equals the categoryId extra, and builds the adapter.
 * Taps move the single selection, which is tracked in both the Category flags and
 * selectedPosition. The title-bar save button posts the selected Category and closes the screen,
 * and failures switch the loading layout to a no-network or error state.
 */
package com.lanlalor.xiubo.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.StoreCategoryAdapter;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.lanlalor.xiubo.widget.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;

import app.permission.DisplayUtils;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import shop.store.StorePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import app.permission.ScreenUtil;

public class StoreCategoryActivity extends BaseActivity
        implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Opens the picker; categoryId may be null or empty, in which case nothing starts out
     * selected.
     */
    public static void start(Activity act, String categoryId) {
        Intent intent = new Intent(act, StoreCategoryActivity.class);
        intent.putExtra("categoryId", categoryId);
        act.startActivity(intent);
    }

    public RecyclerView mRecycler;

    public HnLoadingLayout mLoading;

    @Override
    public int getContentViewId() {
        return R.layout.act_store_categroy;
    }

    @Override
    public void requesting() {

    }

    @Override
    public void getInitData() {
        presenter = new StorePresenter(this);
        presenter.setView(this);

        mLoading.setOnReloadListener(this);
        presenter.loadCategoriesByType(1);

        // The id read here is used only in requestSuccess, to find the preselected entry.
        categoryId = getIntent().getStringExtra("categoryId");
    }

    public StorePresenter presenter;

    public ArrayList<Category> categories;

    @Override
    public void requestFail(String tag, int code, String msg) {
        // Code 2 is shown as the no-network state; every other failure code shows the generic
        // error state.
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mLoading.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requestSuccess(String tag, String msg, Object returnD) {
        if (mLoading.getStatus() != 0) {
            mLoading.setStatus(HnLoadingLayout.Success);
        }

        // returnD must be an AllCategoryModel. The new ArrayList gives this activity its own list,
        // but the Category objects in it, and so their selection flags, are the model's.
        AllCategoryModel model = (AllCategoryModel) returnD;
        categories = new ArrayList<>(model.getD());

        // Only the first category with a matching id is marked. For example, categoryId "7" found
        // at index 3 sets selectedPosition to 3; with no match, selectedPosition keeps its value,
        // which is -1 on first load.
        if (!TextUtils.isEmpty(categoryId)) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(categoryId)) {
                    categories.get(i).setSelect(true);
                    selectedPosition = i;
                    break;
                }
            }
        }

        initAdapter();
    }

    public StoreCategoryAdapter adapter;

    /**
     * Index into categories of the single selected item, or -1 for none; the save button acts only
     * when it is non-negative.
     */
    public int selectedPosition = -1;

    public String categoryId;

    public final void initAdapter() {
        mRecycler.setLayoutManager(new FlowLayoutManager());
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item view receives a 10dp right offset, converted to pixels for the
                // current display.
                outRect.right = DisplayUtils.dpToPx(mActivity, 10.0F);
            }
        });
        adapter = new StoreCategoryAdapter(categories);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("选择分类", true);

        setRightListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving without a selection shows a toast and keeps the screen open.
                if (selectedPosition >= 0){
                    // Subscribers receive a RequestResult built from 0, the STORE_CATEGORY tag and
                    // the chosen Category object itself.
                    EventBus.getDefault().post(new RequestResult(0, "STORE_CATEGORY", categories.get(selectedPosition)));
                    finish();
                }else {
                    ToastUtil.showBottomToast("请选择店铺分类");
                }
            }
        });
    }

    @Override
    public void onReload(View v) {
        presenter.loadCategoriesByType(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is marked first, so tapping the already selected item leaves it selected
        // instead of toggling it off.
        categories.get(position).setSelect(true);
        // Clear the previous selection unless the same item was tapped again
        if (selectedPosition >= 0 && selectedPosition != position) {
            categories.get(selectedPosition).setSelect(false);
        }
        selectedPosition = position;
        // A full refresh redraws both the old and the new selection state in one pass.
        adapter.notifyDataSetChanged();
    }
}
