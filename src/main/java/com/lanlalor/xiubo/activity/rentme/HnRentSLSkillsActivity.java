/*
 * Lists the skills a user can pick from in a three-column grid and opens the skill editor for the
 * tapped one. getInitData creates a RentPresenter with this activity as its view and asks it to
 * load skills. The answer comes back through requestSuccess or requestFail, which update the
 * loading layout, the skills list and the adapter built on that list in onCreateNew. A reload from
 * the loading layout repeats the same request.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.adapter.HnSkillsAdapter;
import com.lanlalor.xiubo.model.SkillsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.view.GridDecoration;

import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import app.rent.presenter.RentPresenter;
import app.activity.ActivityStack;

import java.util.ArrayList;

/**
 * 租聊技能选择界面
 */
public class HnRentSLSkillsActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.act_sl_skill;
    }

    @Override
    public void getInitData() {
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadSkills();
    }

    public RentPresenter presenter;
    /**
     * Backing list for the grid. It is refilled in place, never replaced, so it stays the same
     * object that was handed to HnSkillsAdapter.
     */
    public ArrayList<SkillsModel.Skill> skills = new ArrayList<>();

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.skills_select_title, true);

        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.addItemDecoration(new GridDecoration(this, 12, 3, true));
        adapter = new HnSkillsAdapter(skills);
        mRecycler.setAdapter(adapter);

        mLoading.setOnReloadListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Before this screen goes away, any ChatActivity still in the app's activity stack is
        // finished too.
        ActivityStack.getInstance().finishActivityByClass(ChatActivity.class);
        super.onDestroy();
    }

    @Override
    public void onReload(View v) {
        presenter.loadSkills();
    }

    public HnSkillsAdapter adapter;

    /**
     * Opens the skill editor in add mode with the skill at the tapped position; the position
     * indexes skills directly because the adapter shows that list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //技能详情
        HnRentEditSkillActivity.launchAddSkill(this, skills.get(position), "add");
    }

    // ============================================================网络请求回调============================================================

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object results) {
        // Callbacks that arrive after finish() has started are dropped, so the views of a closing
        // screen are not touched.
        if (isFinishing()) {
            return;
        }
        setLoadViewState(HnLoadingLayout.Success, mLoading);
        SkillsModel model = (SkillsModel) results;
        // A null or empty d list leaves the previous skills on screen, though the loading layout
        // has already been switched to its success state.
        if (model.getD() != null && model.getD().size() > 0) {
            skills.clear();
            skills.addAll(model.getD());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestFail(String tag, int result_code, String msg) {
        if (isFinishing()) {
            return;
        }
        // Only code 2 switches the loading layout to its no-network state, which offers reload;
        // any other failure code only shows the message as a toast.
        if (result_code == 2) {
            setLoadViewState(HnLoadingLayout.No_Network, mLoading);
        }
        ToastUtil.showBottomToast(msg);
    }

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout ptrRefresh;
    public HnLoadingLayout mLoading;
}
