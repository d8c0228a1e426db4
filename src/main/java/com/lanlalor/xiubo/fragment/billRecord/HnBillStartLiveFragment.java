/*
 * Plugs the tab for viewers' payments into my paid rooms into the shared paged list. The
 * constructor gives the path and model class, and initView wires an adapter over the shared items
 * list to the recyclerview field. getItems picks each page's rows from the parsed model.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillStartLiveAdapter;
import com.lanlalor.xiubo.model.HnStartLiveLogModel;

import java.util.List;

/**
 * What viewers paid to watch my paid live rooms. Rows come from /user/amountrecord/liveConsumeDot in pages of 20.
 */
public class HnBillStartLiveFragment extends HnBillListFragment<HnStartLiveLogModel, HnStartLiveLogModel.DBean.RecordListBean.ItemsBean> {

    /**
     * Must be set before initView, which passes it to initList to get its layout manager and
     * adapter.
     */
    public RecyclerView recyclerview;

    public HnBillStartLiveFragment() {
        super("/user/amountrecord/liveConsumeDot", HnStartLiveLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_start_live;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initList(recyclerview, new HnBillStartLiveAdapter(items));
    }

    @Override
    public List<HnStartLiveLogModel.DBean.RecordListBean.ItemsBean> getItems(HnStartLiveLogModel model) {
        return model.getD().getRecord_list().getItems();
    }
}
