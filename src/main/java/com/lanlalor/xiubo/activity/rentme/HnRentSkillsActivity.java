/*
 * Shows the rent profile's skills in a list, taken from the RentUserInfo passed in the launching
 * intent. Tapping a row opens the edit screen for that skill, and the add button opens another
 * screen. Changes made there come back as ADD_SKILL, DELETE_SKILL and UPDATE_SKILL events on
 * EventBus. Each event edits the one `skills` list the adapter reads, then refreshes the adapter,
 * the empty placeholder and the add button. The bus registration made in onCreate is removed in
 * onDestroy, so events reach only a live screen.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnHasSkillsAdapter;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.Skills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.HnRecyclerLinDecoration;

import net.elrarix.RequestResult;
import app.permission.DisplayUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;

/**
 * 描述：我的达人技能列表的activity
 */

public class HnRentSkillsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public RecyclerView mRecyclerView;
    public RelativeLayout rlEmptySkills;
    public TextView tvAddSkills;
    public TextView tvTop;

    /**
     * The adapter is built over this same list instance, so every change is made on this list in
     * place and then announced with notifyDataSetChanged; replacing the list would detach it from
     * the adapter.
     */
    public ArrayList<Skills> skills = new ArrayList<>();
    public HnHasSkillsAdapter skillsAdapter;

    /**
     * The profile travels as a Serializable extra under the key "rentUserInfo", which getInitData
     * reads back with getSerializableExtra.
     */
    public static void start(Activity activity, RentUserInfo rentUserInfo) {
        Intent intent = new Intent(activity, HnRentSkillsActivity.class);
        intent.putExtra("rentUserInfo", rentUserInfo);
        activity.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.act_rent_skills;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.skills_title, true);
    }

    @Override
    public void getInitData() {
        RentUserInfo rentUserInfo = (RentUserInfo) getIntent().getSerializableExtra("rentUserInfo");
        skills.addAll(rentUserInfo.getSkills());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HnRecyclerLinDecoration(DisplayUtils.dpToPx(this, 6.0F)));
        skillsAdapter = new HnHasSkillsAdapter(skills);
        mRecyclerView.setAdapter(skillsAdapter);

        // The empty case shows the placeholder and hides the top text. There is no else branch, so
        // a non-empty list keeps whatever visibility the layout gives those views.
        if (skills == null || skills.size() == 0) {
            rlEmptySkills.setVisibility(View.VISIBLE);
            tvTop.setVisibility(View.GONE);
        }

        // At most three skills can be added from here: with 2 skills the add button shows, and
        // with 3 or more it is hidden. The same rule runs again after every event.
        if (skills.size() >= 3) {
            tvAddSkills.setVisibility(View.GONE);
        } else {
            tvAddSkills.setVisibility(View.VISIBLE);
        }

        skillsAdapter.setOnItemClickListener(this);

        tvAddSkills.setOnClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position goes to the edit screen along with the skill. The DELETE_SKILL and
        // UPDATE_SKILL branches below use the event's code as an index into this same list.
        HnRentEditSkillActivity.launchEditSkill(this, skills.get(position), "edit", position);
    }

    @Override
    public void onClick(View v) {
        // Only tvAddSkills registers this listener, so any click that reaches here is a request to
        // add a skill.
        openActivity(HnRentSLSkillsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super; the matching unregister in onDestroy stops the bus from
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (requestResult == null) return;

        // An add always leaves at least one item, so the placeholder is hidden without checking
        // the size.
        if ("ADD_SKILL".equals(requestResult.getMessage())) {
            rlEmptySkills.setVisibility(View.GONE);
            tvTop.setVisibility(View.VISIBLE);
            Skills skill = (Skills) requestResult.getData();
            skills.add(skill);
            skillsAdapter.notifyDataSetChanged();
        } else if ("DELETE_SKILL".equals(requestResult.getMessage())) {
            // The event's code is the position to remove. The placeholder comes back only when
            // this removal empties the list.
            skills.remove(requestResult.getCode());
            skillsAdapter.notifyDataSetChanged();
            if (skills.size() == 0) {
                rlEmptySkills.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.GONE);
            }
        } else if ("UPDATE_SKILL".equals(requestResult.getMessage())) {
            Skills skill = (Skills) requestResult.getData();
            // Only the price is copied into the entry already at that position; other fields of
            // the event's skill are ignored.
            skills.get(requestResult.getCode()).setSkill_price(skill.getSkill_price());
            skillsAdapter.notifyDataSetChanged();
        }

        // Re-checked after every event. For example, deleting one of 3 skills leaves 2, so the add
        // button shows again.
        if (skills.size() >= 3) {
            tvAddSkills.setVisibility(View.GONE);
        } else {
            tvAddSkills.setVisibility(View.VISIBLE);
        }
    }

}
