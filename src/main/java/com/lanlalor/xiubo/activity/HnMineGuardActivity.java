/*
 * Lists the guards tied to a user in a RecyclerView whose header is a separately inflated view,
 * with the intent extras from launch deciding which header block shows. onCreateNew inflates the
 * header and sets up the adapter. getInitData then reads the extras, wires the click targets and
 * asks for page 1, and the pull layout's load-more handler asks for each page after that.
 * requestSuccess replaces the list on page 1 and appends afterwards, and updateLoadMode turns
 * load-more off once page reaches the reported total. requestFail steps page back so that the next
 * load-more asks for the same page again.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.MyGuardAdapter;
import com.lanlalor.xiubo.model.HnMyGuardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanlalor.xiubo.biz.mine.guard.GuardListPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import app.constants.ApiBase;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Guard page. It builds its header in code and loads the guard list page by page through
 * GuardListPresenter.
 */
public class HnMineGuardActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

    /**
     * Bound by HnMineGuardActivity_ViewBinding.
     */
    public TextView tvTitle;
    public ImageView ivBack;
    public ImageView ivRules;
    public RelativeLayout rlImmersionTitle;
    public RecyclerView recyclerview;
    public PtrClassicFrameLayout mPtr;

    public LinearLayout hasGuardLayout; //有无守护的显示
    /**
     * These header views come from lay_my_guard_top, which is inflated in onCreateNew rather than
     * bound, so they are null until that method runs.
     */
    public RelativeLayout memberLayout;
    public TextView memberNumText;
    public RelativeLayout rankLayout;
    public LinearLayout noAnchorLayout;
    public RelativeLayout emptyLayout;
    /**
     * Copied from the launching intent in getInitData, under the keys that launch writes.
     */
    public String uid;
    public String guardNum;
    public String isAnchor;

    public GuardListPresenter presenter;
    /**
     * The 1-based index of the last page requested. The load-more handler, requestSuccess and
     * requestFail all share it.
     */
    public int page = 1;
    public MyGuardAdapter guardAdapter;
    //守护列表
    public List<HnMyGuardModel.DBean.ItemsBean> guardList = new ArrayList<>();
    public View headerView;

    @Override
    public int getContentViewId() {
        return R.layout.act_my_graud;
    }

    @Override
    public void getInitData() {
        uid = getIntent().getStringExtra("uid");
        guardNum = getIntent().getStringExtra("guardNum");
        isAnchor = getIntent().getStringExtra("user_is_anchor");

        // Only the exact value "Y" shows the member count block; any other value shows the
        // non-anchor block. equals is called on the extra, so it must be present.
        if (isAnchor.equals("Y")) {
            hasGuardLayout.setVisibility(View.VISIBLE);
            memberNumText.setText(guardNum);
            noAnchorLayout.setVisibility(View.GONE);
        } else {
            hasGuardLayout.setVisibility(View.GONE);
            noAnchorLayout.setVisibility(View.VISIBLE);
        }

        memberLayout.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRules.setOnClickListener(this);
        rankLayout.setOnClickListener(this);


        // The first page is requested, then the waiting dialog is shown; done() in either result
        // callback dismisses it.
        presenter = new GuardListPresenter(this);
        presenter.setCallback(this);
        presenter.requestGuardList(page);
        showDoing(getResources().getString(R.string.please_wait_time), null);
        // LOAD_MORE enables only the bottom pull. The code only ever sets this mode or NONE.
        mPtr.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtr.setPtrHandler(new PtrHandler() {
            // Left empty, because pull-down refresh is never enabled here.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is advanced before the request, and requestFail undoes the step if the
                // request fails.
                page = page + 1;
                presenter.requestGuardList(page);
            }
        });

    }

    @Override
    public void onCreateNew(@Nullable Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        //是否有标题栏 false 则隐藏标题栏
        setShowTitleBar(false);

        // Inflated with no parent and handed to the adapter as a header, so its views are not
        // reachable through the view binding. getInitData uses these views and therefore relies on
        // this method having run first.
        headerView = mActivity.getLayoutInflater().inflate(R.layout.lay_my_guard_top, null);
        hasGuardLayout = headerView.findViewById(R.id.llHasGuard);
        memberLayout = headerView.findViewById(R.id.rlMemeber);
        memberNumText = headerView.findViewById(R.id.tvMemeber);
        TextView memberText = headerView.findViewById(R.id.tvMemeberHint);
        rankLayout = headerView.findViewById(R.id.rlRank);
        TextView rankIcon = headerView.findViewById(R.id.tvRank);
        TextView rankText = headerView.findViewById(R.id.tvRankHint);
        noAnchorLayout = headerView.findViewById(R.id.rlIsNoAnchor);
        emptyLayout = headerView.findViewById(R.id.rlEmpty);
        emptyLayout.setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        guardAdapter = new MyGuardAdapter(guardList);
        guardAdapter.addHeaderView(headerView);
        guardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into guardList.
                HnUserHomeActivity
                        .launch(mActivity,
                                guardList.get(position).getAnchor_id());
            }
        });
        recyclerview.setAdapter(guardAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRules: //守护规则
                ARouter.getInstance().build("/app/HnWebActivity")
                        .withString("title", "守护规则")
                        .withString("type", "h5")
                        .withString("url", ApiBase.baseUrl + "/user/app/ruleDesc?id=5").navigation();
                break;
            case R.id.rlMemeber: //守护团团员
                ARouter.getInstance().build("/app/HnGuardFansActivity")
                        .withString("anchor_id", uid)
                        .navigation();
                break;
            case R.id.rlRank: //守护排行榜
                openActivity(AnchorListActivity.class);
                break;
        }
    }

    /**
     * Left empty. Only the first page shows a waiting dialog, which getInitData opens itself;
     * load-more requests show none.
     */
    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String method, String message, Object o) {
        done();
        HnMyGuardModel hnMyGuardModel = (HnMyGuardModel) o;
        List<HnMyGuardModel.DBean.ItemsBean> pageItems = hnMyGuardModel.getD().getItems();

        // On page 1, an empty result leaves the list as it was and turns load-more off, while a
        // non-empty result replaces the list.
        if (page == 1) {
            if (pageItems.size() <= 0) {
                guardAdapter.notifyDataSetChanged();
                mPtr.setMode(PtrFrameLayout.Mode.NONE);
            } else {
                guardList.clear();
                guardList.addAll(pageItems);
                guardAdapter.notifyDataSetChanged();
                updateLoadMode(mPtr, page, hnMyGuardModel.getD().getTotal());
            }
        } else {
            // Later pages are appended after the items already shown.
            guardList.addAll(pageItems);
            guardAdapter.notifyDataSetChanged();
            updateLoadMode(mPtr, page, hnMyGuardModel.getD().getTotal());
        }
    }

    @Override
    public void requestFail(String method, int code, String error) {
        done();
        // Example: if page 3 fails, page goes back to 2 and the next load-more asks for page 3
        // again. Page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        ToastUtil.showBottomToast(error);
    }


    /**
     * 跳转
     */
    public static void launch(Activity mActivity, String uid, String guardNum, String isAnchor) {
        // The three extra keys must match those read in getInitData.
        Intent intent = new Intent(mActivity, HnMineGuardActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("guardNum", guardNum);
        intent.putExtra("user_is_anchor", isAnchor);
        mActivity.startActivity(intent);
    }


    /**
     * 还有下一页时开启加载更多，否则关闭
     */
    public void updateLoadMode(PtrClassicFrameLayout refreshLayout, int pageIndex, int totalCount) {
        // Compares the page index with totalCount. For example, page 2 with a total of 3 keeps
        // LOAD_MORE, while page 3 with a total of 3 sets NONE. Any exception from setMode is
        // swallowed.
        if (refreshLayout == null) {
            return;
        }
        try {
            if (pageIndex < totalCount) {
                refreshLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
            } else {
                refreshLayout.setMode(PtrFrameLayout.Mode.NONE);
            }
        } catch (Exception e) {

        }

    }

}
