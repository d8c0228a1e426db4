/*
 * Shows a paged list of income records under a header with the total, inside a pull-to-refresh
 * frame and a loading layout. Refresh, load-more, reload and date selection each set page (and
 * date_type for a date choice), then call requestIncomeData. That method posts page and dateType.
 * The callback reads page again when the response arrives, to choose between replacing the rows,
 * appending them, showing Empty or Error, or stepping the page back. All view lookups go through
 * findCachedView, which caches each view by id.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnIncomeDetailsAdapter;
import com.lanlalor.xiubo.model.HnIncomeDetailsModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;
import app.widget.DropdownPopup;
import app.permission.ScreenUtil;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：收益详情
 */

public final class HnIncomeDetailsActivity extends BaseActivity
        implements HnLoadingLayout.OnReloadListener {

    /**
     * One-based page number sent with each request. Refresh, reload and date selection reset it to
     * 1, load-more increments it, and a failed later page decrements it.
     */
    public int page = 1;
    /**
     * Built on the first getAdapter call, not when the activity is constructed.
     */
    public final Lazy adapter = LazyKt.lazy(IncomeDetailsAdapterFactory.INSTANCE);
    /**
     * Stays null until initAdapter inflates the header, and the success handler skips the total
     * while it is null.
     */
    public TextView totalIncomeText;
    public DropdownPopup datePicker;
    /**
     * Sent as date_type on every request, and replaced by the type from each dropdown selection.
     */
    public String dateType = "day";
    /**
     * Maps a view id to its view, and is created on the first findCachedView call.
     */
    public HashMap viewCache;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_income_details;
    }

    @Override
    public void getInitData() {
        // Refresh, load-more and reload all reach the request through this method.
        requestIncomeData();
    }

    public final void initAdapter() {
        ((RecyclerView) findCachedView(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedView(R.id.mRecyclerView)).setAdapter(getAdapter());
        // The header is inflated without a parent, and its tv_number view later shows the total.
        final View view = View.inflate(this, R.layout.header_invite_user_layout, null);
        totalIncomeText = view.findViewById(R.id.tv_number);
        // As an adapter header, it sits above the record rows and is not replaced by setNewData.
        getAdapter().addHeaderView(view);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("收益详情", true);

        ((HnLoadingLayout) findCachedView(R.id.mLoadingLayout)).setOnReloadListener(this);
        ((HnLoadingLayout) findCachedView(R.id.mLoadingLayout)).setStatus(HnLoadingLayout.Loading);
        ((PtrClassicFrameLayout) findCachedView(R.id.mPtr)).setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                Intrinsics.checkParameterIsNotNull(frame, "frame");
                // The page is advanced before the request and is stepped back if the request
                // fails.
                page++;
                getInitData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Intrinsics.checkParameterIsNotNull(frame, "frame");
                // With page back at 1, the success handler replaces the rows instead of appending
                // to them.
                page = 1;
                getInitData();
            }
        });
        initAdapter();
        // The selection listener is attached only to the popup created here.
        if (datePicker == null) {
            datePicker = new DropdownPopup(this);
            datePicker.setOnSelectListener(new DropdownPopup.OnSelectListener() {
                @Override
                public void onSelect(String text, String type) {
                    TextView rightView = HnIncomeDetailsActivity.this.tvImmersionRight;
                    Intrinsics.checkExpressionValueIsNotNull(rightView, "tvImmersionRight");
                    rightView.setText(text);
                    // A selection shows its text in the title, stores its type and reloads from
                    // page 1 with that date_type.
                    dateType = type;
                    page = 1;
                    requestIncomeData();
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        // Clicking the title's right text opens the dropdown anchored to that view.
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (datePicker == null) {
                    datePicker = new DropdownPopup(HnIncomeDetailsActivity.this);
                }
                DropdownPopup popup = datePicker;
                if (popup == null) {
                    Intrinsics.throwNpe();
                }
                popup.show(it);
            }
        });
        TextView tvImmersionRight = this.tvImmersionRight;
        Intrinsics.checkExpressionValueIsNotNull(tvImmersionRight, "tvImmersionRight");
        tvImmersionRight.setVisibility(View.VISIBLE);
        tvImmersionRight = this.tvImmersionRight;
        Intrinsics.checkExpressionValueIsNotNull(tvImmersionRight, "tvImmersionRight");
        // Initial label shown while dateType still holds its default "day".
        tvImmersionRight.setText("今日");
    }

    @Override
    public void onReload(View v) {
        // Reload starts over at page 1, so a success replaces whatever the list held.
        page = 1;
        getInitData();
    }


    public final void requestIncomeData() {
        RequestParams params = new RequestParams();
        // The page is sent as a string, so page 3 is sent as "3".
        params.put("page", "" + String.valueOf(this.page));
        params.put("date_type", "" + this.dateType);
        // The response is parsed into HnIncomeDetailsModel, which the callbacks read as
        // this.model.
        HnHttpUtils.postRequest("/user/amountrecord/inviteIncreaseCoin", params, "/user/invite/index", new HnResponseHandler<HnIncomeDetailsModel>(HnIncomeDetailsModel.class) {
            @Override
            public void hnSuccess(String response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                // Once the activity is finishing, the result is dropped and no views are touched.
                if (!HnIncomeDetailsActivity.this.isFinishing()) {
                    ((PtrClassicFrameLayout) HnIncomeDetailsActivity.this.findCachedView(R.id.mPtr)).refreshComplete();
                    // Success is set first, and an empty page 1 overrides it with Empty below.
                    HnIncomeDetailsActivity.this.setLoadViewState(HnLoadingLayout.Success, (HnLoadingLayout) HnIncomeDetailsActivity.this.findCachedView(R.id.mLoadingLayout));
                    HnIncomeDetailsModel model = this.model;
                    // An empty page 1 switches the layout to state Empty. An empty later page leaves
                    // the list as it is.
                    if (model.getD() != null && model.getD().getRecord_list().getItems().size() > 0) {
                        if (HnIncomeDetailsActivity.this.page == 1) {
                            if (HnIncomeDetailsActivity.this.totalIncomeText != null) {
                                // The total is read only from page 1. An amount of 120 shows as
                                // "合计收益：120钻石".
                                HnIncomeDetailsActivity.this.totalIncomeText.setText("合计收益：" + model.getD().getAmount_total() + "钻石");
                            }
                            // Page 1 replaces every row shown before, including rows kept from an
                            // earlier date type.
                            getAdapter().setNewData(model.getD().getRecord_list().getItems());
                        } else {
                            // Every page after the first is appended to the rows already shown.
                            getAdapter().addData(model.getD().getRecord_list().getItems());
                        }
                        // Returning here skips the Empty check below.
                        return;
                    }

                    if (HnIncomeDetailsActivity.this.page == 1) {
                        HnIncomeDetailsActivity.this.setLoadViewState(HnLoadingLayout.Empty, (HnLoadingLayout) HnIncomeDetailsActivity.this.findCachedView(R.id.mLoadingLayout));
                    }

                }
            }

            @Override
            public void hnErr(int errCode, String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                if (!HnIncomeDetailsActivity.this.isFinishing()) {
                    ((PtrClassicFrameLayout) HnIncomeDetailsActivity.this.findCachedView(R.id.mPtr)).refreshComplete();
                    // A failed first page shows layout state Error. A failed later page keeps the
                    // current list, shows the message and steps the page back.
                    if (HnIncomeDetailsActivity.this.page == 1) {
                        HnIncomeDetailsActivity.this.setLoadViewState(HnLoadingLayout.Error, (HnLoadingLayout) HnIncomeDetailsActivity.this.findCachedView(R.id.mLoadingLayout));
                    } else {
                        // If load-more moved page from 2 to 3 and that request fails, page goes
                        // back to 2, so the next load-more asks for 3 again.
                        HnIncomeDetailsActivity.this.page--;
                        ToastUtil.showBottomToast(msg);
                    }

                }
            }
        });
    }

    /**
     * The first call creates the adapter through IncomeDetailsAdapterFactory. Later calls return that same
     * instance.
     */
    public final HnIncomeDetailsAdapter getAdapter() {
        return (HnIncomeDetailsAdapter) adapter.getValue();
    }

    /**
     * Looks up a view by id and keeps it in a cache for later calls.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        // A null result from findViewById is cached as null, so the next call for that id looks
        // the view up again.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

}
