/*
 * Shows stores in one tab per category. getInitData creates the presenter, shows the loading state
 * and asks for categories, and the presenter answers through requestSuccess or requestFail. On
 * success one DiscStoreFrag is built per category with the category name as its tab title, the
 * pager and tab strip are wired up, and the tab named by the "type" extra is selected. On failure
 * the loading layout shows a no-network or error page, and its reload button repeats the same
 * request.
 */
package com.lanlalor.xiubo.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.store.DiscStoreFrag;
import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.bean.Category;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.tab.SlidingTabLayout;

import net.elrarix.RequestCallback;
import shop.store.StorePresenter;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AllStoreActivity extends BaseActivity implements RequestCallback,
        HnLoadingLayout.OnReloadListener {

    public SlidingTabLayout mSlidTab;
    public HnLoadingLayout mLoading;

    public ViewPager viewPager;

    public ArrayList<Category> categories;


    public StorePresenter presenter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();


    /**
     * type is the index of the tab to select once the categories arrive, so 0 opens the first
     * category.
     */
    public static void start(Activity context, int type) {
        Intent starter = new Intent(context, AllStoreActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }


    @Override
    public int getContentViewId() {
        return R.layout.act_interactive_message;
    }

    @Override
    public void getInitData() {
        presenter = new StorePresenter(this);

        presenter.setView(this);
        mLoading.setOnReloadListener(this);
        mLoading.setStatus(HnLoadingLayout.Loading);
        // The same category type, 2, is requested here and on reload.
        presenter.loadCategoriesByType(2);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("全部探店", true);
    }

    @Override
    public void onReload(View v) {
        presenter.loadCategoriesByType(2);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int code, String info) {
        // A late callback after the screen has started finishing, or after its views are gone,
        // leaves the UI alone.
        if (mLoading != null && !isFinishing()) {
            done();
            // Code 2 selects the no-network page; every other failure code shows the generic error
            // page.
            if (2 == code) {
                mLoading.setStatus(HnLoadingLayout.No_Network);
            } else {
                mLoading.setStatus(HnLoadingLayout.Error);
            }
        }
    }

    @Override
    public void requestSuccess(String url, String info, Object data) {
        // The data object is cast without a check, so the presenter must deliver an
        // AllCategoryModel for this request.
        AllCategoryModel model = (AllCategoryModel) data;
        categories = model.getD();

        for (int i = 0; i < categories.size(); i++) {
            fragments.add(DiscStoreFrag.newInstance(categories.get(i).getId()));
            titles.add(categories.get(i).getName());
        }

        // The tab index is only applied here because the tabs exist only after the categories have
        // loaded.
        int type = getIntent().getIntExtra("type",0);


        String[] titles1 = new String[titles.size()];
        titles.toArray(titles1);

        StorePagerAdapter pagerAdapter = new StorePagerAdapter(getSupportFragmentManager(), fragments, titles1);
        // The offscreen limit equals the page count, so every category fragment stays alive once
        // created instead of being rebuilt when swiped away.
        viewPager.setOffscreenPageLimit(titles1.length);
        viewPager.setAdapter(pagerAdapter);
        mSlidTab.setViewPager(viewPager);
        mSlidTab.setCurrentTab(type);



        mLoading.setStatus(HnLoadingLayout.Success);
    }


    /**
     * Serves the prebuilt fragments in list order; the count comes from the fragment list, so the
     * titles array must be at least as long.
     */
    public class StorePagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public String[] titles;

        public StorePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
