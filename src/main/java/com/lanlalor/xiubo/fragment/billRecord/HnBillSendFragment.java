/*
 * Plugs the sent-gifts tab into the shared paged list. The constructor gives the path and model
 * class, and initView builds the adapter with the host activity and the shared items list.
 * getItems returns each parsed page's rows for the base to clear or append.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillSendAdapter;
import com.lanlalor.xiubo.model.HnSendGiftLogModel;

import java.util.List;

/**
 * Gifts I sent. Rows come from /user/amountrecord/mySend in pages of 20.
 */
public class HnBillSendFragment extends HnBillListFragment<HnSendGiftLogModel, HnSendGiftLogModel.DBean.RecordListBean.ItemsBean> {

    public RecyclerView mLvBillRec;

    public HnBillSendFragment() {
        super("/user/amountrecord/mySend", HnSendGiftLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_send;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HnBillSendAdapter rows = new HnBillSendAdapter(mActivity);
        rows.setNewData(items);
        initList(mLvBillRec, rows);
    }

    @Override
    public List<HnSendGiftLogModel.DBean.RecordListBean.ItemsBean> getItems(HnSendGiftLogModel model) {
        // Each answered page after the first is appended to items; for example, 20 rows on page 1
        // and 20 on page 2 leave 40 in items.
        return model.getD().getRecord_list().getItems();
    }
}
