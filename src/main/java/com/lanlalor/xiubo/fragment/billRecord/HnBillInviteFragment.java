/*
 * Plugs the invite-reward tab into the shared paged list. The constructor fixes the request path
 * and model class, and initView builds the row adapter over the shared items list. getItems pulls
 * each answered page's rows out of the parsed model for the base to clear or append.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillInViteEarningAdapter;
import com.lanlalor.xiubo.model.HnBillInviteDetailModel;

import java.util.List;

/**
 * Rewards for the friends I invited. Rows come from /user/amountrecord/inviteIncreaseCoin in pages of 20.
 */
public class HnBillInviteFragment extends HnBillListFragment<HnBillInviteDetailModel, HnBillInviteDetailModel.DBean.RecordListBean.ItemsBean> {

    public RecyclerView recyclerview;

    public HnBillInviteFragment() {
        super("/user/amountrecord/inviteIncreaseCoin", HnBillInviteDetailModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_invite;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built over items itself, because the base only edits items and then calls
        // notifyDataSetChanged.
        initList(recyclerview, new HnBillInViteEarningAdapter(items));
    }

    @Override
    public List<HnBillInviteDetailModel.DBean.RecordListBean.ItemsBean> getItems(HnBillInviteDetailModel model) {
        return model.getD().getRecord_list().getItems();
    }
}
