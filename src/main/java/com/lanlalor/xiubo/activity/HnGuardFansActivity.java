/*
 * Lists the fans of an anchor's guard group, or a weekly ranking, in a pull-to-refresh list.
 * onCreateNew reads the anchor id and list type, sets the title and runs initView, which creates
 * the presenter and adapter. loadFans therefore needs initView to have run first. Each page of
 * results is appended to fansList and the adapter is notified. page tracks the last requested
 * page: refresh resets it to 1 and clears the list, load-more increments it, and a failed request
 * steps it back. After each response, PageUtils receives page and pagetotal to set the refresh
 * mode.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnGuardFansAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.model.GuardFansModel;
import com.peltabex.livelibrary.model.bean.GuardFans;

import app.guard.GuardFansPresenter;
import app.util.PageUtils;
import com.hn.library.refresh.PtrHandler;
import net.elrarix.RequestCallback;
import app.permission.ScreenUtil;

import java.util.ArrayList;

/**
 * 守护团
 **/
@Route(path = "/app/HnGuardFansActivity")
public class HnGuardFansActivity extends BaseActivity implements RequestCallback {

    public HnGuardFansAdapter adapter;
    /**
     * 1-based page number sent with each request.
     */
    public int page = 1;
    public ArrayList<GuardFans> fansList = new ArrayList<>();
    public GuardFansPresenter presenter;

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mSwiperefresh;
    public String anchorId;
    public GuardFansModel model;
    public HnLoadingLayout loading;
    /**
     * onCreateNew overwrites this default with the Intent extra, which may be null. Each check on
     * guardType tests isEmpty first.
     */
    public String guardType = "guardlist";

    @Override
    public int getContentViewId() {
        return R.layout.act_gurad_fans;
    }

    @Override
    public void getInitData() {
        loadFans();
    }

    public final void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        presenter = new GuardFansPresenter(this);
        presenter.setListener(this);

        adapter = new HnGuardFansAdapter();
        mRecycler.setAdapter(adapter);
        // Changes to fansList are followed by notifyDataSetChanged in this class.
        adapter.setNewData(fansList);

        mSwiperefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mSwiperefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is incremented before the request. requestFail steps it back if the
                // request fails.
                page++;
                loadFans();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared before the request, so it stays empty if the refresh then
                // fails.
                page = 1;
                fansList.clear();
                adapter.notifyDataSetChanged();
                loadFans();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the anchor is the current user, the profile opens without "from". Otherwise
                // "from" is set to 2.
                if (anchorId.equals(UserManager.getInstance().getUser().getUser_id())) {
                    ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", fansList.get(position).getUser_id()).navigation();
                } else {
                    ARouter.getInstance().build("/app/HnUserHomeActivity").withString("uid", fansList.get(position).getUser_id()).withInt("from", 2).navigation();
                }
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        anchorId = getIntent().getStringExtra("anchor_id");
        guardType = getIntent().getStringExtra("guardType");
        ScreenUtil.setTransparentStatusBar(this);
        // Only the value "ranking" selects the weekly title. Any other value, including null,
        // shows the guard-fans title.
        if (!TextUtils.isEmpty(guardType) && guardType.equals("ranking")) {
            setImmersionTitle("本周排行", true);
        } else {
            setImmersionTitle("守护团粉丝", true);
        }
        initView();
    }

    public final void loadFans() {
        if (!TextUtils.isEmpty(guardType) && guardType.equals("ranking")) {
            // "ranking" requests the "week" period. Every other type passes null.
            presenter.requestFans(page, anchorId, "week");
        } else {
            presenter.requestFans(page, anchorId, null);
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        closeRefresh(mSwiperefresh);
        model = (GuardFansModel) object;

        ArrayList<GuardFans> items = model.getD().getItems();
        // Entries that are null or have a null nickname are skipped. The rest are appended, so
        // pages accumulate.
        if (items != null && items.size() > 0) {
            for (GuardFans item : items) {
                if (item != null && item.getUser_nickname() != null)
                    fansList.add(item);
            }
            adapter.notifyDataSetChanged();
        } else if(fansList.size() == 0) {
            showStatus(R.drawable.icon_empty);
        }

        PageUtils.setRefreshMode(mSwiperefresh, page, model.getD().getPagetotal());
    }

    @Override
    public void requestFail(String url, int errorCode, String msg) {
        closeRefresh(mSwiperefresh);
        // Page 1 is never decremented. For example, a failed load of page 3 sets page back to 2.
        if (page > 1) {
            page--;
        }
        // Without an earlier successful response there is no pagetotal, so the refresh mode and
        // empty state are left as they are.
        if (null == model) {
            return;
        }
        PageUtils.setRefreshMode(mSwiperefresh, page, model.getD().getPagetotal());
        showStatus(R.drawable.icon_empty);
    }

    /**
     * The image is set before switching the layout to its Empty state.
     */
    public final void showStatus(int emptyImageRes) {
        loading.setEmptyImage(emptyImageRes);
        setLoadViewState(HnLoadingLayout.Empty, loading);
    }

}
