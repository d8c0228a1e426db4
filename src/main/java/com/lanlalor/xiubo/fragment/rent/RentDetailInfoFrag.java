/*
 * Shows one user's profile details: tags and hobbies as wrapping chip lists, skills in a
 * three-column grid, and height, weight, schedule and hometown as text. initView creates each
 * adapter around one of the fragment's own lists. bindUserInfo later refills those same lists in
 * place and notifies the adapters, so the adapters must exist before bindUserInfo is called. The
 * view fields must be non-null when initView runs, because it sets adapters on the RecyclerViews
 * straight away.
 */
package com.lanlalor.xiubo.fragment.rent;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.RentDetailFlowAdapter;
import com.lanlalor.xiubo.adapter.RentDetailSkillAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.lanlalor.xiubo.model.bean.Skills;
import com.lanlalor.xiubo.widget.FlowLayoutManager;
import com.hn.library.view.NoScrollRecyclerView;

import app.permission.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RentDetailInfoFrag extends BaseScollFragment {

    public static RentDetailInfoFrag newInstance() {
        RentDetailInfoFrag fragment = new RentDetailInfoFrag();
        return fragment;
    }

    public ScrollView mScrollView;
    public NoScrollRecyclerView mRecycler;
    public TextView tvHeight;
    public RelativeLayout rlHeight;
    public TextView tvWeight;
    public RelativeLayout rlWeight;
    public TextView tvSchedule;
    public RelativeLayout rlSchedule;
    public TextView tvOffenHome;
    public RelativeLayout rlOffenHome;
    public ImageView ivSign;
    public NoScrollRecyclerView mRecyclerSign;
    public ImageView ivHobby;
    public NoScrollRecyclerView mRecyclerHobby;
    public RelativeLayout rlSign;
    public RelativeLayout rlHobby;

    /**
     * Backing list passed to signAdapter by reference; bindUserInfo clears and refills this same
     * object, so replacing it with a new list would leave the adapter showing the old one.
     */
    public ArrayList<String> signList = new ArrayList<>();
    public ArrayList<String> hobbyList = new ArrayList<>();
    public ArrayList<Skills> skillList = new ArrayList<>();

    public RentDetailFlowAdapter signAdapter;
    public RentDetailFlowAdapter hobbyAdapter;
    public RentDetailSkillAdapter skillAdapter;


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One decoration instance is shared by both chip lists, giving each chip 3dp above and
        // 10dp on its right.
        RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.dpToPx(mActivity, 3.0f), DisplayUtils.dpToPx(mActivity, 10.0f), 0);
            }
        };
        signAdapter = new RentDetailFlowAdapter(signList);
        mRecyclerSign.setAdapter(signAdapter);
        // Vertical scrolling is turned off so the surrounding ScrollView alone scrolls the page.
        mRecyclerSign.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerSign.addItemDecoration(mDecoration);

        hobbyAdapter = new RentDetailFlowAdapter(hobbyList);
        mRecyclerHobby.setAdapter(hobbyAdapter);
        mRecyclerHobby.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerHobby.addItemDecoration(mDecoration);

        // Skills are laid out three per row, with their own scrolling disabled for the same reason
        // as the chip lists.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        skillAdapter = new RentDetailSkillAdapter(skillList);
        mRecycler.setAdapter(skillAdapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each skill cell gets 6dp on its left and 6dp below it.
                outRect.set(DisplayUtils.dpToPx(mActivity, 6.0f), 0, 0, DisplayUtils.dpToPx(mActivity, 6.0f));
            }
        });

    }

    @Override
    public View getScrollView() {
        return mScrollView;
    }

    /**
     * Does nothing; all content arrives through bindUserInfo.
     */
    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_rent_me_info;
    }

    public void bindUserInfo(RentUserInfo userInfo) {
        // Returns quietly when there is no data or the fragment has no host activity.
        if (userInfo == null || mActivity == null) {
            return;
        }
        //个人标签
        String tag = userInfo.getTag();
        // A tag of "a,b" gives the chips [a, b]; an empty tag hides the row and leaves signList as
        // it was, and getTag() must be non-null because split runs before the empty check.
        List<String> tags = Arrays.asList(tag.split(","));
        if (TextUtils.isEmpty(tag)) {
            rlSign.setVisibility(View.GONE);
        } else {
            rlSign.setVisibility(View.VISIBLE);
            signList.clear();
            signList.addAll(tags);
            signAdapter.notifyDataSetChanged();
        }
        //个人爱好
        String hobby = userInfo.getHobby();
        // Hobbies follow the same rule as tags: "x,y,z" gives three chips, and an empty string
        // hides the row.
        String[] arrayHobby = hobby.split(",");
        if (TextUtils.isEmpty(hobby)) {
            rlHobby.setVisibility(View.GONE);
        } else {
            rlHobby.setVisibility(View.VISIBLE);
            hobbyList.clear();
            hobbyList.addAll(Arrays.asList(arrayHobby));
            hobbyAdapter.notifyDataSetChanged();
        }
        //个人技能
        if (userInfo.getSkills().size() > 0) {
            skillList.clear();
            skillList.addAll(userInfo.getSkills());
            skillAdapter.notifyDataSetChanged();
        }
        // Each of the four text fields falls back to the "未填写" placeholder when its value is null
        // or empty.
        if (!TextUtils.isEmpty(userInfo.getHeight())) {
            tvHeight.setText(userInfo.getHeight());
        } else {
            tvHeight.setText("未填写");
        }
        if (!TextUtils.isEmpty(userInfo.getWeight())) {
            tvWeight.setText(userInfo.getWeight());
        } else {
            tvWeight.setText("未填写");
        }
        if (!TextUtils.isEmpty(userInfo.getSchedule())) {
            tvSchedule.setText(userInfo.getSchedule());
        } else {
            tvSchedule.setText("未填写");
        }
        if (!TextUtils.isEmpty(userInfo.getHome_town())) {
            tvOffenHome.setText(userInfo.getHome_town());
        } else {
            tvOffenHome.setText("未填写");
        }

    }
}
