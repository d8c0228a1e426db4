/*
 * Shows a paged list of records fetched from the "/user/amountrecord/videoConsumeDot" endpoint,
 * under a header with a total amount, an empty-state message and a date-type picker. initView
 * builds the adapter and header, and initEvent wires pull-to-refresh, load-more and reload. Each
 * of these, and each picker choice, sets page or dateType before calling initData. initData
 * replaces the items list handed to the adapter on page 1 and appends to it on later pages, then
 * updates the adapter and the empty view.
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
import com.lanlalor.xiubo.adapter.HnBillVideoShowEarnAdapter;
import com.lanlalor.xiubo.model.HnLiveBackEarnModel;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.reslibrarytwo.HnSkinTextView;

import com.hn.library.refresh.PtrHandler;
import app.permission.AppInstallUtil;
import app.widget.DropdownPopup;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

//收入
public class HnBillVideoShowEarnFragment extends BaseFragment {

    //刷新头
    @BindView(R.id.ptr_refresh)
    public PtrClassicFrameLayout mSwipeRefresh;

    //加载跟布局
    @BindView(R.id.mHnLoadingLayout)
    public HnLoadingLayout mHnLoadingLayout;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * These header widgets stay null until initHeaderView inflates the header, which is why
     * updateEmptyView checks emptyView first.
     */
    public TextView totalView;
    public TextView emptyView;
    public HnSkinTextView typeView;
    public DropdownPopup dateTypePopup;
    public HnBillVideoShowEarnAdapter adapter;

    /**
     * One-based page index sent with each request. Load-more increments it; refresh, reload and a
     * date-type change reset it to 1; a failed load past page 1 steps it back.
     */
    public int page = 1;

    public List<HnLiveBackEarnModel.DBean.ItemsBean> items = new ArrayList<>();

    /**
     * Sent as date_type. It starts as "day" and is replaced by the type chosen in the popup.
     */
    public String dateType = "day";


    @Override
    public int getContentViewId() {
        return R.layout.fragment_hn_open_or_look;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter must exist before initHeaderView runs, because that method adds the header
        // to it.
        adapter = new HnBillVideoShowEarnAdapter(items);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        initHeaderView();
    }

    @Override
    public void initData() {
        // Each request asks for 20 rows, and the same 20 is passed to PageUtils.updateLoadMore, so
        // both values must change together.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pagesize",20);
        params.put("date_type",dateType);
        HnHttpUtils.getRequest("/user/amountrecord/videoConsumeDot",params,TAG,
                new HnResponseHandler<HnLiveBackEarnModel>(mActivity,HnLiveBackEarnModel.class) {
            @Override
            public void hnSuccess(String responseInfo) {
                try {
                    // The callback can arrive after the fragment has lost its activity, so it
                    // returns before touching any views.
                    if (mActivity == null) return;
                    mSwipeRefresh.refreshComplete();
                    // Only a code of 0 updates the list and total; any other code just ends the
                    // refresh.
                    if (model.getC() == 0) {
                        // This local list shadows the field, so the field is reached through
                        // HnBillVideoShowEarnFragment.this.
                        List<HnLiveBackEarnModel.DBean.ItemsBean> items = model.getD().getItems();
                        totalView.setText(AppInstallUtil.formatAmount(model.getD().getAmount_total())+ HnBaseApplication.getConfig().getDot());
                        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                        // On page 1 the list is replaced: a refresh after three loaded pages of 20
                        // clears the 60 rows before adding the new ones. On page 2 or later, the
                        // new rows are appended to what is shown.
                        if (page == 1) {
                            HnBillVideoShowEarnFragment.this.items.clear();
                        }
                        if (items != null) {
                            HnBillVideoShowEarnFragment.this.items.addAll(items);
                        }
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                        updateEmptyView();
                        PageUtils.updateLoadMore(mSwipeRefresh, page, 20, HnBillVideoShowEarnFragment.this.items.size());
                    }
                } catch (Exception e) {
                    // Any exception while applying the response takes the error path, so the page
                    // is rolled back and the refresh ended, as for a failed request.
                    hnErr(5, "");
                }
            }

            @Override
            public void hnErr(int failurCode, String errString) {
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (page > 1) page--;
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
            public void onLoadMoreBegin(PtrFrameLayout frame) {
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
                mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                initData();
            }
        });
    }

    public final void initHeaderView() {
        // The header is inflated without a parent and is added as the adapter's header at the end
        // of this method.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.head_earning_total, null);
        totalView = (TextView) headerView.findViewById(R.id.mTvTotal);
        emptyView = headerView.findViewById(R.id.mTvEmpty);
        typeView = (HnSkinTextView) headerView.findViewById(R.id.mTvType);
        if (dateTypePopup == null) {
            dateTypePopup = new DropdownPopup(mActivity);
            dateTypePopup.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String text, String type) {
                    // A choice updates the label and reloads from page 1 with the new date type.
                    typeView.setText(text);
                    dateType = type;
                    page = 1;
                    initData();
                }

                @Override
                public void onDismiss() {
                    // The arrow drawable is set to upper when the popup opens in onClick and back
                    // to lower when it is dismissed.
                    typeView.setRightDrawable(R.drawable.account_lower);
                }
            });
        }
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateTypePopup == null)
                    dateTypePopup = new DropdownPopup(mActivity);
                dateTypePopup.show(v);
                typeView.setRightDrawable(R.drawable.account_upper);
            }
        });
        adapter.addHeaderView(headerView);
    }

    public final void updateEmptyView() {
        if (emptyView == null) return;
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        int size = items.size();
        // For example, 0 items shows the empty message, and 1 or more hides it.
        emptyView.setVisibility(size >= 1 ? View.GONE : View.VISIBLE);
    }

}
