/*
 * Shows video categories in a five-column grid and returns the one the user taps to the caller as
 * an activity result. getInitData wires the adapter to the categories list and asks
 * VideoCategoryBiz for data, with this activity as the callback. requestSuccess refills that list
 * and refreshes the grid, while requestFail switches the loading layout to an error state. A tap
 * marks the item selected, sets RESULT_OK with its id and name, and finishes.
 */
package com.lanlalor.xiubo.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.SmallVideoCategoryAdapter;
import com.lanlalor.xiubo.model.HnHomeVideoCateModle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.GridSpacingItemDecoration;

import common.app.core.biz.video.VideoCategoryBiz;
import net.elrarix.RequestCallback;
import app.permission.DisplayUtils;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取小视频分类
 */
@Route(path = "/app/chooseSmallVideoTypeActivity", group = "app")
public class ChooseSmallVideoTypeActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    public RecyclerView mRecycler;
    public HnLoadingLayout mLoading;
    public VideoCategoryBiz mHnVideoBiz;
    public SmallVideoCategoryAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps the same instance.
     */
    public List<HnHomeVideoCateModle.DBean.VideoCategoryBean> categories = new ArrayList<>();
    /**
     * Index of the selected category, or -1 when none is selected, so the first tap has nothing to
     * clear.
     */
    public int selectedPosition = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_sv_type;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setOnReloadListener(this);

        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("选择分类", true);

    }

    @Override
    public void getInitData() {
        mAdapter = new SmallVideoCategoryAdapter(categories);
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // 12 dp is converted to pixels for the current screen density and used as the spacing
        // between the five grid columns.
        int spacing = DisplayUtils.dpToPx(mActivity, 12.0F);
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(5, spacing, false));
        mRecycler.setAdapter(mAdapter);
        mHnVideoBiz = new VideoCategoryBiz(mActivity);
        mHnVideoBiz.setCallback(this);
        mHnVideoBiz.requestCategories("2");

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the previous selection first so only one category is flagged. While
                // selectedPosition is still -1 this step is skipped.
                if (selectedPosition >= 0) {
                    categories.get(selectedPosition).setSelect(false);
                }
                categories.get(position).setSelect(true);
                selectedPosition = position;
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("id", categories.get(position).getId());
                intent.putExtra("name", categories.get(position).getName());
                // The caller reads "id" and "name" from this intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onReload(View v) {
        mHnVideoBiz.loadData();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int requestId, String exception) {
        done();
        // requestId 2 shows the no-network state. Every other id shows the generic error state.
        if (2 == requestId) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mLoading.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requestSuccess(String url, String msg, Object t) {
        // done() runs in both the success and the failure callback before the loading status
        // changes.
        done();
        mLoading.setStatus(HnLoadingLayout.Success);
        // The result object is cast without a check; a payload of another type throws
        // ClassCastException here.
        HnHomeVideoCateModle modle = (HnHomeVideoCateModle) t;
        categories.clear();
        categories.addAll(modle.getD().getVideo_category());
        mAdapter.notifyDataSetChanged();
    }

}
