/*
 * Shows the received-income records for a chosen date range as a paged list, with a header that
 * carries the total, an empty notice and a date-range selector. initView creates the adapter over
 * the shared records list and then adds the header, so the adapter must exist before
 * initHeaderView runs. Refresh, load-more, reload and a date-range choice each set page, and
 * dateType where needed, before calling initData. initData fetches that page: page 1 replaces the
 * list, later pages append to it, and a failure steps page back.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillReceiveAdapter;
import com.lanlalor.xiubo.model.HnReceiveGiftLogModel;
import com.hn.library.HnBaseApplication;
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
import app.permission.AppInstallUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Page state, the date type and the records list are kept in fields so that every trigger shares
 * one request path.
 */
public class HnUnionReceiveFragment extends BaseFragment {

    @BindView(R.id.mHnLoadingLayout)
    public HnLoadingLayout mHnLoadingLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mLvBillRec;
    @BindView(R.id.ptr_refresh)
    public PtrClassicFrameLayout mSwipeRefresh;

    /**
     * Built over the records list itself, so the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    public HnBillReceiveAdapter adapter;
    public TextView totalView;
    public TextView emptyView;
    public HnSkinTextView typeView;

    /**
     * One-based page number sent as "page"; only hnErr decrements it, and never below 1.
     */
    public int page = 1;
    /**
     * Sent as "date_type"; only a dropdown selection changes it.
     */
    public String dateType = "day";
    public List<HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean> records = new ArrayList<>();

    /**
     * Created once in initHeaderView with its select listener, so a selection reloads the list.
     */
    public DropdownPopup popup;

    @Override
    public int getContentViewId() {
        return R.layout.framgnet_bill_earning;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before initHeaderView, which adds the header to this adapter.
        adapter = new HnBillReceiveAdapter(records);
        mLvBillRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mLvBillRec.setHasFixedSize(true);
        mLvBillRec.setAdapter(adapter);
        initHeaderView();
    }

    @Override
    public void initData() {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("date_type", dateType);
        // The response is parsed into HnReceiveGiftLogModel and is reachable as model inside the
        // handler.
        HnHttpUtils.getRequest("/user/amountrecord/groupIncreaseDot", params, TAG, new HnResponseHandler<HnReceiveGiftLogModel>(mActivity,
                HnReceiveGiftLogModel.class) {
            @Override
            public void hnSuccess(String response) {
                try {
                    // Ends the pull or load-more indicator before the status code is checked, so
                    // it also stops when the code is nonzero.
                    mSwipeRefresh.refreshComplete();
                    if (model.getC() == 0) {
                        List<HnReceiveGiftLogModel.DBean.RecordListBean.ItemsBean> items = model.getD().getRecord_list().getItems();
                        totalView.setText(AppInstallUtil.formatAmount(model.getD().getAmount_total()) + HnBaseApplication.getConfig().getDot());
                        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                        // A refresh, reload or new date range (page 1) drops the old rows; higher
                        // pages are appended.
                        if (page == 1) {
                            records.clear();
                        }
                        records.addAll(items);
                        if (adapter != null) adapter.notifyDataSetChanged();
                        refreshEmptyView();
                        // Page size 20 must match the "pagesize" parameter so the load-more state
                        // is worked out against the same count.
                        PageUtils.updateLoadMore(mSwipeRefresh, page, 20, adapter.getItemCount());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is treated like a request failure,
                    // so a load-more page is rolled back as well.
                    hnErr(5, "");
                    refreshEmptyView();
                }
            }

            @Override
            public void hnErr(int statusCode, String content) {
                // Lets the next load-more request the same page again, for example a failed page 3
                // sets page to 2, so the next scroll asks for 3 again.
                if (page > 1) page--;
                // Stops before any view is touched once the fragment no longer has an activity;
                // the page rollback above has already happened.
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
               refreshEmptyView();
            }
        });
    }

    @Override
    public void initEvent() {
        mSwipeRefresh.setPtrHandler(new PtrHandler() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is advanced before the request; hnErr undoes this if the request fails.
                page++;
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                page = 1;
                // Shows the loading state until the response sets Success through the success path
                // or refreshEmptyView.
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                initData();
            }
        });
    }

    public final void initHeaderView() {
        // Inflated without a parent and then attached through addHeaderView, so it scrolls as the
        // first row.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_earning_total, null);
        totalView = (TextView) headView.findViewById(R.id.mTvTotal);
        emptyView = (TextView) headView.findViewById(R.id.mTvEmpty);
        typeView = (HnSkinTextView) headView.findViewById(R.id.mTvType);

        if ( popup==null) {
            popup = new DropdownPopup(mActivity);
            popup.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String text, String type) {
                    typeView.setText(text);
                    // The chosen type becomes the date_type of the next request, and that request
                    // starts again at page 1.
                    dateType = type;
                    page = 1;
                    initData();
                }

                @Override
                public void onDismiss() {
                    // Puts back the down arrow that the click handler swapped for the up arrow
                    // when the popup opened.
                    typeView.setRightDrawable(R.drawable.account_lower);
                }
            });
        }
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( popup==null) {
                    popup = new DropdownPopup(mActivity);
                }
                popup.show(v);
                typeView.setRightDrawable(R.drawable.account_upper);
            }
        });
        adapter.addHeaderView(headView);
    }

    public final void refreshEmptyView() {
        // Returns until initHeaderView has found the header views.
        if (emptyView == null) return;
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        // The empty notice sits in the header, so it shows while the list has no rows and hides
        // once a record arrives.
        emptyView.setVisibility(records.size() < 1 ? View.VISIBLE : View.GONE);
    }
}
