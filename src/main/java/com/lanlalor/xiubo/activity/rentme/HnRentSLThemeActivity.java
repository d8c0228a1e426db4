/*
 * Lets the user pick one skill theme of a rent user from a list, with the selected row
 * highlighted. Callers pass a RentUserInfo plus either a from-detail flag or the currently
 * selected index, and getInitData reads them back and fills the list from the user's skills. A tap
 * either forwards the updated RentUserInfo and index to the appointment screen or returns them as
 * an activity result. The screen closes in both cases.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.Skills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.HnRecyclerLinDecoration;

import app.permission.DisplayUtils;

import java.util.ArrayList;
import app.permission.ScreenUtil;

/**
 * 租聊,主题界面
 */
public class HnRentSLThemeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public ThemeAdapter adapter;
    public RentUserInfo rentUserInfo;
    /**
     * Chooses the tap branch. startForResult does not put this extra, so that path reads false.
     */
    public boolean fromRentDetail;
    /**
     * Index of the skill currently marked selected. It starts from the pos extra, or from 0 when
     * start was used.
     */
    public int position;
    public ArrayList<Skills> skills=new ArrayList<>();

    /**
     * 从租聊详情进入时选择主题
     */
    public static void start(Activity act, RentUserInfo rentUserInfo, boolean fromRentDetail) {
        Intent intent = new Intent(act, HnRentSLThemeActivity.class);
        intent.putExtra("rentUserInfo", rentUserInfo);
        intent.putExtra("isFromRentDetail", fromRentDetail);
        act.startActivity(intent);
    }

    /**
     * 选择主题并回传结果
     * @param pos:  当前主题选中项
     */
    public static void startForResult(Activity act, RentUserInfo rentUserInfo, int pos) {
        Intent intent = new Intent(act, HnRentSLThemeActivity.class);
        intent.putExtra("rentUserInfo", rentUserInfo);
        intent.putExtra("pos", pos);
        // The caller's onActivityResult sees request code 1, with the chosen pos and the updated
        // rentUserInfo.
        act.startActivityForResult(intent, 1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_sl_theme;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("选择主题", true);
    }

    @Override
    public void getInitData() {
        // Both start methods put rentUserInfo; a launch without it makes the getSkills call below
        // throw NullPointerException.
        rentUserInfo = (RentUserInfo) getIntent().getSerializableExtra("rentUserInfo");
        fromRentDetail = getIntent().getBooleanExtra("isFromRentDetail", false);
        position = getIntent().getIntExtra("pos", 0);
        // skills is filled from rentUserInfo's skills in the same order, so an adapter position
        // and an index into rentUserInfo.getSkills() refer to the same skill.
        skills.addAll(rentUserInfo.getSkills());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HnRecyclerLinDecoration(DisplayUtils.dpToPx(this, 6f)));
        adapter = new ThemeAdapter(skills);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter position shadows the field, so this.position is the old selection and
        // position is the tapped row.
        if (fromRentDetail) {
            // In this branch only the tapped skill is flagged; any earlier flag is left as it was.
            rentUserInfo.getSkills().get(position).setSelect(true);
            this.position = position;
            //将rentUserInfo传给预约页
            HnRentAppointmentActivity.start2(this,rentUserInfo,this.position);
            finish();
        } else {
            // Clears the old selection, then sets the new one. For example, a pos extra of 2 and a
            // tap on row 0 leave only skill 0 selected and return pos 0. The old index must be
            // valid for the list, or get throws.
            rentUserInfo.getSkills().get(this.position).setSelect(false);
            rentUserInfo.getSkills().get(position).setSelect(true);
            this.position = position;
            Intent intent = new Intent();
            intent.putExtra("pos", this.position);
            intent.putExtra("rentUserInfo", rentUserInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public class ThemeAdapter extends BaseQuickAdapter<Skills, BaseViewHolder> {
        public ThemeAdapter(ArrayList<Skills> skills) {
            super(R.layout.item_sl_theme, skills);
        }

        @Override
        public void convert(BaseViewHolder helper, Skills item) {
            RelativeLayout rlTheme = helper.getView(R.id.rlTheme);
            // The row highlight follows the skill's select flag through the view's selected state.
            rlTheme.setSelected(item.isSelect());

            helper.setText(R.id.tvSkillsName, item.getSkill_name());
            // The price is inserted as text, so a price of 80 shows as 80元小时.
            helper.setText(R.id.tvSkillsPrice, String.format("%s元小时", item.getSkill_price()));
        }
    }

    public RecyclerView mRecyclerView;
}
