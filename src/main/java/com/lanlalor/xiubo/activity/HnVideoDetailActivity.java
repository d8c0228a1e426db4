/*
 * Shows short videos as vertical pages built from the serialized "data" list in the intent,
 * opening at "pos". The page transformer cancels the pager's sideways placement and moves each
 * page vertically instead. The activity registers with EventBus in onCreateNew and unregisters in
 * onDestroy. Between the two, a delete event removes the matching video and rebuilds the pager.
 */
package com.lanlalor.xiubo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.lanlalor.xiubo.eventbus.DeleteVideoEvent;
import com.lanlalor.xiubo.fragment.video.VideoDetailFragment;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.widget.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.pager.BaseFragmentPagerAdapter;

/**
 * Short videos opened from a grid or a message: the bundle's "data" (the list of videos) as
 * vertical pages of VideoDetailFragment, starting at "pos". A deleted video leaves the pager; the
 * screen closes when none is left.
 */
public class HnVideoDetailActivity extends BaseActivity {

    public VerticalViewPager mViewPager;
    /**
     * The only data the adapter reads: the page count and each page's video come from this list
     * when they are asked for.
     */
    public List<HnVideoRoomSwitchModel.DBean> videoList = new ArrayList<>();
    public BaseFragmentPagerAdapter pagerAdapter;

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HnVideoDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // A missing "data" extra leaves the list empty, so the pager has no pages.
        List<HnVideoRoomSwitchModel.DBean> data = (List<HnVideoRoomSwitchModel.DBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            videoList.addAll(data);
        }
        mViewPager.setPageTransformer(false, new VerticalViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // At position 1, the X shift of minus one width undoes the sideways placement and
                // the Y shift of one height puts the page a full screen below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setupPager(getIntent().getIntExtra("pos", 0));
        EventBus.getDefault().register(this);
    }

    /**
     * Each call makes a new adapter; every page gets its list index as its position through
     * newInstance.
     */
    public final void setupPager(int position) {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return videoList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return VideoDetailFragment.newInstance(videoList.get(position), position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // "pos" defaults to 0 when the extra is absent.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void getInitData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideo(DeleteVideoEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            // Videos are matched by id, and the break below means only the first match is removed.
            if (videoList.get(i).getId().equals(event.getvId())) {
                // Example: deleting index 4 of 5 leaves 4 videos and shows min(4, 3) = 3, the new
                // last one; deleting index 1 of 5 stays at 1, which now holds the video that
                // followed.
                videoList.remove(i);
                // Removing the last remaining video closes the screen instead of showing an empty
                // pager.
                if (videoList.isEmpty()) {
                    finish();
                    return;
                }
                // Pages are kept by position, so the pager is set up again to show the videos left.
                setupPager(Math.min(i, videoList.size() - 1));
                break;
            }
        }
    }
}
