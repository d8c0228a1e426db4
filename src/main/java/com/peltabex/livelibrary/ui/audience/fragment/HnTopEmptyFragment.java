/*
 * Shows an empty top overlay whose only action is an exit button that finishes the host Activity.
 */
package com.peltabex.livelibrary.ui.audience.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hn.library.base.BaseFragment;

import com.peltabex.livelibrary.R;

public class HnTopEmptyFragment extends BaseFragment implements View.OnClickListener {
    public ImageView exit;

    @Override
    public int getContentViewId() {
        return R.layout.live_layout_empty_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        exit = mRootView.findViewById(R.id.iv_exit);
        exit.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        // The id check lets this fragment act as the click listener for other views too. finish is
        // skipped when mActivity is null.
        if (v.getId() == R.id.iv_exit) {
            Activity activity = this.mActivity;
            if (null != activity) {
                activity.finish();
            }
        }

    }
}
