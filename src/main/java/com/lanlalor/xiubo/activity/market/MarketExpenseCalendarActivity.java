/*
 * Shows the user's consume records as a paged list with pull-to-refresh and load-more, fetched
 * through CarStoreController. getInitData wires the adapter over the shared items list, sets the
 * loading layout to Loading and requests page 1, and results come back through the RequestCallback
 * methods. A success replaces the list on page 1 or appends to it on later pages, then lets
 * PageUtils adjust the refresh mode from the page total. A failure sets mLastRequestFailed so the
 * next load-more or reload asks for the same page again, and shows either a no-network or an error
 * state.
 */
package com.lanlalor.xiubo.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.MarketExpenseCalendarAdapter;
import com.lanlalor.xiubo.model.MarketExpenseCalendarModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.store.car.CarStoreController;
import app.permission.ScreenUtil;
import com.hn.library.refresh.PtrHandler;
import net.elrarix.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import app.util.PageUtils;

public class MarketExpenseCalendarActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public CarStoreController presenter;
    public MarketExpenseCalendarAdapter adapter;

    public int pageNum = 1;

    /**
     * Given to the adapter in getInitData; requestSuccess clears or appends to this same list
     * before calling notifyDataSetChanged.
     */
    public List<MarketExpenseCalendarModel.DBean.ItemsBean> items = new ArrayList<>();

    /**
     * Set by requestFail and cleared by requestSuccess; while true, onLoadMoreBegin keeps pageNum,
     * so if page 2 fails the next pull-up requests page 2 again, not 3.
     */
    private boolean mLastRequestFailed;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.expense_record, true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_market_package;
    }

    @Override
    public void getInitData() {

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setHasFixedSize(true);
        presenter = new CarStoreController(mActivity);
        presenter.setView(this);
        mHnLoadingLayout.setEmptyImage(R.drawable.icon_empty);

        adapter = new MarketExpenseCalendarAdapter(mActivity, items);
        mRecycler.setAdapter(adapter);
        // BOTH lets the frame fire both handlers below, pull-down refresh and pull-up load-more.
        mRefresh.setMode(PtrFrameLayout.Mode.BOTH);

        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        mHnLoadingLayout.setOnReloadListener(this);
        mHnLoadingLayout.setEmptyImage(R.mipmap.icon_no_bill);
        mHnLoadingLayout.setEmptyText("暂时没有消费记录");
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request unless the last request failed, so
                // onReload resends whatever page this left in pageNum.
                if (!mLastRequestFailed) {
                    pageNum++;
                }
                presenter.getConsumeRecord(pageNum);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes requestSuccess clear the old rows instead of appending.
                pageNum = 1;
                presenter.getConsumeRecord(pageNum);
            }
        });
        // First load, shown under the Loading status set above.
        presenter.getConsumeRecord(pageNum);
    }


    @Override
    public void onReload(View view) {
        // Resends pageNum unchanged, which is the failed page or page 1 on the first load.
        presenter.getConsumeRecord(pageNum);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int code, String msg) {
        // Callbacks can arrive after unbind has nulled the views or while the screen is closing;
        // either case exits before touching the views.
        if (mHnLoadingLayout == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        mLastRequestFailed = true;
        done();
        closeRefresh(mRefresh);
        mHnLoadingLayout.stopLoading();
        // Code 2 is treated as having no network; any other code shows the generic error state.
        if (2 == code) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.No_Network);
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        // done() runs for every response, whatever its URL.
        done();
        if (url.equals("/user/store/consumeRecord")) {
            {
                mLastRequestFailed = false;
                mActivity.closeRefresh(mRefresh);
                mActivity.setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);

                MarketExpenseCalendarModel model = (MarketExpenseCalendarModel) object;
                // Page 1 replaces the list; for example, after a refresh the old 20 rows go before
                // the new ones are added, while page 3 adds to rows from pages 1 and 2.
                if (pageNum == 1) {
                    items.clear();
                }
                items.addAll(model.getD().getItems());
                adapter.notifyDataSetChanged();
                // The empty state is shown only when the whole list is empty, so an empty later
                // page leaves earlier rows on screen.
                if (items.size() == 0) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
                }
                // Passes the current page and the server's page total so the refresh mode can
                // follow whether more pages remain.
                PageUtils.setRefreshMode(mRefresh, pageNum, model.getD().getPagetotal());

            }

        }
    }


}
