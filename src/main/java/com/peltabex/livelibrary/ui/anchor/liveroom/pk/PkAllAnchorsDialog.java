/*
 * Bottom-sheet dialog that lists anchors available for a PK and hands the tapped anchor to an
 * AnchorListView listener before closing. It loads them from /pk/pkv2/anchorList ten per page.
 * onViewCreated wires the two icon buttons, builds the adapter over the items list and starts the
 * first load. Pull-to-refresh reloads page 1 and replaces items, while load-more increments page
 * and appends. page and items are the state shared by the refresh handler and the network
 * callbacks, and each callback ends the refresh animation through finishRefresh.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.pk;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.adapter.AllAnchorsAdapter;
import com.peltabex.livelibrary.model.AllPkAnchorItem;

import com.peltabex.livelibrary.R;
import app.pk.contract.AnchorListView;
import app.permission.Position;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * pk所有主播
 */
public final class PkAllAnchorsDialog extends BaseDialogFragment2 {
    /**
     * Maps view ids to views found under the dialog's root; filled lazily by findCachedView and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Receives the picked anchor and the two icon-button actions; the handlers call it without a
     * null check, so setListener must be called before the dialog is shown.
     */
    public AnchorListView listener;
    /**
     * Last requested page, starting at 1; refreshData resets it, load-more increments it, and a
     * failed load-more steps it back.
     */
    public int page = 1;
    public AllAnchorsAdapter pkCoAdapter;
    private long lastItemClickTime;

    /**
     * Anchors shown in the list, in response order; a TOP load clears it before adding, and a BOTH
     * load appends to it.
     */
    public ArrayList<AllPkAnchorItem.DBean.ItemsBean> items = new ArrayList<>();

    static {
        new Companion();
    }

    public static final ArrayList getItems(PkAllAnchorsDialog dialog) {
        return dialog.items;
    }

    public static final void loadAnchors(PkAllAnchorsDialog dialog, Position position, int page,
                                         String kw) {
        dialog.loadAnchors(position, page, kw);
    }

    public static final void refreshData(PkAllAnchorsDialog dialog) {
        dialog.refreshData();
    }

    public static final void finishRefresh(PkAllAnchorsDialog dialog) {
        dialog.finishRefresh();
    }

    public final AllAnchorsAdapter getPkCoAdapter() {
        return this.pkCoAdapter;
    }

