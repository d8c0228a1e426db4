/*
 * Plugs the paid-room viewing tab into the shared paged list. The constructor names the path and
 * model class the base requests and parses, and initView attaches the adapter. getItems hands back
 * each page's rows, which the base clears into on page 1 and appends to otherwise.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillLookLiveAdapter;
import com.lanlalor.xiubo.model.HnLookLiveLogModel;

import java.util.List;

/**
 * Coins I paid to watch paid live rooms. Rows come from /user/amountrecord/liveConsumeCoin in pages of 20.
 */
public class HnBillLookLiveFragment extends HnBillListFragment<HnLookLiveLogModel, HnLookLiveLogModel.DBean.RecordListBean.ItemsBean> {

    public RecyclerView recyclerview;

    public HnBillLookLiveFragment() {
        super("/user/amountrecord/liveConsumeCoin", HnLookLiveLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_look_live;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HnBillLookLiveAdapter rows = new HnBillLookLiveAdapter();
        // Given items before initList so the adapter draws the same list the base later fills.
        rows.setNewData(items);
        initList(recyclerview, rows);
    }

    @Override
    public List<HnLookLiveLogModel.DBean.RecordListBean.ItemsBean> getItems(HnLookLiveLogModel model) {
        return model.getD().getRecord_list().getItems();
    }
}
