/*
 * Shows a paged list of playback earnings with a total and a date-range selector in a list header.
 * initView builds the adapter over the shared items list and adds the header; initEvent wires
 * pull-to-refresh, load-more and reload to initData. Each of those sets page before calling
 * initData. initData sends page, a page size of 20 and dateType to the server: a reply for page 1
 * replaces the list, later pages append, and the total, empty label and load-more state are then
 * updated. The companion binding class fills recyclerview, mSwipeRefresh and mHnLoadingLayout,
 * which initView uses at once, so binding has to happen first.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnBillLiveBackEarnAdapter;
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

import app.widget.DropdownPopup;
import app.util.PageUtils;
import com.hn.library.refresh.PtrHandler;
import app.permission.AppInstallUtil;

import java.util.ArrayList;
import java.util.List;

public class HnBillLiveBackEarnFragment extends BaseFragment {

    /**
     * One-based page number: reset to 1 by a range change, refresh or reload, raised by load-more,
     * and lowered again when a later page fails.
     */
    public int page = 1;
    public RecyclerView recyclerview;
    public PtrClassicFrameLayout mSwipeRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public HnBillLiveBackEarnAdapter adapter;
    /**
     * initData clears and appends to this same list object and never replaces it.
     */
    public List<HnLiveBackEarnModel.DBean.ItemsBean> items = new ArrayList<>();
    public DropdownPopup popup;
    public TextView totalView, emptyView;
    public HnSkinTextView typeView;
    /**
     * Sent as date_type; starts as "day" and is replaced by the id of whatever the dropdown
     * returns.
     */
    public String dateType = "day";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hn_open_or_look;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HnBillLiveBackEarnAdapter(items);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        // The list area shows as loaded at once, before any data has arrived.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        initHeaderView();
    }

    public final void initHeaderView() {
        // The header is inflated without a parent and attached to the adapter as its header at the
        // end of this method.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.head_earning_total, null);
        totalView = (TextView)headerView.findViewById(R.id.mTvTotal);
        emptyView = (TextView)headerView.findViewById(R.id.mTvEmpty);
        typeView = (HnSkinTextView)headerView.findViewById(R.id.mTvType);

        // The popup and its select listener are set up only once, even if this method runs again.
        if (popup == null) {
            popup = new DropdownPopup(mActivity);
            popup.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String val, String id) {
                    typeView.setText(val);
                    // A new range restarts paging, so the reply for page 1 replaces the old list.
                    dateType = id;
                    page = 1;
                    initData();
                }

                @Override
                public void onDismiss() {
                    // The arrow goes back to the lower drawable when the popup closes; the click
                    // handler below sets the upper one while it is open.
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

        adapter.addHeaderView(headerView);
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
                // The page is raised before the request; hnErr lowers it again if the request
                // fails.
                page += 1;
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

    @Override
    public void initData() {
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pagesize",20);
        params.put("date_type",dateType);

        HnHttpUtils.getRequest("/user/amountrecord/playbackConsumeDot", params, "PLAY_BACK_CONSUME_DOT", new HnResponseHandler<HnLiveBackEarnModel>(mActivity,HnLiveBackEarnModel.class) {
            @Override
            public void hnSuccess(String responseInfo) {
                try {
                    // Returns without touching any view when mActivity is null.
                    if (mActivity == null) return;

                    mSwipeRefresh.refreshComplete();
                    // Only result code 0 updates the list; any other code just stops the refresh
                    // spinner and leaves the list, total and empty label as they were.
                    if (model.getC() == 0){
                        List<HnLiveBackEarnModel.DBean.ItemsBean> itemsBeans = model.getD().getItems();
                        // The total is formatted and then followed by the unit string from the app
                        // config.
                        totalView.setText(AppInstallUtil.formatCount(model.getD().getAmount_total())+ HnBaseApplication.getConfig().getDot());
                        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);

                        if(page==1){
                            items.clear();
                        }
                        if(itemsBeans!= null){
                            items.addAll(itemsBeans);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }

                        updateEmptyView();
                        // The 20 here must match the pagesize sent in the request, because it is
                        // compared with items.size() to decide load-more.
                        PageUtils.updateLoadMore(mSwipeRefresh,page, 20,items.size());
                    }
                } catch (Exception e) {
                    // Any exception while applying the reply is sent to hnErr with code 5, which
                    // rolls back the page and stops the spinner.
                    this.hnErr(5, "");
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                // For example, a failed page 3 sets page back to 2, so the next load-more asks for
                // page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                if (mActivity == null) return;
                mSwipeRefresh.refreshComplete();
                updateEmptyView();
            }
        });
    }

    public final void updateEmptyView() {
        // emptyView stays null until initHeaderView has run.
        if (emptyView == null) return;

        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        // The empty label is visible only when items holds no entries.
        emptyView.setVisibility(items.size() >= 1 ? View.GONE : View.VISIBLE);
    }

}
