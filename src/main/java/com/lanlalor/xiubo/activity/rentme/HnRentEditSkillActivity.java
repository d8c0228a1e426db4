/*
 * Adds a new priced skill or edits or deletes an existing one, in a mode chosen by the "type"
 * extra. In "add" mode the chosen SkillsModel.Skill is shown and delete is hidden. In "edit" mode
 * an existing Skills entry and its list position are loaded and delete is shown. Buttons send
 * updateSkill or deleteSkill through the presenter, which answers in requestSuccess with a type
 * tag. That method then posts an ADD_SKILL, UPDATE_SKILL or DELETE_SKILL RequestResult on
 * EventBus, so the list screen can update, and closes.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.SkillsModel;
import com.lanlalor.xiubo.model.bean.Skills;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.HnEditText;

import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import app.activity.ActivityStack;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HnRentEditSkillActivity extends BaseActivity implements View.OnClickListener, RequestCallback {
    public TextView tvSkillTypeHint;
    public TextView tvSkillType;
    public TextView tvSkillPriceHint;
    public HnEditText etSkillPrice;
    public TextView tvNext;
    public TextView tvDelete;


    /**
     * Must be present: getInitData calls equals on it directly. Only "add" and "edit" load a
     * skill, so any other value leaves both skill fields null.
     */
    public String actionType;
    /**
     * Set only in edit mode and 0 by default. It is echoed back in the update and delete events so
     * the listener knows which entry changed.
     */
    public int position;
    public SkillsModel.Skill selectedSkill;
    public Skills editingSkill;
    public RentPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_edit_skill;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.skills_edit_title, true);
    }

    @Override
    public void getInitData() {
        actionType = getIntent().getStringExtra("type");
        tvNext.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        if (actionType.equals("add")) {
            selectedSkill = (SkillsModel.Skill) getIntent().getSerializableExtra("skill");
            tvSkillType.setText(selectedSkill.getName());
            tvDelete.setVisibility(View.GONE);
        } else if (actionType.equals("edit")) {
            editingSkill = (Skills) getIntent().getSerializableExtra("edSkill");
            position = getIntent().getIntExtra("pos", 0);
            tvSkillType.setText(editingSkill.getSkill_name());
            // The stored price is a String, shown in full with the cursor placed after its last
            // character.
            etSkillPrice.setText(editingSkill.getSkill_price());
            etSkillPrice.setSelection(editingSkill.getSkill_price().length());
            tvDelete.setVisibility(View.VISIBLE);
        }


        presenter = new RentPresenter(this);
        presenter.setView(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNext:
                if (actionType.equals("add")) {
                    // The raw price text is sent as typed, with no empty or format check on this
                    // side.
                    presenter.updateSkill(selectedSkill.getId(), etSkillPrice.getText().toString());
                } else {
                    // Every type other than "add" takes this branch, so editingSkill must have
                    // been loaded.
                    presenter.updateSkill(editingSkill.getSkill_id(), etSkillPrice.getText().toString());
                }
                break;
            case R.id.tvDelete:
                // The delete button is hidden in add mode, and this check keeps a delete from
                // being sent without an editingSkill.
                if (actionType.equals("edit")) {
                    presenter.deleteSkill(editingSkill.getSkill_id());
                }

                break;
        }
    }

    /**
     * The caller supplies type; it must be "add" for the skill extra to be read.
     */
    public static void launchAddSkill(Activity mActivity, SkillsModel.Skill skill, String type) {
        Intent intent = new Intent(mActivity, HnRentEditSkillActivity.class);
        intent.putExtra("skill", skill);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    public static void launchEditSkill(Activity mActivity, Skills skill, String type, int pos) {
        Intent intent = new Intent(mActivity, HnRentEditSkillActivity.class);
        intent.putExtra("edSkill", skill);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        mActivity.startActivity(intent);
    }

    @Override
    public void requestSuccess(String type, String msg, Object data) {

        if (isFinishing()) {
            return;
        }
        done();
        // These tag strings must match the presenter's type values exactly, or the result is
        // ignored after done().
        if (type.equals("updataSkill")) {
            if (actionType.equals("add")) {
                String price = (String) data;
                // Add mode has no Skills object yet, so one is built from the chosen skill and the
                // price the server returned in data.
                Skills skill = new Skills();
                skill.setSkill_id(selectedSkill.getId());
                skill.setSkill_name(selectedSkill.getName());
                skill.setSkill_price(price);
                EventBus.getDefault().post(new RequestResult(0, "ADD_SKILL", skill));

                // Any open HnRentSLSkillsActivity is closed as well, so the user lands past it
                // after adding.
                ActivityStack.getInstance().finishActivityByClass(HnRentSLSkillsActivity.class);
                finish();
            } else if (actionType.equals("edit")) {
                String price = (String) data;
                editingSkill.setSkill_price(price);
                EventBus.getDefault().post(new RequestResult(position, "UPDATE_SKILL", editingSkill));

                finish();
            }
        } else if (type.equals("deleteSkill")) {
            // Reuses position and editingSkill, so this is only meaningful in edit mode, the only
            // mode that sends a delete.
            EventBus.getDefault().post(new RequestResult(position, "DELETE_SKILL", editingSkill));
            finish();
        }
    }

    @Override
    public void requestFail(String type, int failType, String msg) {

        if (isFinishing()) {
            return;
        }
        done();
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }
}
