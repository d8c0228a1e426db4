package com.dalriro.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one video of the pictures picked ("pic_list": file paths, or content URIs from Android 10
 * on) and hands it on like the video joiner.
 */
public class TCPictureJoinActivity extends TCVideoJoinerActivity {

    @Override
    public List<String> getInputList() {
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("pic_list");
        return pictures == null ? new ArrayList<String>() : pictures;
    }
}
