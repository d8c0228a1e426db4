/*
 * Hosts a picture picker view and hands the user's selection to TCPictureJoinActivity for joining
 * into an album. onCreateNew wires the title bar back button to finish and the picker callback to
 * openJoinWithPictures, which turns the picked items into strings and forwards the category and
 * publish extras from this activity's own intent. The activity registers with EventBus in
 * onCreateNew and unregisters in onDestroy, so a RequestResult whose message is "FINSH" closes it
 * while it exists. Bitmap loading in the picker is paused and resumed along with the activity's
 * visibility.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hn.library.base.BaseActivity;
import com.android.luyu168.lskk.R;
import com.tencent.qcloud.ugckit.UGCKitPicturePicker;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import net.elrarix.RequestResult;
import app.permission.ScreenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片选择界面
 */
public class TXPicturePickerActivity extends BaseActivity {

    public UGCKitPicturePicker picturePicker;

    @Override
    public void beforeSetContent() {
        // Android applies a theme only to views inflated after setTheme, so this must run before
        // the layout from getContentViewId is set.
        setTheme(com.android.luyu168.lskk.R.style.PickerActivityTheme);
    }

    @Override
    public int getContentViewId() {
        return(com.android.luyu168.lskk.R.layout.activity_ugc_video_list);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getResources().getString(R.string.picture_choose), true);
        ScreenUtil.setTransparentStatusBar(TXPicturePickerActivity.this);
        // onPause and onResume call into picturePicker, so it must be found here before either
        // runs.
        picturePicker = findViewById(com.android.luyu168.lskk.R.id.picture_choose);

        picturePicker.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TXPicturePickerActivity.this.finish();
            }
        });

        picturePicker.setOnPickerListener(new IPickerLayout.OnPickerListener() {
            @Override
            public void onPickedList(ArrayList<TCVideoFileInfo> pictureList) {
                openJoinWithPictures(pictureList);
            }
        });
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult result){
        // Only the "FINSH" message closes the picker; other RequestResult events are ignored.
        if(result.getMessage().equals("FINSH")){
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops loading thumbnails while the screen is not visible; onResume restarts it.
        picturePicker.pauseRequestBitmap();
    }

    @Override
    public void onResume() {
        super.onResume();
        picturePicker.resumeRequestBitmap();
    }

    /**
     * 根据图片进行图集拼接
     */
    public final void openJoinWithPictures(ArrayList<TCVideoFileInfo> pictureList) {
        ArrayList<String> tempList = new ArrayList<>();
        for (TCVideoFileInfo video : pictureList) {
            // On Android Q and later the content URI string is passed, otherwise the raw file
            // path; the order of the picked list is kept, so picking three images yields three
            // strings in the same order.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                tempList.add(video.getFileUri().toString());
            } else {
                tempList.add(video.getFilePath());
            }
        }
        Intent editerIntent = new Intent(TXPicturePickerActivity.this, TCPictureJoinActivity.class);
        // The category extras are copied from this activity's intent, and the two booleans default
        // to false when the caller did not set them.
        editerIntent.putExtra("pic_list", tempList);
        editerIntent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        editerIntent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        editerIntent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        editerIntent.putExtra("isPublishDy", getIntent().getBooleanExtra("isPublishDy", false));
        editerIntent.putExtra("isPublishStore", getIntent().getBooleanExtra("isPublishStore", false));
        startActivity(editerIntent);
    }
}
