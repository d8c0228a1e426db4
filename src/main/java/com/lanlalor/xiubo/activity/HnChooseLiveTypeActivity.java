/*
 * Lists live categories from /live/live/navbar and returns the tapped one to the caller. The
 * header shows the current name passed in. getInitData fills the shared categories list, refreshes
 * the adapter and sets the loading layout to empty, success or error. A tap puts the item's id and
 * name into the result, sets RESULT_OK and finishes.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.lanlalor.xiubo.model.HnHomeLiveCateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the live category before going live. Opened for a result with the current category
 * ("id", "name"); a tap on a category returns that category under the same keys.
 */
public class HnChooseLiveTypeActivity extends BaseActivity {
    public TextView mTvNowType;
    public RecyclerView mRecycler;
    public HnLoadingLayout mLoadingLayout;
    public RadioGroup mRG;
    public RadioButton mRbLive;
    public RadioButton mRbGame;

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    public List<HnHomeLiveCateModel.DBean.LiveCategoryBean> categories = new ArrayList<>();
    public BaseQuickAdapter<HnHomeLiveCateModel.DBean.LiveCategoryBean, BaseViewHolder> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_live_type;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("选择直播类型", true);
        String name = getIntent().getStringExtra("name");
        // A missing name shows just the label with nothing after it.
        mTvNowType.setText("当前类型：" + (name == null ? "" : name));
        mRbLive.setChecked(true);
        adapter = new BaseQuickAdapter<HnHomeLiveCateModel.DBean.LiveCategoryBean, BaseViewHolder>(R.layout.item_choose_live_type, categories) {
            @Override
            public void convert(BaseViewHolder helper, HnHomeLiveCateModel.DBean.LiveCategoryBean item) {
                helper.setText(R.id.mTvType, item.getAnchor_category_name());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> a, View view, int position) {
                // position indexes categories directly, since the adapter shows that same list.
                HnHomeLiveCateModel.DBean.LiveCategoryBean item = categories.get(position);
                Intent data = new Intent();
                data.putExtra("id", item.getAnchor_category_id());
                data.putExtra("name", item.getAnchor_category_name());
                // Returns the result under the same id and name keys the caller passed in.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void getInitData() {
        // The loading state is shown before the request goes out.
        setLoadViewState(HnLoadingLayout.Loading, mLoadingLayout);
        HnHttpUtils.postRequest("/live/live/navbar", null, TAG, new HnResponseHandler<HnHomeLiveCateModel>(HnHomeLiveCateModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Clearing first means a reload replaces the list rather than appending to it; a
                // null d or null category list leaves it empty.
                categories.clear();
                if (model.getD() != null && model.getD().getLive_category() != null) {
                    categories.addAll(model.getD().getLive_category());
                }
                adapter.notifyDataSetChanged();
                // An empty list shows the empty state instead of a blank success.
                setLoadViewState(categories.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, mLoadingLayout);
            }

            @Override
            public void hnErr(int code, String msg) {
                // On error the list is left as it was and the error state is shown.
                setLoadViewState(HnLoadingLayout.Error, mLoadingLayout);
            }
        });
    }
}
