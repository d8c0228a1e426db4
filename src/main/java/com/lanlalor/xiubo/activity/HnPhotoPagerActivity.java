/*
 * Feeds a PinchImageViewPager through an inline PagerAdapter that builds one PinchImageView per
 * path, and links a CircleIndicator to the pager. A path that exists as a file on the device loads
 * from disk. Any other path is turned into a server URL by ApiBase.toImageUrl, and Glide loads it.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.luyu168.lskk.R;
import com.bumptech.glide.Glide;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.PinchImageView;
import com.lanlalor.xiubo.widget.imagepager.CircleIndicator;
import com.lanlalor.xiubo.widget.imagepager.PinchImageViewPager;

import app.constants.ApiBase;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen photos to page through and pinch: extras "photo_list" (local paths or server
 * images) and "start_pos". A tap on a photo closes the viewer.
 */
public class HnPhotoPagerActivity extends BaseActivity {
    public PinchImageViewPager mViewPager;
    public CircleIndicator mCircleIndicator;

    public ArrayList<String> photos = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_pager;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // A missing extra leaves the list empty, so the pager has no pages.
        ArrayList<String> list = getIntent().getStringArrayListExtra("photo_list");
        if (list != null) {
            photos.addAll(list);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PinchImageView image = new PinchImageView(HnPhotoPagerActivity.this);
                String path = photos.get(position);
                Glide.with(HnPhotoPagerActivity.this)
                        .load(new File(path).exists() ? new File(path) : ApiBase.toImageUrl(path))
                        .into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is added to the container here and removed in destroyItem, which
                // PagerAdapter needs when the page object is the view.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps start_pos to the last page: with 3 photos and start_pos 5, Math.min(5, 2) gives
        // 2; with no photos, Math.max keeps it at 0.
        mViewPager.setCurrentItem(Math.min(getIntent().getIntExtra("start_pos", 0), Math.max(0, photos.size() - 1)));
        mCircleIndicator.setViewPager(mViewPager);
    }

    @Override
    public void getInitData() {
    }
}
