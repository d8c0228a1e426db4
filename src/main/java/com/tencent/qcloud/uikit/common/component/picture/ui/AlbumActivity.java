/*
 * Lists the JPEG and PNG images in the device's external media store in a grid and lets the user
 * tap images to give them selection numbers, up to nine. getImage fills paths, which the
 * AlbumAdapter holds by reference and redraws on each notify; the adapter reports image taps back
 * through the listener set in initAdapter. count and mCountArray together map selection numbers
 * 1..count to grid positions, and removing a pick shifts every later number down by one so the
 * numbers stay contiguous. Images are loaded in onCreate only when read permission is already
 * granted, otherwise after the permission callback reports a grant.
 */
package com.tencent.qcloud.uikit.common.component.picture.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hn.library.base.BaseActivity;
import com.android.luyu168.lskk.R;

import app.permission.LogUtil;
import app.permission.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {


    public GridView gridView;
    /**
     * Shared with the adapter; an entry's num of 0 means unselected, any other value is its
     * selection number.
     */
    public ArrayList<AlbumSL> paths = new ArrayList<>();
    public ContentResolver contentResolver;
    public List<String> parentDirs = new ArrayList<>();
    public AlbumAdapter albumAdapter;
    /**
     * Highest selection number handed out so far; it rises on every pick that gets a number and
     * falls on every removal.
     */
    public int count;
    /**
     * Key is a selection number from 1 to count, value is the grid position in paths holding that
     * pick.
     */
    public SparseArray<Integer> mCountArray = new SparseArray<>();
    public SparseArray<Integer> newArray = new SparseArray<>();
    public List<String> parentImage = new ArrayList<>();

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_album_tx;
    }

    @Override
    public void onCreateNew(@Nullable Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("相册", true);
        setRightListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs each pick's grid position in selection order, from number 1 up to count.
                for (int i = 1; i <= count; i++) {
                    LogUtil.debug("sssssT  count =" + i + " pos=" + mCountArray.get(i));
                }
            }
        });
        gridView = findViewById(R.id.gridView);
        contentResolver = getContentResolver();
        // requestPower only asks when permission is missing, so images load either just below or
        // later in onRequestPermissionsResult, never both for one grant.
        requestPower();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getImage();
        }
        // The adapter is built after any immediate load, so the first draw already sees the list;
        // the late-grant path refreshes it with notifyDataSetChanged instead.
        initAdapter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one passed in requestPower.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getImage();
            albumAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {

        albumAdapter = new AlbumAdapter(this, paths, new AlbumAdapter.OnCheckViewClickListener() {
            @Override
            public void onCheckViewClicked(int position) {

                if (paths.get(position).getNum() == 0)//未点击的选中状态
                {
                    // Caps selection at nine; a tap on an unselected image at that point does
                    // nothing.
                    if (count < 9) {
                        // count rises before it is stored, so numbers start at 1; for example a
                        // first pick at position 5 gives count 1 and mCountArray {1:5}.
                        count++;
                        mCountArray.put(count, position);//避免引用传递问题，维护变化	mCountArray  用map与index的关系维护一套数据源
                        LogUtil.debug("count =" + count + " pos=" + position);

                        paths.get(position).setNum(count);
                        albumAdapter.notifyDataSetChanged();
                    }
                } else//已选中状态
                {
                    // Must run before num is cleared, because it needs the old number; it also
                    // lowers count.
                    dealDeleteNum(paths.get(position).getNum());
                    paths.get(position).setNum(0);
                    albumAdapter.notifyDataSetChanged();

                }

            }
        });
        gridView.setAdapter(albumAdapter);
    }

    /**
     * Example: positions 5, 2, 8 numbered 1, 2, 3 with count 3; removing number 2 makes position 8
     * number 2, sets mCountArray[2] to 8, and count becomes 2. The key at the old count keeps its
     * value but falls outside 1..count, which is the only range read, and the next pick overwrites
     * it.
     */
    private void dealDeleteNum(int num) {
        newArray.clear();
        if (num > 0) {
            LogUtil.debug("Tc  num =" + num + " count=" + count);
            // Picks numbered from num+1 up to count each drop their shown number by one.
            for (int j = num + 1; j <= count; j++) {// 排序后只有>num num才减1
                int pos = mCountArray.get(j);
                LogUtil.debug("TTTT  count =" + j + " pos=" + pos);
                paths.get(pos).setNum(paths.get(pos).getNum() - 1);

                mCountArray.put(j - 1, pos);//维护mCountArray  用map与index的关系维护一套数据源
                newArray.put(j - 1, pos);
                LogUtil.debug("QQQQ  count =" + (j - 1) + " pos=" + pos);
            }

            // Picks numbered below the removed one keep their numbers and are copied unchanged
            // into newArray.
            for (int i = 1; i < num; i++) {// 排序后只有>num num前面的完全不变
                int pos = mCountArray.get(i);
                newArray.put(i, pos);
                LogUtil.debug("sfdsd  count =" + i + " pos=" + pos);
            }

            for (int i = 1; i <= count; i++) {
                int pos = mCountArray.get(i);
                newArray.put(i, pos);
                LogUtil.debug("sfdsd  count =" + i + " pos=" + pos);
            }
        }
        // Runs even when num is 0, though the caller only passes non-zero numbers.
        count--;
    }

    public void requestPower() {
        // Check if the read external storage permission is already available.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {// 没有获取到权限
            //申请READ_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, 1);
        }
    }

    private void getImage(){
        final String[] IMAGES_PROJECTION = {
                MediaStore.Images.ImageColumns.DATA,//图片路径
                MediaStore.Images.ImageColumns.DISPLAY_NAME,//图片的显示名称
                MediaStore.Images.ImageColumns.DATE_ADDED//图片的添加时间
        };
        // The projection array is only used for column names; passing null here returns all
        // columns, and DATE_MODIFIED with no direction sorts oldest first.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
        // A null cursor leaves paths as it was.
        if (cursor == null) {
            return;
        }
            while (cursor.moveToNext()) {
                // getColumnIndex can return -1, which the Range lint check flags and the
                // annotation silences.
                @SuppressLint("Range") String path = cursor.getString(cursor.getColumnIndex(IMAGES_PROJECTION[0]));
                AlbumSL albumSL = new AlbumSL();
                albumSL.setPath(path);
                // Appends without clearing, so each call adds entries after any already in paths.
                paths.add(albumSL);
            }
            cursor.close();

    }



}
