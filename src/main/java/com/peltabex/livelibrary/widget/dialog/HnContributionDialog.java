/*
 * Shows a full-height panel on the left of the screen with three ranking pages for one anchor. The
 * user switches pages by swiping a ViewPager or by tapping three tab labels. newInstance stores
 * the anchor id in the arguments, onCreate reads it back, and onCreateView then builds the three
 * HnContributionFragment pages with it, so anchorId must be set before the view is created.
 * onViewCreated attaches an adapter that shares the same fragments list, and a page change
 * listener keeps the tab highlight in step with the current page.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.base.BaseDialogFragmentV4;
import com.peltabex.livelibrary.ui.fragment.HnContributionFragment;

import app.permission.LogUtil;
import com.peltabex.livelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏排行版
 */
public class HnContributionDialog extends BaseDialogFragmentV4 implements View.OnClickListener
{

    /**
     * Anchor user id read from the "anchor_user_id" argument in onCreate; it stays null if no
     * arguments were set.
     */
    public String anchorId;
    public TextView tabLeft;
    public TextView tabMiddle;
    public TextView tabRight;
    public ViewPager viewPager;

    /**
     * Page list shared by reference with ContributionPagerAdapter; indexes 0, 1 and 2 match the
     * left, middle and right tabs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Factory that passes the anchor id through the fragment arguments, so the id is still there
     * when the framework recreates the fragment.
     */
    public static HnContributionDialog newInstance(String anchor_id)
    {
        Bundle args = new Bundle();
        args.putString("anchor_user_id",anchor_id);
        HnContributionDialog fragment = new HnContributionDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Binds the tab labels and the pager, wires clicks and page changes, and rebuilds the page
     * list; it runs from onCreateView, before onViewCreated sets the adapter that reads that list.
     */
    public final void initView(View view)
    {
        tabLeft = view.findViewById(R.id.tvLeft);
        tabMiddle = view.findViewById(R.id.tvMiddle);
        tabRight = view.findViewById(R.id.tvRight);
        viewPager = view.findViewById(R.id.vp);

        // Tapping the area outside the panel content goes through onClick and dismisses the
        // dialog.
        view.findViewById(R.id.vOut).setOnClickListener(this);
        //默认选中左边
        tabLeft.setSelected(true);
        tabLeft.setOnClickListener(this);
        tabMiddle.setOnClickListener(this);
        tabRight.setOnClickListener(this);

        //滑动改变tab
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Exactly one tab is marked selected for pages 0 to 2; any other position leaves
                // the tab states as they were.
                switch (position)
                {
                    case 0://天榜
                        tabLeft.setSelected(true);
                        tabMiddle.setSelected(false);
                        tabRight.setSelected(false);
                        break;
                    case 1://周榜
                        tabLeft.setSelected(false);
                        tabMiddle.setSelected(true);
                        tabRight.setSelected(false);
                        break;
                    case 2://总榜
                        tabLeft.setSelected(false);
                        tabMiddle.setSelected(false);
                        tabRight.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // Cleared first so a recreated view does not append a second set of three pages to the
        // shared list.
        fragments.clear();
        fragments.add( HnContributionFragment.newInstance("day",anchorId));
        fragments.add( HnContributionFragment.newInstance("week",anchorId));
        fragments.add( HnContributionFragment.newInstance("all",anchorId));

        // With three pages the limit is 3, so no page is destroyed when swiping away and each page
        // keeps the data it loaded.
        viewPager.setOffscreenPageLimit(fragments.size());

    }

    /**
     * Tab taps only change the pager's current item, and onPageSelected then moves the highlight;
     * for example, tapping the middle tab selects page 1, which marks tvMiddle selected.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tvMiddle) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tvRight) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.vOut) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorId = bundle.getString("anchor_user_id");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_left_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.LeftDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.LEFT);
        // Window.getAttributes returns the window's own parameters object, so the setLayout call
        // below overwrites lp.width with -1 (MATCH_PARENT) before setAttributes applies lp; the
        // height ends as the display height in pixels.
        lp.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        window.setLayout(-1, mActivity.getWindowManager().getDefaultDisplay().getHeight());
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setAttributes(lp);
        // A dim amount of 0 leaves the content behind the panel undimmed.
        dialog.getWindow().setDimAmount(0);

        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment makes the view returned here the dialog's content, replacing the one set
        // in onCreateDialog; initView runs here so the page list exists before onViewCreated.
        View view = View.inflate(mActivity, R.layout.live_left_dialog, null);
        initView(view);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the activity reference held by the base class once the dialog is dismissed.
        mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debug("onViewCreated");
        // getChildFragmentManager makes the page fragments belong to this dialog rather than to
        // the host activity.
        ContributionPagerAdapter adapter = new ContributionPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * Adapter that returns pages straight from the list it was given; getPageTitle returns null
     * because the tabs are separate TextViews.
     */
    public class ContributionPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public ContributionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
