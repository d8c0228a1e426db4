/*
 * Shows the user's pack of gifts fetched from "/user/game/packList" in a RecyclerView, falling
 * back to an empty-state message. onCreateNew sets up the status bar, title, loading layout and an
 * adapter holding an empty list; getInitData's response callback relies on those fields already
 * being set. A non-zero code, a missing payload, or a null or empty list shows the fixed "no
 * gifts" text, while a list with at least one entry replaces the adapter data and plays the
 * bottom-up layout animation.
 */
package com.lanlalor.xiubo.activity.account;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnPackAdapter;
import com.lanlalor.xiubo.model.UserPack;
import com.lanlalor.xiubo.model.bean.PackBean;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;

import app.permission.ScreenUtil;

import java.util.Collections;
import java.util.List;

public class HnUserPackActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public HnLoadingLayout loadingLayout;
    public HnPackAdapter adapter;

    @Override
    public void getInitData() {
        HnHttpUtils.getRequest("/user/game/packList", null, TAG, new HnResponseHandler<UserPack>(UserPack.class) {
            @Override
            public void hnSuccess(String responseString) {
                // Either a non-zero result code or a missing payload counts as an empty pack.
                if (model.getC() != 0 || model.getD() == null) {
                    loadingLayout.setStatus(HnLoadingLayout.Empty);
                    loadingLayout.setEmptyText("您背包没有礼物~");
                } else {
                    List<PackBean> list = model.getD().getList();
                    // A payload whose list is null or has zero entries gets the same empty state
                    // as a failed result code.
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(HnUserPackActivity.this,
                                R.anim.layout_animation_from_bottom);
                        recyclerView.setLayoutAnimation(animation);
                    } else {
                        loadingLayout.setStatus(HnLoadingLayout.Empty);
                        loadingLayout.setEmptyText("您背包没有礼物~");
                    }
                }
            }

            // Errors show the empty state with the error message.
            @Override
            public void hnErr(int code, String msg) {
                loadingLayout.setStatus(HnLoadingLayout.Empty);
                loadingLayout.setEmptyText(msg);
            }
        });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(HnUserPackActivity.this);
        setImmersionTitle("背包", getResources().getColor(R.color.bg_page_main), true);

        loadingLayout = (HnLoadingLayout) findViewById(R.id.mHnLoadingLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // response arrives; setNewData later swaps in the real list.
        adapter = new HnPackAdapter(Collections.<PackBean>emptyList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_user_pack;
    }
}
