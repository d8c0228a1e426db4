// Stand-in base for the Tencent UGCKit pickers: lists the device's videos or pictures (MediaStore); a tap picks one and "下一步" hands the picks on.
package com.tencent.qcloud.ugckit;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import java.util.ArrayList;
import java.util.List;

public class UGCKitPickerView extends UGCKitView {
    private final List<TCVideoFileInfo> files = new ArrayList<>();
    private final ArrayList<TCVideoFileInfo> picked = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private IPickerLayout.OnPickerListener listener;

    public UGCKitPickerView(Context context, AttributeSet attrs, final boolean pictures) {
        super(context, attrs);
        addButton("下一步").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPickedList(new ArrayList<>(picked));
                }
            }
        });
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                TCVideoFileInfo info = files.get(position);
                if (!picked.remove(info)) {
                    picked.add(info);
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        load(pictures);
    }

    private void load(boolean pictures) {
        Uri base = pictures ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = getContext().getContentResolver().query(base, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFileUri(ContentUris.withAppendedId(base, cursor.getLong(0)));
                info.setFilePath(cursor.getString(1));
                info.setFileName(cursor.getString(2));
                files.add(info);
                adapter.add(info.getFileName() != null ? info.getFileName() : String.valueOf(info.getFilePath()));
            }
        } catch (RuntimeException e) {
            // no media store available: the list stays empty
        }
    }

    public void setOnPickerListener(IPickerLayout.OnPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Empty, as is resumeRequestBitmap: this stub lists file names without thumbnails, so there is
     * no bitmap loading to pause or resume, unlike UGCKit's picker.
     */
    public void pauseRequestBitmap() {
    }

    public void resumeRequestBitmap() {
    }
}
