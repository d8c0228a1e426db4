/*
 * Builds the About screen. It sets a transparent status bar and title, shows the logo and the app
 * name with its version, then lists three pages in a RecyclerView. Tapping a page opens its URL in
 * HnWebActivity. All the work is done in onCreateNew, and nothing is loaded from the network.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.FrescoImageView;

import java.util.ArrayList;
import java.util.Arrays;

import app.constants.ApiUrls;
import app.permission.AppInstallUtil;
import app.permission.ScreenUtil;

/**
 * About us: the app icon and version, and the app's pages (about us, user agreement, privacy
 * policy), each opened in HnWebActivity.
 */
public class HnAboutActivity extends BaseActivity {

    public FrescoImageView ivIcon;
    public TextView tvVersion;
    public RecyclerView mRecycler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("关于我们", true);
        ivIcon.setActualImageResource(R.drawable.logo);
        // The text is the app name, a space, V and the installed version name read by
        // AppInstallUtil.
        tvVersion.setText(getString(R.string.app_name) + " V" + AppInstallUtil.getVersionName(this));
        // titles and urls are parallel arrays: the item at position i opens urls[i] under
        // titles[i], so both must keep the same order and length.
        final String[] titles = {"关于我们", getString(R.string.log_pro), getString(R.string.log_privacy_policy)};
        final String[] urls = {ApiUrls.aboutUsUrl, ApiUrls.registerRegisterAgreementUrl, ApiUrls.ruleDescUrl};
        // The adapter gets a new ArrayList built from the titles, not the array itself.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(titles))) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is not changed after creation here, so position stays in range of both
                // arrays.
                HnWebActivity.launch(mActivity, titles[position], urls[position], "h5");
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void getInitData() {

    }
}
