/*
 * Displays a group introduction text passed in at creation. newInstance stores the string under
 * "groupIntro", and initView reads it back and writes it into tvIntro through showIntro. tvIntro
 * is filled by annotation binding, so showIntro works only while that binding is in place.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.hn.library.loadstate.HnLoadingLayout;

/**
 * Description: 工会简介
 */

public class HnIntroductionUnionFragment extends BaseScollFragment implements HnLoadingLayout.OnReloadListener {

    public static String TAG = HnIntroductionUnionFragment.class.getSimpleName();

    @BindView(R.id.tv_intro)
    public TextView tvIntro;
    @BindView(R.id.activity_hn_web_page)
    public ScrollView activityHnWebPage;
    /**
     * The text last read from the arguments; it is set only in initView.
     */
    public String intro;

    public static HnIntroductionUnionFragment newInstance(String intro) {
        HnIntroductionUnionFragment fragment = new HnIntroductionUnionFragment();
        Bundle args = new Bundle();
        args.putString("groupIntro", intro);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Can be called again later to replace the text, but only while tvIntro is bound. After unbind
     * the field is null.
     */
    public void showIntro(String intro) {
        tvIntro.setText(intro);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hn_introduction_union;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View getScrollView() {
        return null;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments, the text view keeps whatever its layout defines. A missing
        // "groupIntro" key yields null, which TextView.setText shows as empty text.
        if (arguments != null) {
            intro = arguments.getString("groupIntro");
            showIntro(intro);
        }
    }

    @Override
    public void onReload(View v) {
        initData();
    }

}
