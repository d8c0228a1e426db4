/*
 * Plugs the recharge-order tab into the shared paged list. The constructor gives the path and
 * model class, and initView attaches the adapter. getItems reads rows from recharge_list rather
 * than record_list, matching this model's shape.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillRechargeAdapter;
import com.lanlalor.xiubo.model.PayLogModel;

import java.util.List;

/**
 * My recharge orders and their state. Rows come from /user/recharge/log in pages of 20.
 */
public class HnBillRechargeFragment extends HnBillListFragment<PayLogModel, PayLogModel.DBean.RechargeListBean.ItemsBean> {

    public RecyclerView mLvBillRec;

    public HnBillRechargeFragment() {
        super("/user/recharge/log", PayLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_recharge;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HnBillRechargeAdapter rows = new HnBillRechargeAdapter();
        // The adapter gets the shared items list before initList, since the base refreshes rows
        // only by editing that list and notifying.
        rows.setNewData(items);
        initList(mLvBillRec, rows);
    }

    @Override
    public List<PayLogModel.DBean.RechargeListBean.ItemsBean> getItems(PayLogModel model) {
        return model.getD().getRecharge_list().getItems();
    }
}
