/*
 * Shows a paged ranking of contributors for one type and anchor user in a pull-to-refresh list,
 * and posts an event to open a user's details when a row is tapped. initData reads the arguments
 * set by newInstance. It then ties the adapter to the shared items list, sets up the refresh
 * handler and the loader callback, and requests page 1, using the views that initView looked up.
 * Pull-to-refresh resets page and items, and load-more advances page. Each response is appended to
 * items, toggles the empty view and lets PageUtils set the refresh mode from the current page and
 * the total page count.
 */
package com.peltabex.livelibrary.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltabex.livelibrary.R;
import app.live.connect.ContributeListLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnSpacesItemDecoration;
import com.peltabex.livelibrary.adapter.HnContributionAdapter;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.HnFansContributeModel;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.util.PageUtils;
import com.hn.library.refresh.PtrHandler;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HnContributionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    public PtrClassicFrameLayout refreshLayout;
    public RecyclerView recyclerView;
    public HnContributionAdapter adapter;
    public ContributeListLoader loader;
    /**
     * One-based number of the last page requested; it is raised before a load-more request and
     * stepped back on failure, so a retry asks for the same page again.
     */
    public int page = 1;
    public String type;
    public String anchorUserId;
    /**
     * Last successful response; requestFail reads its page total and skips that step while nothing
     * has loaded yet.
     */
    public HnFansContributeModel model;
    /**
     * The adapter is built over this very list and every change is followed by
     * notifyDataSetChanged, so it must be mutated in place rather than reassigned.
     */
    public ArrayList<HnFansContributeModel.DBean.RankBean.ItemsBean> items = new ArrayList<>();
    public LinearLayout emptyView;


    /**
     * The keys "type" and "anchor_user_id" must match the ones read back in initData.
     */
    public static HnContributionFragment newInstance(String type, String usreId) {
        HnContributionFragment fragment = new HnContributionFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("anchor_user_id", usreId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.live_contribution_fra_layout;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        refreshLayout = (PtrClassicFrameLayout) mRootView.findViewById(R.id.ptr_refresh);
        emptyView = (LinearLayout) mRootView.findViewById(R.id.llEmpty);
        recyclerView.addItemDecoration(new HnSpacesItemDecoration(1, false));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // Without arguments, type and anchorUserId stay null and are passed to the loader as they
        // are.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                type = bundle.getString("type");
                anchorUserId = bundle.getString("anchor_user_id");
            } catch (Exception e) {
            }
        }
        adapter = new HnContributionAdapter(items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        this.loader = new ContributeListLoader(getActivity());

        this.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with page 2 shown, load-more requests page 3; if that fails,
                // requestFail sets page back to 2.
                page++;
                HnContributionFragment.this.loader.loadContributeList(type, page, anchorUserId);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing before the request keeps the new page 1 from being appended after stale
                // rows.
                page = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                HnContributionFragment.this.loader.loadContributeList(type, page, anchorUserId);
            }
        });

        this.loader.setCallback(new RequestCallback() {
            @Override
            public void requesting() {
            }

            @Override
            public void requestFail(String apiName, int errorCode, String errorMsg) {
                // Undoes the increment from onLoadMoreBegin; the page > 1 guard keeps page at
                // least 1 when page 1 itself fails.
                if (page > 1) page--;
                // A null activity means the fragment is detached, so no view work is done.
                if (mActivity == null) return;
                mActivity.closeRefresh(refreshLayout);
                ToastUtil.showBottomToast(errorMsg);
                if (model == null) return;
                PageUtils.setRefreshMode(refreshLayout, page, model.getD().getRank().getPagetotal());
            }

            @Override
            public void requestSuccess(String tag, String apiName, Object obj) {
                if (mActivity == null) return;
                mActivity.closeRefresh(refreshLayout);
                model = (HnFansContributeModel) obj;
                List<HnFansContributeModel.DBean.RankBean.ItemsBean> list = model.getD().getRank().getItems();
                // An empty or null page adds nothing, but the refresh is still closed and the mode
                // still updated below.
                if (list != null && list.size() > 0) {
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Visibility follows the accumulated list, so an empty later page leaves earlier
                // rows on screen.
                if (items.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                PageUtils.setRefreshMode(refreshLayout, page, model.getD().getRank().getPagetotal());
            }
        });
        // Initial load of page 1 once the handler and callback are in place.
        this.loader.loadContributeList(type, page, anchorUserId);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly because the adapter shows that same list.
        HnLiveEvent event = new HnLiveEvent(position, HnLiveConstants.EventBus.SHOW_USER_DETAIL, items.get(position).getUser_id());
        EventBus.getDefault().post(event);
    }
}
