package com.lanlalor.xiubo.activity;

import com.android.luyu168.lskk.R;

/**
 * The music search screen: the same song list and search as HnMusicLoclActivity, in its own layout.
 */
public class HnMusicSearchActivity extends HnMusicLoclActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_search;
    }
}
