/*
 * Lets the user pick a song stored on the device and sends it back as an event. loadSongs reads
 * the music entries from MediaStore into songs, and showSongs filters songs by the search text
 * into the adapter. loadSongs runs at start and on pull-to-refresh; showSongs also runs on each
 * edit of the search field. A tap stores the row's array in selected. mTvUsed then posts an
 * HnSelectMusicEvent with the launch intent's "record" flag, the path and the title, and closes
 * the screen.
 */
package com.lanlalor.xiubo.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalriro.eventbus.HnSelectMusicEvent;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.view.HnEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.permission.DateUtil;
import app.permission.ToastUtil;

/**
 * Background music for recording: the songs on the device, filtered by the search text. A tap
 * picks a song and "使用" hands it to the recorder (HnSelectMusicEvent with the "record" extra).
 */
@Route(path = "/music/musicLoclActivity")
public class HnMusicLoclActivity extends BaseActivity {

    public HnEditText mEtSearch;
    public TextView mTvUsed;
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoadingLayout;

    /**
     * The full list from the last loadSongs; the adapter only receives filtered lists holding the
     * same arrays.
     */
    public List<String[]> songs = new ArrayList<>();
    /**
     * Compared by reference in convert, so the check mark survives filtering. A reload builds new
     * arrays, so the mark disappears, although selected still holds the old song.
     */
    public String[] selected;
    public BaseQuickAdapter<String[], BaseViewHolder> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_locl;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each song is {title, path, duration in ms}.
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_music_local, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.mTvName, (item == selected ? "✓ " : "") + item[0]);
                // The duration in ms is cut to whole seconds before formatting; for example,
                // "185500" gives 185. A missing or non-numeric value shows as 0.
                helper.setText(R.id.mTvTime, DateUtil.formatMinutesSeconds(String.valueOf(parse(item[2]) / 1000)));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Redraws every row so the previous check mark goes away.
                selected = adapter.getItem(position);
                adapter.notifyDataSetChanged();
            }
        });
        mRecycler.setAdapter(adapter);
        // Pull-to-refresh only; onLoadMoreBegin is empty because the whole list is read at once.
        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadSongs();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSongs();
            }
        });
        mTvUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == null) {
                    ToastUtil.showBottomToast("请选择音乐");
                    return;
                }
                // The "record" extra defaults to false when it is absent.
                EventBus.getDefault().post(new HnSelectMusicEvent(getIntent().getBooleanExtra("record", false), selected[1], selected[0]));
                finish();
            }
        });
    }

    @Override
    public void getInitData() {
        loadSongs();
    }

    public void onClick() {
        finish();
    }

    public final void loadSongs() {
        // Cleared first so a refresh does not duplicate rows.
        songs.clear();
        Cursor cursor = null;
        try {
            // Only rows with IS_MUSIC non-zero, sorted by title. The columns come back as index 0
            // title, 1 path, 2 duration.
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the query or the cursor stops reading; the rows read so
            // far stay in songs.
            ToastUtil.showBottomToast("无法读取本地音乐");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The refresh indicator is closed even after a failed read.
        closeRefresh(mRefresh);
        showSongs();
    }

    public final void showSongs() {
        // Uses the trimmed text; an empty key shows every song.
        String key = mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim();
        List<String[]> shown = new ArrayList<>();
        for (String[] song : songs) {
            // A case-sensitive substring match on the title; a song without a title appears only
            // when the key is empty.
            if (TextUtils.isEmpty(key) || (song[0] != null && song[0].contains(key))) {
                shown.add(song);
            }
        }
        // Passes a fresh list each time, so filtering never changes songs.
        adapter.setNewData(shown);
        if (shown.isEmpty()) {
            mLoadingLayout.setEmptyText("没有找到本地音乐");
            mLoadingLayout.setStatus(HnLoadingLayout.Empty);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    /**
     * Returns 0 for null or unparsable input, because Long.parseLong throws NumberFormatException
     * for both.
     */
    public static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
