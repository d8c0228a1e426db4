/*
 * Plugs the withdrawal tab into the shared paged list and adds a running total. After every
 * answered page the base calls onPageLoaded, which sums over all rows loaded so far, not just the
 * new page, and writes the sum into mTvMoneyTotal.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillWithDrawAdapter;
import com.lanlalor.xiubo.model.WithdrawLogModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * My withdrawals from /user/withdraw/log in pages of 20, with the total of those paid out on top.
 */
public class HnBillWithDrawFragment extends HnBillListFragment<WithdrawLogModel, WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> {

    public RecyclerView mLvBillRec;
    public TextView mTvMoneyTotal;
    public LinearLayout mLlTop;

    public HnBillWithDrawFragment() {
        super("/user/withdraw/log", WithdrawLogModel.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bill_with_draw;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HnBillWithDrawAdapter rows = new HnBillWithDrawAdapter();
        rows.setNewData(items);
        initList(mLvBillRec, rows);
    }

    @Override
    public List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> getItems(WithdrawLogModel model) {
        return model.getD().getWithdraw_log().getItems();
    }

    /**
     * Sums the cash of the listed withdrawals that were paid out ("Y").
     */
    @Override
    public void onPageLoaded() {
        // Restarted from zero on each call, so a refresh that replaces items never double counts;
        // the total covers only the pages loaded so far.
        BigDecimal total = BigDecimal.ZERO;
        for (WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean item : items) {
            if ("Y".equals(item.getStatus())) {
                try {
                    // BigDecimal keeps cents exact; a cash value it cannot parse throws and that
                    // row is skipped. For example, Y "10.50", N "5" and Y "2" give 12.50.
                    total = total.add(new BigDecimal(item.getCash()));
                } catch (Exception ignored) {
                }
            }
        }
        // toPlainString avoids exponent form; with no paid rows the label reads 累计提现：0元.
        mTvMoneyTotal.setText("累计提现：" + total.toPlainString() + "元");
    }
}
