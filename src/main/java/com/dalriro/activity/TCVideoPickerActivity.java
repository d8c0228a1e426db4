/*
 * Lets the user pick videos from the device and routes the selection: one file opens
 * TCVideoCutActivity and several open TCVideoJoinerActivity. The category and publish-target
 * extras from this activity's own Intent are copied onto whichever screen is started. The activity
 * is subscribed to EventBus from creation until destruction, so a posted RequestResult can close
 * it. It also pauses and resumes the picker's bitmap requests as it leaves and returns to the
 * foreground.
 */
package com.dalriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hn.library.base.BaseActivity;
import com.tencent.qcloud.ugckit.UGCKitVideoPicker;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import com.android.luyu168.lskk.R;
import net.elrarix.RequestResult;
import app.permission.LogUtil;
import app.permission.ScreenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TCVideoPickerActivity extends BaseActivity {
    /**
     * Assigned in onCreateNew, so onPause and onResume depend on that having run first.
     */
    public UGCKitVideoPicker videoPicker;

    @Override
    public void beforeSetContent() {
        // A theme only affects views inflated after it is set.
        setTheme(R.style.PickerActivityTheme);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_picker;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(getResources().getString(R.string.video_choose),true);
        ScreenUtil.setTransparentStatusBar(this);
        videoPicker = findViewById(R.id.video_choose_layout);
        videoPicker.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPicker.setOnPickerListener(new IPickerLayout.OnPickerListener() {
            @Override
            public void onPickedList(ArrayList fileList) {
                // An empty list is ignored. A size of 1 sends that single TCVideoFileInfo to
                // openVideoCut. A size of 2 or more passes the whole list to openVideoJoiner.
                int size = fileList.size();
                if (size == 0) {
                    return;
                } else if (size == 1) {
                    TCVideoFileInfo info = (TCVideoFileInfo) fileList.get(0);
                    openVideoCut(info);
                }else {
                    openVideoJoiner(fileList);
                }
            }
        });

        // EventBus keeps a reference to each registered subscriber, so this call must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Closes the picker when the "FINSH" event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult event) {
        if (event.getMessage().equals("FINSH")) {
            mActivity.finish();
        }
    }


    /**
     * Unlike openVideoJoiner, this does not finish the picker, so going back from the cut screen
     * returns here.
     */
    public void openVideoCut(TCVideoFileInfo info) {
        Intent intent = new Intent(this, TCVideoCutActivity.class);
        intent.putExtra("key_video_editer_path", info.getFilePath());
        intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy",getIntent().getBooleanExtra("isPublishDy",false));
        intent.putExtra("isPublishStore",getIntent().getBooleanExtra("isPublishStore",false));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Bitmap requests stop while the activity is in the background and restart in onResume.
        videoPicker.pauseRequestBitmap();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPicker.resumeRequestBitmap();
    }

    /**
     * The list travels as a single Serializable extra, and the picker then finishes itself.
     */
    public void openVideoJoiner(ArrayList<TCVideoFileInfo> fileList) {
        Intent intent = new Intent(this, TCVideoJoinerActivity.class);
        intent.putExtra("multi_video", fileList);
        intent.putExtra("cateid", getIntent().getStringExtra("cateid"));
        intent.putExtra("cateName", getIntent().getStringExtra("cateName"));
        intent.putExtra("is_main", getIntent().getStringExtra("is_main"));
        intent.putExtra("isPublishDy",getIntent().getBooleanExtra("isPublishDy",false));
        LogUtil.debug(getIntent().getBooleanExtra("isPublishDy",false)+"");
        intent.putExtra("isPublishStore",getIntent().getBooleanExtra("isPublishStore",false));
        startActivity(intent);
        finish();
    }
}
