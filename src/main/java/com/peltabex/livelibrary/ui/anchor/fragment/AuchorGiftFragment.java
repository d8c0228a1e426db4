/*
 * Lists gift records for one type, with a header showing a formatted total amount and a people
 * count. GiftPresenter does the loading and reports back through requestSuccess and requestFail,
 * because the fragment is its listener. Rows collect in giftItems, and the adapter's own empty
 * view is shown when the list has none. Load-more raises the shared page counter, refresh resets
 * it to 1 and clears the list, and a failure lowers it again.
 */
package com.peltabex.livelibrary.ui.anchor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnSpacesItemDecoration;
import com.peltabex.livelibrary.adapter.HnGiftInAuchorFAdapter;
import com.peltabex.livelibrary.model.HnGiftListDModel;
import com.peltabex.livelibrary.model.bean.GiftItem;

import app.image.ImageLoader;
import com.hn.library.refresh.PtrHandler;
import app.permission.AppInstallUtil;
import app.permission.ToastUtil;
import com.peltabex.livelibrary.R;
import app.live.core.logic.callback.GiftRequestListener;
import app.live.core.logic.presenter.GiftPresenter;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class AuchorGiftFragment extends BaseFragment implements HnLoadingLayout.OnReloadListener, GiftRequestListener {
    public String type;
    public GiftPresenter presenter;
    /**
     * One-based page of the latest loadGifts call, read inside both callbacks.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public HnGiftInAuchorFAdapter adapter;
    public PtrClassicFrameLayout refreshLayout;
    /**
     * Rows shown by the adapter; refresh clears it, and successful responses append to it.
     */
    public List<GiftItem> giftItems = new ArrayList<>();
    /**
     * Latest response; requestFail reads its page total, and it stays null until one request
     * succeeds.
     */
    public HnGiftListDModel model;
    public ImageView emptyImageView;
    public TextView emptyTextView;
    public TextView leftCoinText;
    public TextView rightRewardText;

    /**
     * Puts type and userId into the arguments under "type" and "anchor_user_id".
     */
    public static AuchorGiftFragment newInstance(String type, String userId) {
        AuchorGiftFragment fragment = new AuchorGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("anchor_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_achor_gift_layout;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = mRootView.findViewById(R.id.recyclerview);
        refreshLayout = mRootView.findViewById(R.id.ptr_refresh);
        leftCoinText = mRootView.findViewById(R.id.tv_left_coin);
        rightRewardText = mRootView.findViewById(R.id.tv_right_reward);
        // Adds spacing between rows before the layout manager is set.
        recyclerView.addItemDecoration(new HnSpacesItemDecoration(1, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onReload(View v) {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                type = bundle.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter = new HnGiftInAuchorFAdapter(giftItems, "AuchorRank");
        recyclerView.setAdapter(adapter);
        // The adapter is bound to the RecyclerView before the empty layout is given by resource
        // id, so the adapter can inflate it into that list.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.widget_empty_page);
        View emptyView = adapter.getEmptyView();
        // Makes the ptr view inside the empty layout visible and keeps its text and image views
        // for requestSuccess to fill.
        emptyView.findViewById(R.id.ptr).setVisibility(View.VISIBLE);
        emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyImageView = emptyView.findViewById(R.id.empty_img);
        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);

        // Passing this as the listener routes results to requestSuccess and requestFail; the first
        // argument is null.
        presenter = new GiftPresenter(null, this);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request; requestFail lowers it again if the request fails.
                page++;
                presenter.loadGifts(page, type);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing here is what keeps page 1 from piling up on old rows, since
                // requestSuccess only appends.
                page = 1;
                giftItems.clear();
                adapter.notifyDataSetChanged();
                presenter.loadGifts(page, type);
            }
        });

        presenter.loadGifts(page, type);
    }

    @Override
    public void requestFail(String tag, int errorCode, String msg) {
        // Undoes a load-more step; page never falls below 1.
        if (page > 1) page--;
        if (mActivity == null) {
            return;
        }
        mActivity.closeRefresh(refreshLayout);
        // Shows the server message to the user; runs only while mActivity is set.
        ToastUtil.showBottomToast(msg);
        // Without a prior successful response there is no page total, so the refresh mode is left
        // unchanged.
        if (model == null) {
            return;
        }
        PageUtils.setRefreshMode(refreshLayout, page, model.getD().getRecord_list().getPagetotal());
    }

    @Override
    public void requestSuccess(String tag, String msg, Object response) {
        if (mActivity == null) {
            return;
        }
        // Ends the refresh both through stopRefresh, which swallows exceptions, and through the
        // activity's closeRefresh.
        stopRefresh();
        mActivity.closeRefresh(refreshLayout);

        // Casts the response; any other type would throw a ClassCastException here.
        model = (HnGiftListDModel) response;
        // The header shows the figures from the latest response, so each later page overwrites
        // them.
        leftCoinText.setText(AppInstallUtil.formatAmount(model.getD().getAmount_total()));
        rightRewardText.setText(model.getD().getPeople_number());
        List<GiftItem> items = model.getD().getRecord_list().getItems();

        // The fragment's type is written onto the model only for the first page.
        if (page == 1) {
            this.model.getD().setType(type);
        }
        // Rows are only appended; a null or empty page leaves the list as it was.
        if (items != null && items.size() > 0) {
            giftItems.addAll(items);
            adapter.notifyDataSetChanged();
        }

        // With no rows at all, the empty view gets the gift image and a tip picked by type: "1"
        // gives tip one, any other value gives tip two.
        if (giftItems.size() == 0) {
            ImageLoader.INSTANCE.loadImageCropped(emptyImageView, R.drawable.icon_empty_gift);
            if (type.equals("1")) {
                emptyTextView.setText(getString(R.string.no_gift_tip_one));
            } else {
                emptyTextView.setText(getString(R.string.no_gift_tip_two));
            }
        }

        PageUtils.setRefreshMode(refreshLayout, page, model.getD().getRecord_list().getPagetotal());
    }


    /**
     * Safe to call before initView because of the null check; any exception from refreshComplete
     * is printed and ignored.
     */
    public void stopRefresh() {
        try {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
