/*
 * Shows a single image whose URL is passed in at creation. newInstance stores the URL in the
 * arguments under "imgUrl"; initView reads it back and gives the image view a Fresco controller
 * for it.
 */
package com.lanlalor.xiubo.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseFragment;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

public class MarketImageFragment extends BaseFragment {

    public String imageUrl;
    public FrescoImageView imageView;

    public static MarketImageFragment newInstance(String url) {
        MarketImageFragment fragment = new MarketImageFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("imgUrl", url);
        // Arguments are kept by Android when the fragment is recreated, so the URL survives that.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match the one written in newInstance.
        imageUrl = getArguments().getString("imgUrl");
        imageView = mRootView.findViewById(R.id.mIv);
        // FrescoUtils.getController builds the controller from this URL, and the image view loads
        // through it.
        imageView.setController(FrescoUtils.getController(imageUrl));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defers entirely to BaseFragment, which supplies the layout from getContentViewId.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_market_image;
    }

    @Override
    public void initData() {

    }
}
