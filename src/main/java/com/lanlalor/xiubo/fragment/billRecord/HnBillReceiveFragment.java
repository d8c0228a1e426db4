/*
 * Plugs the received-gifts tab into the shared paged list. The constructor gives the base the path
 * and model class, initView binds mLvBillRec to an adapter over items, and getItems extracts the
 * rows of each parsed page.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillReceiveAdapter;
import com.lanlalor.xiubo.model.HnReceiveGiftLogModel;

import java.util.List;

/**
 * Gifts I received. Rows come from /user/amountrecord/myReceived in pages of 20.
 */
public class HnBillReceiveFragment extends HnBillListFragment<HnReceiveGiftLogModel, HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean> {

    public RecyclerView mLvBillRec;

    public HnBillReceiveFragment() {
        super("/user/amountrecord/myReceived", HnReceiveGiftLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_receive;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initList(mLvBillRec, new HnBillReceiveAdapter(items));
    }

    @Override
    public List<HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean> getItems(HnReceiveGiftLogModel model) {
        // A null row list is tolerated: the base skips appending it, and if page 1 added nothing
        // it shows the empty state.
        return model.getD().getRecord_list().getItems();
    }
}
