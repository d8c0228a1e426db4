/*
 * Screen for picking a profession in two steps: a left list of tag categories and a right list of
 * the selected category's sub-entries. getInitData creates the presenter, asks it to load tags,
 * attaches adapters over leftTags and rightSubNames to the two RecyclerViews, and reads the launch
 * flags. The presenter reports back through requesting, requestSuccess and requestFail. A left
 * click moves the selection and refills the right list in place; a right click posts the chosen
 * entry on the EventBus under a tag picked by the launch flags, then closes the screen.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.ProfessionAdapter;
import com.lanlalor.xiubo.adapter.ProfessionSubAdapter;
import com.lanlalor.xiubo.model.TagsModel;
import com.lanlalor.xiubo.model.bean.Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;

import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HnProfessionSLActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    /**
     * The two flags travel as intent extras and only choose the event tag a pick is posted under.
     */
    public static void start(Activity context, boolean isFrom, boolean isIntentUser) {
        Intent intent = new Intent(context, HnProfessionSLActivity.class);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("isIntentUser", isIntentUser);
        context.startActivity(intent);
    }

    public boolean isFrom, isIntentUser;
    public RecyclerView rvLeft;
    /**
     * The adapters wrap these two lists, so the code edits the lists in place and calls
     * notifyDataSetChanged instead of replacing adapters.
     */
    public ArrayList<Tag> leftTags = new ArrayList<>();
    public ArrayList<String> rightSubNames = new ArrayList<>();
    public ProfessionAdapter leftAdapter;
    public ProfessionSubAdapter rightAdapter;
    /**
     * Position in leftTags of the tag whose select flag is set; it starts at 0 to match
     * requestSuccess marking the first tag.
     */
    public int selectedIndex = 0;
    public HnLoadingLayout loading;
    public RecyclerView rvRight;
    public RentPresenter professionPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.act_sl_profession;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.profession_select_title, true);
    }

    @Override
    public void getInitData() {
        professionPresenter = new RentPresenter(this);
        professionPresenter.setView(this);
        professionPresenter.loadTags(3);
        loading.setOnReloadListener(this);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ProfessionAdapter(leftTags);
        rvLeft.setAdapter(leftAdapter);
        rightAdapter = new ProfessionSubAdapter(rightSubNames);
        rvRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with tag 0 selected, a click on position 2 unsets tag 0, sets tag 2,
                // stores 2 in selectedIndex and replaces the right list with tag 2's
                // sub-categories.
                leftTags.get(selectedIndex).setSelect(false);
                leftTags.get(position).setSelect(true);
                selectedIndex = position;
                leftAdapter.notifyDataSetChanged();
                rightSubNames.clear();
                rightSubNames.addAll(leftTags.get(position).getSub_category());
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 返回选中数据并finish
                if (isFrom) {
                    // isFrom and isIntentUser both true posts INTENT_FRIEND_PROFESSION, isFrom
                    // alone posts USER_PROFESSION, and isFrom false posts RENT_PROFESSION whatever
                    // isIntentUser is; each event carries code 0 and the clicked entry.
                    if (isIntentUser)
                        EventBus.getDefault().post(new RequestResult(0, "INTENT_FRIEND_PROFESSION", adapter.getData().get(position)));
                    else
                        EventBus.getDefault().post(new RequestResult(0, "USER_PROFESSION", adapter.getData().get(position)));
                    finish();
                } else {
                    EventBus.getDefault().post(new RequestResult(0, "RENT_PROFESSION", adapter.getData().get(position)));
                    finish();
                }
            }
        });
        // The flags are read after the listeners are attached; this works because the handlers
        // read the fields only when a click happens.
        isFrom = getIntent().getBooleanExtra("isFrom", false);
        isIntentUser = getIntent().getBooleanExtra("isIntentUser", false);
    }

    @Override
    public void requestFail(String tag, int errorCode, String detailStr) {
        // A callback that arrives after the screen has begun finishing returns before it touches
        // any view.
        if (isFinishing()) return;
        done();
        // Only errorCode 2 switches the loading layout to state No_Network. Other failures only call done().
        if (errorCode == 2) {
            setLoadViewState(HnLoadingLayout.No_Network, loading);
        }
    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        if (isFinishing()) return;
        done();
        setLoadViewState(HnLoadingLayout.Success, loading);
        // data must be a TagsModel. When it has at least one tag, get(0) below marks the first tag as
        // the starting selection.
        leftTags.addAll(((TagsModel) data).getD());
        // With no tags the loading layout still shows Success, but both lists stay empty and no
        // tag is selected.
        if (leftTags.isEmpty()) return;
        leftTags.get(0).setSelect(true);
        leftAdapter.notifyDataSetChanged();
        rightSubNames.addAll(leftTags.get(0).getSub_category());
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void onReload(View v) {
        // Repeats the same load call that getInitData makes, so its result again goes through
        // requestSuccess or requestFail.
        professionPresenter.loadTags(3);
    }
}
