/*
 * Bottom-sheet dialog showing gift contribution rankings for the two sides of a PK, with one tab
 * per side. Arguments from Companion.newInstance give the two user ids, an optional pk_log_id and
 * the starting tab. onViewCreated styles the tabs and builds the adapter, then loadCurrentTab
 * fetches page 1 of /pk/pkv2/giftLog for the selected side's id. Each successful response is
 * written into a fixed ten-slot list, padded with blank items, which the adapter displays. Tab
 * taps and pull-to-refresh both go back through loadCurrentTab, and tabType is the state they
 * share.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.pk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.adapter.PkContriAdapter;
import com.peltabex.livelibrary.model.PkContriModel;

import com.peltabex.livelibrary.R;
import com.hn.library.refresh.PtrDefaultHandler;
import com.jakewharton.rxbinding2.view.RxView;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PkContriDialogNew extends BaseDialogFragment2 {
    public static final PkContriDialogNew.Companion Companion = new PkContriDialogNew.Companion();
    /**
     * Selected tab: "my" loads user_id, and any other value loads other_id; it is also passed to
     * the adapter as the user type.
     */
    public String tabType = "my";
    public PkContriAdapter adapter;
    public String user_id;
    public String other_id;
    /**
     * Optional; each request includes it only when non-empty.
     */
    public String pk_log_id;
    public HashMap viewCache;
    /**
     * Every request asks for this page; nothing here requests a later one.
     */
    public final int firstPage = 1;
    /**
     * Ten blank placeholders used to reset the displayed slots before each response is copied in;
     * within this class it is only read.
     */
    public ArrayList<PkContriModel.DBean.ItemsBean> myItems = CollectionsKt.arrayListOf(new PkContriModel.DBean.ItemsBean[]{new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean()});
    /**
     * The list given to the adapter; it keeps ten entries, with response items first and
     * placeholders after.
     */
    public ArrayList<PkContriModel.DBean.ItemsBean> otherItems = CollectionsKt.arrayListOf(new PkContriModel.DBean.ItemsBean[]{new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean(), new PkContriModel.DBean.ItemsBean()});

    public final ArrayList<PkContriModel.DBean.ItemsBean> getMyItems() {
        return this.myItems;
    }

    public final ArrayList<PkContriModel.DBean.ItemsBean> getOtherItems() {
        return this.otherItems;
    }

    public static final void loadCurrentTab(PkContriDialogNew dialog) {
        dialog.loadCurrentTab();
    }

    public static final void finishRefresh(PkContriDialogNew dialog) {
        dialog.finishRefresh();
    }

    public static final void setTabType(PkContriDialogNew dialog, String tabType) {
        dialog.tabType = tabType;
    }

    public final PkContriAdapter getContriAdapter() {
        return this.adapter;
    }

    public final void loadCurrentTab() {
        // Needs the adapter, so this may run only after initRecycler has created it; the tab is
        // set on the adapter before the request goes out.
        this.adapter.setUserType(this.tabType);
        if (this.tabType.equals("my")) {
            this.loadGifts(this.firstPage, this.user_id);
        } else {
            this.loadGifts(this.firstPage, this.other_id);
        }

    }

    public final void initRecycler() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.mRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The adapter starts with the ten placeholders in otherItems, before any response has
        // arrived.
        this.adapter = new PkContriAdapter(this.otherItems, this.tabType);
        recyclerView.setAdapter(this.adapter);
        ((PtrClassicFrameLayout) this.findCachedView(R.id.mRefresh)).setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                PkContriDialogNew.loadCurrentTab(PkContriDialogNew.this);
            }
        });
        // Initial load for the tab chosen in onCreate.
        this.loadCurrentTab();
    }

    public final void finishRefresh() {
        // findCachedView returns null once there is no root view, so a response arriving after the
        // view is gone only skips the spinner update.
        PtrFrameLayout layout = (PtrClassicFrameLayout) this.findCachedView(R.id.mRefresh);
        if (layout != null) {
            layout.refreshComplete();
        }

    }

    public final void initView() {
        // Styles the starting tab from tabType; any value other than "my" selects the other tab.
        if (this.tabType.equals("my")) {
            // The visible marker and the darker text show the selected tab.
            this.findCachedView(R.id.v_my).setVisibility(View.VISIBLE);
            this.findCachedView(R.id.v_other).setVisibility(View.GONE);
            ((TextView) this.findCachedView(R.id.tv_my)).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_333333));
            ((TextView) this.findCachedView(R.id.tv_other)).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_999999));
        } else {
            this.findCachedView(R.id.v_my).setVisibility(View.GONE);
            this.findCachedView(R.id.v_other).setVisibility(View.VISIBLE);
            ((TextView) this.findCachedView(R.id.tv_other)).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_333333));
            ((TextView) this.findCachedView(R.id.tv_my)).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_999999));
        }

        // Only the first click in each 500 ms window passes, so rapid taps start at most one load
        // per window; the handler restyles the tabs, sets tabType, then reloads.
        RxView.clicks((TextView) this.findCachedView(R.id.tv_my)).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(SchedulerUtils.mainToMain()).compose(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                PkContriDialogNew.this.findCachedView(R.id.v_my).setVisibility(View.VISIBLE);
                PkContriDialogNew.this.findCachedView(R.id.v_other).setVisibility(View.GONE);
                ((TextView)
                        PkContriDialogNew.this.findCachedView(R.id.tv_my)).setTextColor(ContextCompat.getColor(PkContriDialogNew.this.requireContext(), R.color.color_333333));
                ((TextView) PkContriDialogNew.this.findCachedView(R.id.tv_other)).setTextColor(ContextCompat.getColor(PkContriDialogNew.this.requireContext(), R.color.color_999999));
                // tabType must be set before loadCurrentTab, which reads it to choose the id and
                // the adapter type.
                PkContriDialogNew.this.tabType = "my";
                PkContriDialogNew.loadCurrentTab(PkContriDialogNew.this);
            }
        });


        RxView.clicks((TextView) this.findCachedView(R.id.tv_other)).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(SchedulerUtils.mainToMain()).compose(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                PkContriDialogNew.this.findCachedView(R.id.v_my).setVisibility(View.GONE);
                PkContriDialogNew.this.findCachedView(R.id.v_other).setVisibility(View.VISIBLE);
                ((TextView) PkContriDialogNew.this.findCachedView(R.id.tv_other)).setTextColor(ContextCompat.getColor(PkContriDialogNew.this.requireContext(), R.color.color_333333));
                ((TextView) PkContriDialogNew.this.findCachedView(R.id.tv_my)).setTextColor(ContextCompat.getColor(PkContriDialogNew.this.requireContext(), R.color.color_999999));
                PkContriDialogNew.this.tabType = "other";
                PkContriDialogNew.loadCurrentTab(PkContriDialogNew.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.user_id = bundle.getString("user_id");
            this.other_id = bundle.getString("other_id");
            this.pk_log_id = bundle.getString("pk_log_id");
            // A missing or empty strType falls back to "my"; e.g. a strType of "other" opens on
            // the tab that loads other_id.
            this.tabType = TextUtils.isEmpty(bundle.getString("strType")) ? "my" : bundle.getString("strType");
            LogUtil.debugWithTag("pk双方的id", "user_id--->" + this.user_id + "  other_id--->" + this.other_id);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, but its click handlers fire only later, after initRecycler has
        // created the adapter that loadCurrentTab uses.
        this.initView();
        this.initRecycler();
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogBottomSlideAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_pk_contri;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public final void loadGifts(int page, String user_id) {
        // A blank id sends no request: the toast depends on which tab is selected, and
        // finishRefresh stops the pull-to-refresh spinner.
        if (StringsKt.isBlank(user_id)) {
            if (this.tabType.equals("my")) {
                ToastUtil.showBottomToast("我方id为空");
            } else {
                ToastUtil.showBottomToast("对方id为空");
            }
            this.finishRefresh();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("user_id", user_id);
        if (!TextUtils.isEmpty(this.pk_log_id)) {
            params.put("pk_log_id", this.pk_log_id);
        }

        HnHttpUtils.postRequest("/pk/pkv2/giftLog", params, "/pk/pkv2/giftLog", new HnResponseHandler<PkContriModel>(PkContriModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The spinner is stopped first, so it ends whichever way the rest of this method
                // exits.
                PkContriDialogNew.finishRefresh(PkContriDialogNew.this);
                // reset the shown list to empty placeholders, then fill in at most ten entries
                int size = PkContriDialogNew.this.getMyItems().size();
                // Copying every placeholder back clears rows left from the previous tab or
                // refresh; e.g. a response of 3 items after one of 7 leaves slots 3 to 9 blank,
                // not stale.
                int index = 0;

                while (index < size) {
                    PkContriDialogNew.this.getOtherItems().set(index, PkContriDialogNew.this.getMyItems().get(index));
                    ++index;
                }

                int count = this.model.getD().getItems().size();

                for (int i = 0; i < count; ++i) {
                    if (i > 9) {
                        return;
                    }

                    PkContriDialogNew.this.getOtherItems().set(i, this.model.getD().getItems().get(i));
                }

                PkContriDialogNew.this.getContriAdapter().setItems(PkContriDialogNew.this.getOtherItems());
            }

            @Override
            public void hnErr(int code, String msg) {
                // Only the spinner is stopped and the message shown; the list keeps its previous
                // contents.
                PkContriDialogNew.finishRefresh(PkContriDialogNew.this);
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * The same lazy lookup as in the anchors dialog: null without a root view, otherwise found
     * once and then cached.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing prevents views of a destroyed hierarchy from being reused if the view is
        // created again.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public PkContriDialogNew() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Bundle keys must match those read in onCreate; strType may be null or empty to open on
         * the "my" tab.
         */
        public final PkContriDialogNew newInstance(String user_id, String other_id, String pk_log_id, String strType) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", user_id);
            bundle.putString("pk_log_id", pk_log_id);
            bundle.putString("other_id", other_id);
            bundle.putString("strType", strType);
            PkContriDialogNew contri = new PkContriDialogNew();
            contri.setArguments(bundle);
            return contri;
        }
    }
}
