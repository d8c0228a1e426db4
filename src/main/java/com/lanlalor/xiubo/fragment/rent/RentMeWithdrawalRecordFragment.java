/*
 * Shows the user's withdrawal log as a paged list fetched from "/user/withdraw/log" at 20 items
 * per page. Refresh, load-more, the loading layout's reload button, a date choice from the header
 * dropdown and a BalanceRefreshEvent all do the same thing: set the shared page counter and call
 * initData. On success initData appends the items to records, and clears it first when page is 1.
 * initView builds the adapter over records and adds the header that holds emptyView, so
 * updateEmptyView does nothing until initView has run.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnRentMeWithDrawAdapter;
import com.lanlalor.xiubo.eventbus.BalanceRefreshEvent;
import com.lanlalor.xiubo.model.WithdrawLogModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.reslibrarytwo.HnSkinTextView;

import app.widget.DropdownPopup;
import app.util.PageUtils;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentMeWithdrawalRecordFragment extends BaseFragment {
    @BindView(R.id.mHnLoadingLayout)
    HnLoadingLayout mHnLoadingLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout mSwipeRefresh;
    private HnRentMeWithDrawAdapter adapter;
    /**
     * The 1-based page number sent with each request. Load-more increments it before asking and
     * hnErr steps it back, so a failed request for page 3 leaves it at 2 and the next load-more
     * asks for page 3 again.
     */
    private int page = 1;
    private DropdownPopup popup;
    private TextView emptyView;
    private HnSkinTextView typeView;
    /**
     * Set only by the dropdown; while null, no date_type parameter is sent.
     */
    private String dateFilter;
    /**
     * The list handed to the adapter in initView; it is changed in place and never reassigned.
     */
    private List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> records = new ArrayList<>();

    public static RentMeWithdrawalRecordFragment newInstance() {
        Bundle args = new Bundle();

        RentMeWithdrawalRecordFragment fragment = new RentMeWithdrawalRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initData() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        if (dateFilter != null) {
            params.put("date_type", dateFilter);
        }
        params.put("pagesize", 20);

        HnHttpUtils.getRequest("/user/withdraw/log",params,TAG,new HnResponseHandler<WithdrawLogModel>(mActivity,WithdrawLogModel.class) {

            @Override
            public void hnSuccess(String string) {
                try {
                    mSwipeRefresh.refreshComplete();
                    // Only c == 0 updates the list; any other code leaves the rows and empty hint
                    // as they were, though the refresh indicator was already stopped above.
                    if (model.getC() == 0){
                        List<WithdrawLogModel.DBean.WithdrawLogBean.ItemsBean> items = model.getD().getWithdraw_log().getItems();
                        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                        // Page 1 means a fresh load (refresh, reload, new filter or balance
                        // event), so old rows are dropped before the new page is appended.
                        if (page == 1){
                            records.clear();
                        }
                        records.addAll(items);
                        if (adapter!=null)
                            adapter.notifyDataSetChanged();
                        updateEmptyView();
                        // The 20 passed here must match the pagesize sent with the request.
                        PageUtils.updateLoadMore(mSwipeRefresh,page,20,adapter.getItemCount());

                    }
                }catch (Exception e){
                    // Any exception while reading the response, such as a missing d or
                    // withdraw_log, goes to hnErr with code 5, which also rolls page back.
                    this.hnErr(5,"");
                    updateEmptyView();
                }
            }

            @Override
            public void hnErr(int statusCode, String string) {
                if (page > 1) page--;
                // A null mActivity means the fragment is no longer attached, so the views are left
                // alone; the page rollback above still happens.
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                updateEmptyView();
            }
        });


    }

    @Override
    public void initEvent() {
        mSwipeRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request; hnErr undoes it on failure.
                page ++;
                initData();
            }
        });

        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                // Shows the loading state until the reply arrives, because success and error both
                // end in updateEmptyView, which sets Success.
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                initData();
            }
        });

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HnRentMeWithDrawAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        initHeaderView();
        // Paired with the unregister in onDestroy so the event cannot reach a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.framgnet_bill_earning;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the reply handling it starts touches views; it reloads from
     * page 1 with the current date filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceRefreshEvent msg){
        page = 1;
        initData();
    }
    /**
     * Inflates the list header that holds the empty hint and the filter label, and wires the label
     * to a single DropdownPopup.
     */
    private void initHeaderView(){
        final View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_earning_total,null);

        TextView totalView = (TextView) headView.findViewById(R.id.mTvTotal);
        emptyView = (TextView) headView.findViewById(R.id.mTvEmpty);
        typeView = (HnSkinTextView) headView.findViewById(R.id.mTvType);

        if (popup == null) {
            popup = new DropdownPopup(mActivity);
            popup.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String value, String date) {
                    typeView.setText(value);
                    // The date the popup passes becomes the date_type filter, and the list
                    // restarts from page 1.
                    dateFilter = date;
                    page = 1;
                    initData();
                }

                @Override
                public void onDismiss() {
                    // Arrow points down while the popup is closed and up while it is open.
                    typeView.setRightDrawable(R.drawable.account_lower);

                }
            });
        }

        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup == null) {
                    popup = new DropdownPopup(mActivity);
                }

                popup.show(v);
                typeView.setRightDrawable(R.drawable.account_upper);
            }
        });
        adapter.addHeaderView(headView);
    }

    // Shows the empty hint in the header when there are no records
    private void updateEmptyView(){
        // emptyView exists only after initHeaderView, so calls made earlier are ignored.
        if (emptyView == null) return;
        // Always sets Success, so an empty or failed load shows the header hint instead of a
        // separate layout state.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        // For example, 0 records shows the hint and 1 or more hides it.
        emptyView.setVisibility(records.size() < 1?View.VISIBLE:View.GONE);
    }

}
