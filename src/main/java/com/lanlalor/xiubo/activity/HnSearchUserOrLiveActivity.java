/*
 * Builds a two-page search screen: two result pages sit in a pager under a sliding tab strip, and
 * the keyboard's search action trims the typed keyword and hands it to every page. Each page
 * reuses the home live list's loading. It picks its endpoint from the "position" argument and
 * sends the keyword as "kw". While the keyword is empty it makes no request and only ends the
 * refresh and shows the loaded state. search stores the keyword first and calls loadData only once
 * the page's loading view exists.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.view.HnEditText;
import com.lanlalor.xiubo.adapter.MyTabPagerAdapter;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeCateLiveFragment;

import java.util.ArrayList;
import java.util.List;

import app.permission.ToastUtil;

/**
 * Search with one page of matching users and one of matching live rooms; the keyword typed is
 * sent to both pages.
 */
public class HnSearchUserOrLiveActivity extends BaseActivity {

    public HnEditText mEtSearch;
    public ViewPager mViewPager;
    public SlidingTabLayout mSlidTab;

    /**
     * fragments and titles are parallel lists: index 0 is the user page and index 1 the live page,
     * which must match the position check in getListUrl.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_user_or_live;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        fragments.add(new ResultFragment());
        fragments.add(new ResultFragment());
        titles.add(getString(R.string.search_tab_user));
        titles.add(getString(R.string.search_tab_live));
        // The offscreen limit equals the page count (2), so both pages stay alive and both run the
        // search when the keyword is submitted.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mSlidTab.setViewPager(mViewPager);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for any other editor action leaves that action to the field's
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                String keyword = mEtSearch.getText().toString().trim();
                // A blank or whitespace-only keyword shows the hint toast and consumes the action
                // without touching either page.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showBottomToast(getString(R.string.search_input_hint));
                    return true;
                }
                // The cast holds because onCreateNew adds only ResultFragment instances to
                // fragments.
                for (Fragment fragment : fragments) {
                    ((ResultFragment) fragment).search(keyword);
                }
                return true;
            }
        });
    }

    @Override
    public void getInitData() {
    }

    public void onClick(View view) {
        finish();
    }

    /**
     * One result page filtered by the keyword; nothing is asked before a keyword is given.
     */
    public static class ResultFragment extends HnHomeCateLiveFragment {
        public String keyword;

        /**
         * The pager hands each page its "position": the first lists users, the second live rooms.
         */
        @Override
        public String getListUrl() {
            // Without arguments, or for any position other than 1, the user search path is used.
            return getArguments() != null && getArguments().getInt("position") == 1 ? "/live/live/index" : "/user/search/index";
        }

        @Override
        public void addParams(RequestParams params) {
            // keyword is null until search is first called; loadData skips the request in that
            // case, so a null "kw" is never posted through it.
            params.put("kw", keyword);
        }

        @Override
        public void loadData() {
            // With no keyword, the refresh header is closed and the loading layout is set to
            // Success, so the page does not stay stuck in its loading state.
            if (!TextUtils.isEmpty(keyword)) {
                super.loadData();
            } else if (mActivity != null) {
                mActivity.closeRefresh(mPtr);
                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
        }

        public void search(String keyword) {
            this.keyword = keyword;
            // A null mLoading means the page's views are not set up yet, so the keyword is only
            // stored and no load starts here.
            if (mLoading != null) {
                loadData();
            }
        }
    }
}
