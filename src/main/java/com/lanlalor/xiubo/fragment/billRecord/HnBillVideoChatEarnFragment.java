/*
 * Shows a paged list of video chat earnings below a header that holds the period total, an
 * empty-state text and a period picker. initView builds the adapter over mItems and then the
 * header. Pull-to-refresh, load-more, reload and picker selection all adjust mPage (and mDateType)
 * and then call initData, which fetches one page of 20 rows. A successful response replaces the
 * rows on page 1 or appends them on later pages, then updates the total, the empty text and the
 * load-more state. A failure steps mPage back so that the same page is requested again.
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
import com.lanlalor.xiubo.adapter.HnBillVideoChatEarnAdapter;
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

import app.permission.AppInstallUtil;
import app.util.PageUtils;
import app.widget.DropdownPopup;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频收益记录
 */
public class HnBillVideoChatEarnFragment extends BaseFragment {
    public RecyclerView recyclerview;
    public PtrClassicFrameLayout mSwipeRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    /**
     * Page sent to the server, starting at 1. Refresh, reload and picker selection reset it to 1,
     * load-more raises it, and hnErr lowers it again when a later page fails.
     */
    public int mPage = 1;
    /**
     * The adapter is built on this same list instance in initView, so initData only changes it in
     * place and then notifies the adapter.
     */
    public List<HnLiveBackEarnModel.DBean.ItemsBean> mItems = new ArrayList<>();
    public HnBillVideoChatEarnAdapter mAdapter;

    public TextView mTotalView;
    public TextView mEmptyView;
    public HnSkinTextView mTypeView;

    public DropdownPopup mPicker;
    /**
     * Sent as date_type; starts as "day" and is replaced by the value of the entry picked in the
     * dropdown.
     */
    public String mDateType = "day";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hn_open_or_look;
    }


    @Override
    public void initData() {
        // Each call requests page mPage with 20 rows for the current mDateType. The callbacks read
        // the fragment's fields when the response arrives, not values captured here.
        RequestParams params = new RequestParams();
        params.put("page", mPage);
        params.put("pagesize", 20);
        params.put("date_type", mDateType);
        HnHttpUtils.getRequest("/user/amountrecord/chatConsumeDot", params, TAG, new HnResponseHandler<HnLiveBackEarnModel>(mActivity, HnLiveBackEarnModel.class) {
            @Override
            public void hnSuccess(String responseInfo) {
                try {
                    // The fragment may be detached by the time the response arrives; in that case
                    // no views are touched.
                    if (mActivity == null) {
                        return;
                    }
                    mSwipeRefresh.refreshComplete();
                    // Only a result code of 0 updates the list; any other code just ends the
                    // refresh indicator.
                    if (model.getC() == 0) {
                        List<HnLiveBackEarnModel.DBean.ItemsBean> items =
                                model.getD().getItems();
                        // The total is the formatted amount followed by the unit text from the app
                        // configuration.
                        mTotalView.setText(AppInstallUtil.formatAmount(model.getD().getAmount_total()) + HnBaseApplication.getConfig().getDot());
                        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                        // Page 1 means a fresh load (refresh, reload or new period), so old rows
                        // are dropped; later pages append. For example, after pages 1 and 2 (40
                        // rows), a page 3 with 5 rows gives 45.
                        if (mPage == 1) {
                            mItems.clear();
                        }
                        if (items != null) {
                            mItems.addAll(items);
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        updateEmptyView();
                        // enables or disables loading more depending on how many items this page returned
                        PageUtils.updateLoadMore(mSwipeRefresh, mPage, 20, mItems.size());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a missing d object, goes
                    // to the failure path so the page rollback and refresh reset still happen.
                    hnErr(5, "");
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                // Undoes the load-more increment: if page 3 fails, mPage returns to 2 so the next
                // load-more asks for 3 again. This runs before the detach check, so the counter is
                // corrected either way.
                if (mPage > 1) {
                    mPage--;
                }
                if (mActivity == null) {
                    return;
                }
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
                // A pull-down restarts from page 1, which makes the success handler clear the old
                // rows.
                mPage = 1;
                initData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Asks for the next page; hnErr undoes this increment if the request fails.
                ++mPage;
                initData();
            }

        });
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
                               @Override
                               public void onReload(View v) {
                                   mPage = 1;
                                   // Shows the loading state while the first page is fetched
                                   // again.
                                   mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
                                   initData();
                               }
                           }
        );
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter shares mItems, and it must exist before initHeadView runs, because that
        // method adds the header to it.
        mAdapter = new HnBillVideoChatEarnAdapter(mItems);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        initHeadView();
    }


    public final void initHeadView() {
        // The header is inflated without a parent and handed to the adapter as a header view.
        View head = LayoutInflater.from(mActivity).inflate(R.layout.head_earning_total, null);
        mTotalView = head.findViewById(R.id.mTvTotal);
        mEmptyView = head.findViewById(R.id.mTvEmpty);
        mTypeView = head.findViewById(R.id.mTvType);
        // The picker is created once and keeps this listener. Picking a period resets to page 1,
        // so the list is replaced rather than appended.
        if (mPicker == null) {
            mPicker = new DropdownPopup(mActivity);
            mPicker.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String name, String value) {
                    mTypeView.setText(name);
                    mDateType = value;
                    mPage = 1;
                    initData();
                }

                @Override
                public void onDismiss() {
                    // Restores the downward arrow when the popup closes, matching the upward arrow
                    // set when it opens.
                    mTypeView.setRightDrawable(R.drawable.account_lower);
                }
            });
        }
        mTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicker == null) {
                    mPicker = new DropdownPopup(mActivity);
                }
                mPicker.show(v);
                mTypeView.setRightDrawable(R.drawable.account_upper);
            }
        });
        mAdapter.addHeaderView(head);
    }

    public final void updateEmptyView() {
        // Does nothing until initHeadView has built the header, since the empty text lives there.
        if (mEmptyView == null) {
            return;
        }
        // An empty result is shown through the header text rather than the loading layout, so the
        // layout stays in Success even when no rows exist.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        mEmptyView.setVisibility(mItems.size() < 1 ? View.VISIBLE : View.GONE);
    }
}
