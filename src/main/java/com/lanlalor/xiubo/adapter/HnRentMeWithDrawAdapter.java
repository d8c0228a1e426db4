package com.lanlalor.xiubo.adapter;

import com.lanlalor.xiubo.model.WithdrawLogModel;

import java.util.List;

/**
 * Withdrawal rows of the rent-me account, drawn like the bill's withdrawal rows over the caller's
 * list.
 */
public class HnRentMeWithDrawAdapter extends HnBillWithDrawAdapter {

    public HnRentMeWithDrawAdapter(List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> data) {
        super();
        setNewData(data);
    }
}
