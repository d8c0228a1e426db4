/*
 * Edits my album, which the server stores as one comma-joined img string in the rent profile,
 * through RentPresenter; its replies come back in requestSuccess keyed by a request name.
 * getInitData loads the profile, and show splits img into photos and grid tiles, plus a trailing
 * add tile. Adding a photo picks an image, writes it as a PNG to the cache dir, uploads it, and
 * then saves photos plus the new url. Deleting saves photos minus one. save keeps the pending list
 * in saving, and only the "updateRentImgs" reply shows and posts it.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.lanlalor.xiubo.adapter.AddStorePhotoAdapter;
import com.lanlalor.xiubo.dialog.HnEditHeaderDialog;
import com.lanlalor.xiubo.model.HnLocalImageModel;
import com.lanlalor.xiubo.model.RentUserInfoModel;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.constants.ApiBase;
import app.permission.ToastUtil;
import app.rent.presenter.RentPresenter;

/**
 * My photo album: the photos are my rent profile's img, urls joined by commas
 * (/user/profile/indexRent, saved through /user/profile/updateRent). The last tile adds a photo
 * (picked, uploaded, then saved); a photo's delete icon removes it. Each save is posted as
 * "UPDATE_PHOTOS" with the saved img.
 */
public class HnMyPhotoAlbumActivity extends BaseActivity implements RequestCallback {

    public RecyclerView mRecycler;
    public HnLoadingLayout mHnLoadingLayout;

    public RentPresenter presenter;
    public AddStorePhotoAdapter adapter;
    /**
     * The grid model: one tile per photo plus a last add tile, rebuilt by show.
     */
    public ArrayList<HnLocalImageModel> items = new ArrayList<>();
    /** The photos as the server holds them. */
    public ArrayList<String> photos = new ArrayList<>();
    /** The photos being saved; shown once the server has them. */
    public ArrayList<String> saving = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_photo_album;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(R.string.profile_photo_album, true);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AddStorePhotoAdapter(items);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> a, View view, int position) {
                if (view.getId() == R.id.ivAddPhoto) {
                    pick();
                } else if (view.getId() == R.id.ivDelete && position < photos.size()) {
                    // Works on a copy, so photos keeps the server's state until the save succeeds.
                    ArrayList<String> rest = new ArrayList<>(photos);
                    rest.remove(position);
                    save(rest);
                }
            }
        });
    }

    @Override
    public void getInitData() {
        presenter = new RentPresenter(this);
        presenter.setView(this);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        presenter.loadRentUserInfo();
    }

    private void pick() {
        HnEditHeaderDialog dialog = HnEditHeaderDialog.newInstance(false);
        dialog.show(getSupportFragmentManager(), "photo");
        dialog.setOnImageSelectedListener(new HnEditHeaderDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Bitmap bitmap, Uri imagePath) {
                if (null == bitmap) {
                    return;
                }
                // A timestamped name, so each pick writes a new file.
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The quality value 100 is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    ToastUtil.showBottomToast(getString(R.string.edit_info_upload_fail));
                    return;
                }
                // The reply comes back as "upload_pic_file", with the file's key in url.
                presenter.uploadFile(file, 0);
            }
        });
    }

    private void save(ArrayList<String> urls) {
        // Only one pending list is kept; a second save before the first reply overwrites it.
        saving = urls;
        presenter.updateRentImgs(TextUtils.join(",", urls));
    }

    private void show(ArrayList<String> urls) {
        photos = urls;
        items.clear();
        for (String url : urls) {
            items.add(new HnLocalImageModel(url, "img"));
        }
        // The add tile has no url and shows a fixed drawable instead.
        HnLocalImageModel add = new HnLocalImageModel(null, "add");
        add.setResId(R.mipmap.ic_rent_add_photo);
        items.add(add);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requesting() {
        // Every presenter request shows the progress dialog; both callbacks close it with done().
        showDoing(getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String which, String url, Object data) {
        if (isFinishing()) {
            return;
        }
        done();
        if ("/user/profile/indexRent".equals(which)) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
            String img = ((RentUserInfoModel) data).getD().getImg();
            // An empty img gives no photos, and "a,b" gives two; split drops trailing empty
            // strings.
            show(TextUtils.isEmpty(img) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(img.split(","))));
        } else if ("upload_pic_file".equals(which)) {
            // url is the uploaded file's key
            ArrayList<String> more = new ArrayList<>(photos);
            // Built from photos rather than saving, so the new photo is added to what the server
            // holds.
            more.add(ApiBase.toImageUrl(url));
            save(more);
        } else if ("updateRentImgs".equals(which)) {
            // saving becomes photos here, and the posted string is the joined photos.
            show(saving);
            EventBus.getDefault().post(new RequestResult(0, "UPDATE_PHOTOS", TextUtils.join(",", photos)));
        }
    }

    @Override
    public void requestFail(String which, int errorCode, String hint) {
        if (isFinishing()) {
            return;
        }
        done();
        if ("/user/profile/indexRent".equals(which)) {
            // Only a failed profile load switches to the error view; failed uploads and saves only
            // show a toast and leave the grid as it was.
            mHnLoadingLayout.setStatus(HnLoadingLayout.Error);
        }
        ToastUtil.showBottomToast(hint);
    }
}