    public final void initRecycler() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.mRecycler_allpk);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The adapter is created before refreshData below, because the network callback reaches it
        // through getPkCoAdapter.
        this.pkCoAdapter = new AllAnchorsAdapter();
        recyclerView.setAdapter(this.pkCoAdapter);
        this.pkCoAdapter.setNewData(this.items);
        this.pkCoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                // Taps less than a second after the last accepted one are dropped; elapsedRealtime
                // is used so wall-clock changes cannot shrink or stretch the gap.
                long now = SystemClock.elapsedRealtime();
                if (now - PkAllAnchorsDialog.this.lastItemClickTime < 1000L) {
                    return;
                }
                PkAllAnchorsDialog.this.lastItemClickTime = now;
                // just emits the tapped row at once, so the consumer runs synchronously: the
                // listener gets the anchor, then the dialog closes.
                Observable.just(PkAllAnchorsDialog.this.getPkCoAdapter().getItem(position)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<AllPkAnchorItem.DBean.ItemsBean
                >() {
                    @Override
                    public final void accept(AllPkAnchorItem.DBean.ItemsBean item) {
                        PkAllAnchorsDialog.this.getListener().onItemSelected(item);
                        PkAllAnchorsDialog.this.dismiss();
                    }
                });
            }
        });
        // First load: page 1 with Position.TOP, so the list starts empty and is then filled.
        this.refreshData();
        ((PtrClassicFrameLayout) this.findCachedView(R.id.mRefresh_allpk)).setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // a full page means there may be more to load
                if (PkAllAnchorsDialog.this.items.size() % 10 == 0) {
                    // Example: with 20 items, page goes from 2 to 3 and page 3 is appended; with
                    // 23 items the last page was short, so only the spinner is stopped.
                    PkAllAnchorsDialog dialog = PkAllAnchorsDialog.this;
                    PkAllAnchorsDialog.setPage(dialog, PkAllAnchorsDialog.getPage(dialog) + 1);
                    PkAllAnchorsDialog.loadAnchors(dialog, Position.BOTH, PkAllAnchorsDialog.getPage(dialog), null);
                } else {
                    PkAllAnchorsDialog.finishRefresh(PkAllAnchorsDialog.this);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                PkAllAnchorsDialog.refreshData(PkAllAnchorsDialog.this);
            }
        });
    }

    public final void refreshData() {
        // Page 1 with Position.TOP makes hnSuccess clear items before adding, so a refresh
        // replaces the list rather than growing it.
        this.page = 1;
        this.loadAnchors(Position.TOP, this.page, null);
    }

    public final void finishRefresh() {
        try {
            // Skips the view lookup once the fragment is no longer attached, for example when a
            // request finishes after dismissal; anything thrown by the lookup or by
            // refreshComplete is only logged.
            if (!this.isAdded()) {
                return;
            }

            ((PtrClassicFrameLayout) this.findCachedView(R.id.mRefresh_allpk)).refreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initView() {
        ((ImageView) this.findCachedView(R.id.iv_sreach)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This icon only notifies the listener and closes; loadAnchors is not called here.
                PkAllAnchorsDialog.this.getListener().onLoadMoreDone();
                PkAllAnchorsDialog.this.dismiss();
            }
        });
        ((ImageView) this.findCachedView(R.id.iv_all_random_pk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PkAllAnchorsDialog.this.getListener().onRefreshDone();
                PkAllAnchorsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initRecycler need the inflated root, which getView returns from this point
        // on; initRecycler also starts the first load.
        this.initView();
        this.initRecycler();
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogBottomSlideAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_pk_dialog;
    }

    @Override
    public int getDialogGravity() {
        // With the width and height below: a full-width sheet at the bottom.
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

    public static final int getPage(PkAllAnchorsDialog dialog) {
        return dialog.page;
    }

    public static final void setPage(PkAllAnchorsDialog dialog, int page) {
        dialog.page = page;
    }

    /**
     * Posts one page request of ten. position decides how a success is merged: TOP replaces items
     * and BOTH appends; on failure BOTH also rolls page back.
     */
    public final void loadAnchors(final Position position, int page, String kw) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 10);
        // kw is sent only when non-empty; the callers shown here always pass null.
        if (kw != null && kw.length() != 0) {
            params.put("kw", kw);
        }

        HnHttpUtils.postRequest("/pk/pkv2/anchorList", params, "/pk/pkv2/anchorList", new HnResponseHandler<AllPkAnchorItem>(AllPkAnchorItem.class) {
            @Override
            public void hnSuccess(String response) {
                if (Position.TOP == position) {
                    PkAllAnchorsDialog.this.items.clear();
                }

                PkAllAnchorsDialog.this.items.addAll(this.model.getD().getItems());
                PkAllAnchorsDialog.this.getPkCoAdapter().notifyDataSetChanged();
                PkAllAnchorsDialog.finishRefresh(PkAllAnchorsDialog.this);
            }

            @Override
            public void hnErr(int code, String msg) {
                PkAllAnchorsDialog.finishRefresh(PkAllAnchorsDialog.this);
                // A failed append rolls page back so the next load-more asks for the same page
                // again; e.g. a request for page 3 fails, page becomes 2, and the next attempt
                // requests 3.
                if (Position.BOTH == position) {
                    PkAllAnchorsDialog.this.page = page - 1;
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public final AnchorListView getListener() {
        return this.listener;
    }

    public final PkAllAnchorsDialog setListener(AnchorListView listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns null while there is no root view, before the view exists or after it is destroyed;
     * otherwise it looks the id up once and reuses the result.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a recreated view would be served stale views from the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public PkAllAnchorsDialog() {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
